/*
 * Declares the callbacks an implementer receives for purchase outcomes, for event and purchase
 * reporting, and for membership updates. The interface holds no state and imposes no order of
 * calls.
 */
package com.ralbenex.analytics.buriedpoint

/**
 * 支付结果上报
 */
interface PurchaseCallback {

    /**
     * 支付成功、失败、取消的结果上报
     */
    fun onFinish()

    /**
     * 支付失败
     * @param error String
     */
    fun onFailure(error: String)

    /**
     * 用户取消支付
     */
    fun onCancel()

    /**
     * 事件上报
     */
    fun onEventReport(eventName: String)

    fun onPurchaseReport(eventName: String, state: String, product: String, detail: String)
    /**
     * 更新会员信息
     */
    fun onUpdate(purchase: String, price: String, currency: String, sku: String)
}
