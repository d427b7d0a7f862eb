/*
 * Collects membership and purchase settings: an analytics config, a Google product config, the
 * member activity class, two switches and three product-id lists. Every field is public to read
 * and changed only through its setter. setGoogleProductConfig and setMemActivity return this for
 * chaining, while the other setters return Unit. buildPurchasePoint turns the stored analytics
 * config into a new PurchaseBuriedPoint on each call.
 */
package com.ralbenex.accountservices

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPoint
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPointConfig

import analytics.BuriedPointFactory

class MemberConfig {
    fun setLifetimeIds(lifetimeIds: List<String>?) {
        this.lifetimeIds = lifetimeIds
    }


    var buriedPointConfig: PurchaseBuriedPointConfig? = null
        private set

    var googleProductConfig: GoogleProductConfig? = null
        private set

    var memActivity: Class<out Activity>? = null
        private set

    /**
     * Membership starts enabled and auto-restore starts disabled until their setters run.
     */
    var isMemberEnabled = true
        private set

    var isAutoRestore: Boolean = false
        private set

    /**
     * The three id lists start as null and their setters accept null, so readers must handle null
     * as well as an empty list.
     */
    var inAppProductIds: List<String>? = null
        private set

    var subscriptionIds: List<String>? = null
        private set

    var lifetimeIds: List<String>? = null
        private set

    fun setGoogleProductConfig(googleProductConfig: GoogleProductConfig): MemberConfig {
        this.googleProductConfig = googleProductConfig
        return this
    }

    fun setMemActivity(memActivity: Class<out Activity>): MemberConfig {
        this.memActivity = memActivity
        return this
    }

    fun setAutoRestore(autoRestore: Boolean) {
        isAutoRestore = autoRestore
    }

    fun setSubscriptionIds(subscriptionIds: List<String>?) {
        this.subscriptionIds = subscriptionIds
    }

    fun setInAppProductIds(inAppProductIds: List<String>?) {
        this.inAppProductIds = inAppProductIds
    }

    fun setMemberEnabled(memEnabled: Boolean) {
        this.isMemberEnabled = memEnabled
    }

    fun setBuriedPointConfig(purchaseBuriedPointConfig: PurchaseBuriedPointConfig) {
        this.buriedPointConfig = purchaseBuriedPointConfig
    }

    /**
     * Returns null when no buriedPointConfig has been set. Otherwise BuriedPointFactory makes a
     * new point bound to lifecycleOwner, which may be null, and the config's event id, key names
     * and two add flags are copied onto it.
     */
    fun buildPurchasePoint(lifecycleOwner: LifecycleOwner?): PurchaseBuriedPoint? {
        return buriedPointConfig?.let {
            return@let BuriedPointFactory.createPurchasePoint(lifecycleOwner).apply {
                eventID = it.eventID
                setSourceKey(it.KEY_SOURCE)
                    .setProductClickKey(it.KEY_PRODUCT_CLICK)
                    .setProductKey(it.KEY_PRODUCT)
                    .setOrderStateKey(it.KEY_ORDER_STATE)
                    .setPayStateKey(it.KEY_PAY_STATE)
                    .setPayEventKey(it.KEY_DETAIL)
                    .setAddChannel(it.isDaileAddChannel)
                    .setAddMem(it.isDaileAddMem)
            }
        }
    }
}
