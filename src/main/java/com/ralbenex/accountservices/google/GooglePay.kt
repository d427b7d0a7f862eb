/*
 * Launches a Google Play purchase on the activity's lifecycle scope. The request must already
 * carry a GoogleProductBean, which is handed with the caller's callback to the shared
 * BillingClientLifecycle. A zero result code from launching the flow is reported as an empty
 * PayOrderData through onOrderPaid. A missing product or any other code resets the billing state.
 */
package com.ralbenex.accountservices.google

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.moudle.PayOrderData
import com.ralbenex.accountservices.proxy.PurchaseCallback
import com.ralbenex.accountservices.proxy.PurchaseProxy
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.launch
import logging.Logger

class GooglePay: PurchaseProxy {
    override fun purchase(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallback
    ) {
        activity.lifecycleScope.launch {
            val googleProduct = (purchaseReq.getProductData()) as? GoogleProductBean

            if(googleProduct == null){
                callback.onResult(PurchaseResult.UnknownErrorResult("Google product is empty"))
                BillingClientLifecycle.getInstance()?.resetState()
                return@launch
            }

            // The code is null when no BillingClientLifecycle instance exists, so that case takes
            // the error branch and logs null.
            val orderResultCode = BillingClientLifecycle.getInstance()?.launchBillingFlow(activity, googleProduct, callback)
            if(orderResultCode == 0){
                callback.onOrderPaid(PayOrderData())
            }else{
                Logger.error("google purchase orderResultCode = $orderResultCode")
                BillingClientLifecycle.getInstance()?.resetState()
            }
        }
    }

    override val proxyId: Int get() {
        return 9
    }
}
