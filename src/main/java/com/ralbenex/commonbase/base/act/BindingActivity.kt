/*
 * Uses data binding or plain setContentView depending on useDataBinding, and does nothing when the
 * layout id is 0. getBinding throws NullPointerException whenever binding was never set, which
 * includes the case where data binding is off.
 */
package com.ralbenex.commonbase.base.act

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingActivity<DB : ViewDataBinding> : BaseActivity() {

    @JvmField
    protected var binding: DB? = null
    override fun initContentView() {
        if (getLayoutId() == 0) {
            return
        }
        if (useDataBinding()) {
            binding = DataBindingUtil.setContentView(this, getLayoutId())
        } else {
            super.initContentView()
        }
    }

    abstract fun useDataBinding(): Boolean
    fun getBinding(): DB {
        return binding ?: throw
        NullPointerException("binding is null,Please check if openDataBind is true")
    }
}
