/*
 * Minimal purchase entry point keyed by proxyId, which PurchaseUtil uses to register and then
 * select an implementation.
 */
package com.ralbenex.accountservices.proxy

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.proxy.req.PurchaseReq

interface PurchaseProxy {

    val proxyId: Int

    fun purchase(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallback
    )
}
