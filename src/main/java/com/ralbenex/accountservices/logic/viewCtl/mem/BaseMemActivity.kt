/*
 * Base screen that creates the MemViewController from two view models and the adapter that
 * subclasses return from createAdapter. It passes itself in as the MemView and the MemDataFilter.
 * The root view, layout manager, product filter and request hook are left at empty defaults.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import account.viewmodel.AccountViewModel
import account.viewmodel.MemViewModel
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.accountservices.proxy.req.ProductRequest
import com.ralbenex.commonbase.base.act.ViewBindingActivity

abstract class BaseMemActivity<T : ViewBinding> : ViewBindingActivity<T>(), MemView, MemDataFilter {
    val memViewModel: MemViewModel by viewModels()
    private val productViewModel: AccountViewModel by viewModels()

    /**
     * Because the controller is lazy, createAdapter() is not called until first access, which here
     * happens in onFirstResume.
     */
    val memController: MemViewController by lazy {
        MemViewController(this, createAdapter(), productViewModel, memViewModel)
    }

    /**
     * The activity is handed to setProductInfoReqUpdate before init runs on the controller.
     */
    override fun onFirstResume() {
        memController.setProductInfoReqUpdate(this)
        memController.init(this)
    }

    override fun onProxyRequest(req: ProductRequest) {

    }

    override fun getRootView(): View? {
        return null
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager? {
        return null
    }

    /**
     * 过滤映射数据
     */
    override fun filterProducts(list: List<ProductData>): List<ProductData> {
        return list
    }


    /**
     * 创建 Adapter
     */
    protected abstract fun createAdapter(): ProductCardAdapter


}
