/*
 * Inflates firstLayoutId during BaseFragment's initView and, when isBindingEnabled, binds that
 * root through DataBinding; BaseFragment then returns this rootView instead of inflating a second
 * time.
 */
package base.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<DB: ViewDataBinding> : BaseFragment(){

    /**
     * Stays null when binding is disabled.
     */
    var binding: DB? = null
    protected abstract val isBindingEnabled: Boolean
    override fun initView(inflater: LayoutInflater, group: ViewGroup?) {
        rootView = inflater.inflate(firstLayoutId, group, false)
        rootView?.let {
            if (isBindingEnabled) binding = DataBindingUtil.bind(it)
        }
        // Empty listener makes the root view clickable so touches don't pass through
        rootView?.setOnClickListener { }
    }
}
