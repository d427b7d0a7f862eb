/*
 * Forwards each tracking event (login, register, active and both payment steps) to every callback
 * in a list held by the companion object, which all instances share. Each dispatch runs inside
 * runSafely, so an exception thrown by one callback stops the loop for that event, gets printed
 * and passed to BuriedPointFactory.onException, and is not rethrown to the caller.
 */
package com.ralbenex.analytics.buriedpoint

import tracking.BuriedPointFactory

class ADTrackBuriedPoint : ADTrackCallback {

    companion object {

        /**
         * Lives in the companion, so every instance iterates the same list, in list order.
         */
        private var listeners: MutableList<ADTrackCallback> = arrayListOf()

    }

    /**
     * Only Exception is caught here; an Error thrown by a callback still propagates to the caller.
     */
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            BuriedPointFactory.onException(e)
        }
    }

    override fun login(userID: String) {
        runSafely {
            listeners.forEach { it.login(userID) }
        }
    }

    override fun finishPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String
    ) {

        runSafely {
            listeners.forEach {
                it.finishPayment(userID, orderID, productName, currencyAmount)
            }
        }
    }

    override fun finishPayment() {
        runSafely {
            listeners.forEach {
                it.finishPayment()
            }
        }
    }

    override fun active() {

        runSafely {
            listeners.forEach {
                it.active()
            }
        }
    }

    override fun submitPayment(
        userID: String,
        orderID: String,
        productName: String,
        currencyAmount: String
    ) {
        runSafely {
            listeners.forEach { it.submitPayment(userID, orderID, productName, currencyAmount) }

        }
    }

    override fun register(userID: String) {
        runSafely {
            listeners.forEach { it.register(userID) }
        }
    }
}
