/*
 * A membership purchase screen that leaves its behaviour to BaseMemActivity. It maps that base
 * class's view hooks onto views in its own binding, and it supplies the product adapter and status
 * bar color. The hook names do not follow the view names, so the base class sees each view only
 * through the hook it is returned from.
 */
package com.ralbenex.accountservices.ui.mem

import android.os.Bundle
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.ProductCardAdapter
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.accountservices.ui.R
import databinding.MemActivityBinding
import adapter.ProductAdapter

class MemActivity : BaseMemActivity<MemActivityBinding>(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onFirstResume() {
        super.onFirstResume()

    }

    override fun getEmptyView() = binding.bgasBtnBack

    override fun getBottomContainer() = binding.bgasLlCheckProtocol

    override fun getTitleView() = binding.bgasBtnPay

    override fun getRecyclerView() = binding.bgasRvProduct

    override fun getSubjectView() = binding.bgasTvMemServiceDesc

    override fun createAdapter(): ProductCardAdapter {
        // Four default-constructed ProductData entries, so the adapter starts with four items. The
        // capacity of 4 matches that count.
        val list: ArrayList<ProductData> = ArrayList(4)

        for (i in 0 until 4) {
            list.add(ProductData())
        }

        // ProductAdapter is returned as a ProductCardAdapter, so it must be a subtype of it.
        return ProductAdapter(this, list)
    }

    override fun getCheckBox() = binding.cbProtocol

    override fun getSubtitleView() = binding.bgasTvPaymentProtocol

    override fun getRootView() = binding.bgasTvRestoreMem

    override fun getPriceView() = binding.bgasTvSubInstructions

    override fun getTagView() = binding.bgasTvDesc

    /**
     * A color resource ID, not a resolved color value.
     */
    override fun getStatusBarColor() = R.color.bgas_status_bar

}
