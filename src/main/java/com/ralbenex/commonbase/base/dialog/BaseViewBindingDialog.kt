/*
 * Supplies a BaseDialog whose view binding ViewBindingUtil inflates in initContentView, so binding
 * cannot be read before onCreate runs.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.base.util.ViewBindingUtil

abstract class BaseViewBindingDialog<T : ViewBinding>(context: Context) : BaseDialog(context) {
    lateinit var binding: T
        private set

    override fun initContentView() {
        binding = ViewBindingUtil.inflate(this, layoutInflater)
        setContentView(binding.root)
    }
}
