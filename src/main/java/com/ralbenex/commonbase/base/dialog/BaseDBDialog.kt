/*
 * Supplies a BaseDialog whose content view is a data-binding layout named by getLayoutId, inflated
 * lazily the first time binding is read.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBDialog<T : ViewDataBinding>(context: Context) : BaseDialog(context) {
    open val binding: T by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, getLayoutId(), null, false) as T
    }

    override fun initContentView() {
        setContentView(binding.root)
    }
}
