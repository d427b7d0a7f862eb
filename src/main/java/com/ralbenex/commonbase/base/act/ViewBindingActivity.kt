/*
 * Gets the binding from ViewBindingUtil.inflate and sets its root as the content. getLayoutId
 * returns 0 because no layout resource is used.
 */
package com.ralbenex.commonbase.base.act

import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.base.util.ViewBindingUtil

abstract class ViewBindingActivity<DB : ViewBinding> : BaseActivity() {

    lateinit var binding: DB

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initContentView() {
        binding = ViewBindingUtil.inflate(this, layoutInflater)
        setContentView(binding.root)
    }
}
