/*
 * Implements the Google store purchase channel. Product lookups go to the shared
 * BillingClientLifecycle, and purchases go through PurchaseUtil with a wrapping callback that adds
 * dialogs, toasts and billing state resets. queryProducts picks a subscription or a one-time query
 * by price type and can sort the results by price in micros. purchase fills in a missing product
 * by id before launching. When no GoogleProductBean is found, it fails with an unknown error
 * result.
 */
package com.ralbenex.accountservices.google

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.moudle.PayOrderData
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.accountservices.proxy.IPurchase
import com.ralbenex.accountservices.proxy.PurchaseCallback
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.hideLoadDialog
import com.ralbenex.accountservices.proxy.showLoadDialog
import com.ralbenex.accountservices.proxy.showToast
import com.ralbenex.accountservices.proxy.PurchaseUtil
import com.ralbenex.accountservices.proxy.req.ProductRequest
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.launch
import logging.Logger

class GooglePurchase: IPurchase {
    /**
     * Nothing is returned synchronously; products come only from queryProducts.
     */
    override fun getProducts(type: Int): List<ProductData> {
        return emptyList()
    }

    override suspend fun queryProducts(productPrice: ProductRequest): Result<List<ProductData>> {
        // Without a billing instance, the query fails at once instead of returning an empty list.
        val lifecycle = BillingClientLifecycle.getInstance()
            ?: return Result.failure(Exception("Google product is empty"))

        // Price type 2 is queried without product ids
        val result =
            if (productPrice.getPriceType() == 2) {
                lifecycle.querySubProductDatas()
            } else {
                lifecycle.queryOneTimeProductDatas(productPrice.getProductIds())
            }

        val productDatas = result.getOrNull()
        // A success that carries null becomes a failure, as does any failed query; the original
        // exception is kept when there is one.
        if (productDatas == null || !result.isSuccess) {
            return Result.failure(result.exceptionOrNull() ?: Exception("Google product is empty"))
        }

        // The show-error-toast flag also decides the sorting: when it is set, products are ordered
        // by ascending price in micros, so 990000 comes before 4990000. The casts throw if any
        // item is not a GoogleProductBean.
        val sortedProductDatas = if (productPrice.getShowErrorToast()) {
            productDatas.sortedWith { o1, o2 ->
                val amount1 = (o1 as GoogleProductBean).productPriceAmountMicros
                val amount2 = (o2 as GoogleProductBean).productPriceAmountMicros
                compareValues(amount1, amount2)
            }
        } else {
            productDatas
        }

        return Result.success(sortedProductDatas)
    }

    override fun getChannel(): Int {
        return 64
    }

    override fun purchase(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallback
    ) {
        activity.lifecycleScope.launch {
            var productData = purchaseReq.getProductData()

            if (productData == null) {
                // Only price type 0 is looked up by product id
                if (purchaseReq.getPriceType() == 0) {
                    // Takes the first product of a successful query; a failed query, an empty list
                    // or a missing billing instance leaves productData null.
                    productData = BillingClientLifecycle.getInstance()?.queryOneTimeProductDatas(
                        listOf(purchaseReq.getProductId())
                    )?.let { result ->
                        result.getOrNull()?.takeIf { result.isSuccess }
                    }?.getOrNull(0)
                }
            }

            Logger.debug("purchase: $productData")

            if (productData is GoogleProductBean) {
                // Wraps the caller's callback so that UI feedback and billing state resets happen
                // alongside forwarding.
                val byBillingProxyCallback = object : PurchaseCallback {
                    override fun onResult(result: PurchaseResult) {
                        Logger.debug("onPurchase: $result")
                        when (result) {
                            is PurchaseResult.NetworkErrorResult -> {
                                // Network errors show the loading dialog with the error message
                                // and are not forwarded to the caller.
                                showLoadDialog(activity,
                                    purchaseReq,
                                    false,
                                    0L,
                                    result.msg
                                )
                            }
                            is PurchaseResult.PayFailedResult -> {
                                // Payment failures only log, show a toast and hide the dialog; the
                                // caller gets no result and the billing state is not reset.
                                Logger.error("google purchase error")
                                showToast(activity, purchaseReq, result.msg
                                )
                                hideLoadDialog(activity, purchaseReq
                                )
                            }
                            else -> {
                                // Every other result is forwarded to the caller, then the dialog
                                // is hidden, its message is shown as a toast and the billing state
                                // is reset.
                                callback.onResult(result)
                                hideLoadDialog(activity, purchaseReq
                                )
                                showToast(activity, purchaseReq, result.msg
                                )
                                BillingClientLifecycle.getInstance()?.resetState()
                            }
                        }
                    }

                    override fun onOrderPaid(payOrderData: PayOrderData) {
                        callback.onOrderPaid(payOrderData)
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        // Errors are forwarded with their code before the toast and the reset.
                        callback.onError(code, errorMsg)
                        showToast(activity, purchaseReq, errorMsg
                        )
                        BillingClientLifecycle.getInstance()?.resetState()
                    }
                }

                // 使用传递的 productData
                val pr = purchaseReq
                // pr refers to the same object, so storing the found product here also changes the
                // caller's purchaseReq before PurchaseUtil reads it.
                pr.setProductData(productData)
                PurchaseUtil.instance.purchase(
                    activity,
                    pr,
                    byBillingProxyCallback
                )
            } else {
                // The toast uses the default unknown-error message, while the callback gets a more
                // specific one.
                showToast(activity, purchaseReq,
                    PurchaseResult.UnknownErrorResult().msg
                )
                callback.onResult(PurchaseResult.UnknownErrorResult("Google product is empty"))
            }
        }
    }
}
