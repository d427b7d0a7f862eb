package com.ralbenex.accountservices.proxy

import com.ralbenex.accountservices.R

/**
 * The named ids are getters over the lettered ids, so repointing one only changes which resource a
 * result resolves.
 */
object PurchaseResultStrings {

    val successStringId: Int
        get() = yStringId
    val cancelledStringId: Int
        get() = tStringId
    val unknownErrorStringId: Int
        get() = xStringId
    val timeoutStringId: Int
        get() = hStringId
    val purchaseFailedStringId: Int
        get() = jStringId
    val loginFailedStringId: Int
        get() = gStringId
    val payFailedStringId: Int
        get() = fStringId

    /**
     * Every id here is read once, when this object is first accessed.
     */
    val AStringId = R.string.purchase_result_no_product
    val BStringId = R.string.purchase_result_not_supported
    val CStringId = R.string.purchase_result_order_failed
    val DStringId = R.string.purchase_result_order_checking
    val EStringId = R.string.purchase_result_restore_failed
    val FStringId = R.string.purchase_result_restored
    val GStringId = R.string.purchase_result_owned
    val HStringId = R.string.purchase_result_pending
    @JvmField val hStringId = R.string.purchase_result_timeout
    @JvmField val fStringId = R.string.purchase_result_pay_failed
    @JvmField val gStringId = R.string.purchase_result_login_failed
    val zStringId = R.string.purchase_result_subscribed
    val yStringId = R.string.purchase_result_success
    val iStringId = R.string.purchase_result_loading
    val jStringId = R.string.purchase_result_failed
    val kStringId = R.string.purchase_result_paying
    val lStringId = R.string.purchase_result_querying
    val mStringId = R.string.purchase_result_service_unavailable
    val nStringId = R.string.purchase_result_network
    val oStringId = R.string.purchase_result_item_unavailable
    val pStringId = R.string.purchase_result_developer_error
    val qStringId = R.string.purchase_result_not_owned
    val rStringId = R.string.purchase_result_retry
    val sStringId = R.string.purchase_result_consumed
    val tStringId = R.string.purchase_result_cancelled
    val uStringId = R.string.purchase_result_acknowledge_failed
    val vStringId = R.string.purchase_result_member
    val wStringId = R.string.purchase_result_not_member
    val xStringId = R.string.purchase_result_unknown

}
