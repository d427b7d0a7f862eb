/*
 * Purchase contract for one channel: it starts a purchase that answers through PurchaseCallback,
 * and returns products either at once by type or from a suspending query that wraps failure in
 * Result.
 */
package com.ralbenex.accountservices.proxy

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.accountservices.proxy.req.ProductRequest
import com.ralbenex.accountservices.proxy.req.PurchaseReq

interface IPurchase {

    fun getChannel(): Int

    fun purchase(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        callback: PurchaseCallback
    )

    fun getProducts(type: Int): List<ProductData>

    suspend fun queryProducts(request: ProductRequest): Result<List<ProductData>>

}
