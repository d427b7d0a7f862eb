/*
 * Receiver of a purchase's outcome: the paid order, a PurchaseResult, or an error code with a
 * message.
 */
package com.ralbenex.accountservices.proxy

import com.ralbenex.accountservices.moudle.PayOrderData

interface PurchaseCallback {
    fun onOrderPaid(order: PayOrderData)

    fun onResult(result: PurchaseResult)

    fun onError(code: Int, msg: String)
}
