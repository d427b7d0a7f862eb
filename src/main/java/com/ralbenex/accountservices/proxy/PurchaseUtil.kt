/*
 * Singleton dispatcher that routes each purchase to a proxy chosen by the request's pay method.
 * Proxies live in a shared companion SparseArray keyed by proxyId, so registerProxy must run
 * before purchase. A pay method with no registered proxy is reported as CancelledResult.
 */
package com.ralbenex.accountservices.proxy

import android.util.SparseArray
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.FeatureFlags
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import logging.Logger

class PurchaseUtil private constructor(): PurchaseProxy {
    var lastPayMethod = 0

    override val proxyId: Int
        get() = 0

    companion object {
        val instance: PurchaseUtil by lazy {
            PurchaseUtil()
        }

        val proxies: SparseArray<PurchaseProxy> = SparseArray()
    }

    override fun purchase(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallback
    ) {
        // pay method 8 is handled by the proxy registered for pay method 1
        val payMethod = if (purchaseReq.getPayMethod() == 8) 1 else purchaseReq.getPayMethod()
        Logger.log("purchaseReq = $payMethod  ${proxies.get(payMethod)}")
        proxies.get(payMethod)?.let {
            it.purchase(activity, purchaseReq, callback)
            // Recorded only after a proxy was found and called, so pay method 8 is stored as 1.
            lastPayMethod = payMethod
        } ?: run {
            callback.onResult(PurchaseResult.CancelledResult())
        }
    }

    fun registerProxy(proxy: PurchaseProxy, moduleConfig: FeatureFlags) {
        proxies.put(proxy.proxyId, proxy)
        // each registered proxy sets the bit of its id in the module flags
        moduleConfig.setFeatureFlags(if (moduleConfig.featureFlags == 0) {
            1 shl proxy.proxyId
        } else {
            (moduleConfig.featureFlags) or (1 shl proxy.proxyId)
        })
    }
}
