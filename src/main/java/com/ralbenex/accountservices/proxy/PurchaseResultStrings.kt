/*
 * Central table of purchase result string resource ids, which PurchaseResult reads through the
 * named getters. Each getter returns the matching ResId field at the moment it is called. Every
 * ResId is an R.string constant that is fixed when the object initializes.
 */
package com.ralbenex.accountservices.proxy

import com.ralbenex.accountservices.R

/**
 * The named ids are getters over the ids below, so repointing one only changes which resource a
 * result resolves.
 */
object PurchaseResultStrings {

    /**
     * Because these are getters, they can sit above the fields they read: a stored val initialized
     * from a field declared later in this object would see 0 during initialization.
     */
    val successStringId: Int
        get() = successResId
    val cancelledStringId: Int
        get() = cancelledResId
    val unknownErrorStringId: Int
        get() = unknownResId
    val timeoutStringId: Int
        get() = timeoutResId
    val purchaseFailedStringId: Int
        get() = failedResId
    val loginFailedStringId: Int
        get() = loginFailedResId
    val payFailedStringId: Int
        get() = payFailedResId

    /**
     * The ids from here down that no getter reaches are not read inside this object; they stay
     * public for other callers.
     */
    val noProductResId = R.string.purchase_result_no_product
    val notSupportedResId = R.string.purchase_result_not_supported
    val orderFailedResId = R.string.purchase_result_order_failed
    val orderCheckingResId = R.string.purchase_result_order_checking
    val restoreFailedResId = R.string.purchase_result_restore_failed
    val restoredResId = R.string.purchase_result_restored
    val ownedResId = R.string.purchase_result_owned
    val pendingResId = R.string.purchase_result_pending
    @JvmField val timeoutResId = R.string.purchase_result_timeout
    @JvmField val payFailedResId = R.string.purchase_result_pay_failed
    @JvmField val loginFailedResId = R.string.purchase_result_login_failed
    val subscribedResId = R.string.purchase_result_subscribed
    val successResId = R.string.purchase_result_success
    val loadingResId = R.string.purchase_result_loading
    val failedResId = R.string.purchase_result_failed
    val payingResId = R.string.purchase_result_paying
    val queryingResId = R.string.purchase_result_querying
    val serviceUnavailableResId = R.string.purchase_result_service_unavailable
    val networkResId = R.string.purchase_result_network
    val itemUnavailableResId = R.string.purchase_result_item_unavailable
    val developerErrorResId = R.string.purchase_result_developer_error
    val notOwnedResId = R.string.purchase_result_not_owned
    val retryResId = R.string.purchase_result_retry
    val consumedResId = R.string.purchase_result_consumed
    val cancelledResId = R.string.purchase_result_cancelled
    val acknowledgeFailedResId = R.string.purchase_result_acknowledge_failed
    val memberResId = R.string.purchase_result_member
    val notMemberResId = R.string.purchase_result_not_member
    val unknownResId = R.string.purchase_result_unknown

}
