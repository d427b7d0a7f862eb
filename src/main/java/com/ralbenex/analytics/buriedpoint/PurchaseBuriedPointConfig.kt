package com.ralbenex.analytics.buriedpoint

/**
 * 支付埋点的一些配置
 */
data class PurchaseBuriedPointConfig(
    val eventID: String, val KEY_SOURCE: String,
    val KEY_PRODUCT_CLICK: String, val KEY_PRODUCT: String,
    val KEY_ORDER_STATE: String, val KEY_PAY_STATE: String,
    val KEY_DETAIL: String, val isDaileAddChannel: Boolean,
    val isDaileAddMem: Boolean
)
