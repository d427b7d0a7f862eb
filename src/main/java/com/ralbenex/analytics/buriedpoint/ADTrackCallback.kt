package com.ralbenex.analytics.buriedpoint

/**
 * Ad-attribution events (sign-in, sign-up, order placed, order paid, app active) handed to the
 * listeners registered with ADTrackBuriedPoint.
 */
interface ADTrackCallback {
    fun login(userID: String)

    fun register(userID: String)

    fun active()

    fun submitPayment(userID: String, orderID: String, productName: String, currencyAmount: String)

    fun finishPayment(userID: String, orderID: String, productName: String, currencyAmount: String)

    fun finishPayment()
}
