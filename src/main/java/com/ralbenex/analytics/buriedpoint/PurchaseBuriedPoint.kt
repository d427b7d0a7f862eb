/*
 * Records purchase-flow analytics (source, product click, order product, order state and pay
 * state) through the inherited buriedPoint(...).flush() chain. An instance comes from create(), is
 * configured by chained setters that return this, and then receives report calls. reportSource
 * must run first, because it stores sourceName and reportWithState reports nothing while that is
 * null. Product reports store productName so that later payEventKey events carry it. The
 * addChannel and addMem flags add channel-prefixed and payState-prefixed variants of each
 * payEventKey event, and updateState refreshes payState around order and pay outcomes.
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.blankj.utilcode.util.Utils
import logging.Logger
import tracking.Tracker

/**
 * 支付相关埋点（支持动态扩展key）
 */
class PurchaseBuriedPoint(owner: LifecycleOwner?, tracker: Tracker?, eventID: String,
                          params: HashMap<String, Any>?, builder: StringBuilder?) : BuriedPoint(owner, tracker, eventID, params, builder) {

    companion object {
        /**
         * The instance starts with null owner, tracker, params and builder and an empty eventID,
         * so each check* call logs the blank-eventID warning.
         */
        fun create(): PurchaseBuriedPoint {
            return PurchaseBuriedPoint(null, null, "", null, null)
        }
    }

    /**
     * 来源名称
     */
    private var sourceName: String? = null
    /**
     * 商品名称
     */
    private var productName: String? = null

    /**
     * Keys start empty and a blank key counts as unset: checkSourceKey and checkProductClickKey
     * warn and return false, while checkPayStateKey and checkProductKey throw
     * IllegalArgumentException.
     */
    private var sourceKey: String = ""
    private var productClickKey: String = ""
    private var productKey: String = ""
    private var orderStateKey: String = ""
    private var payStateKey: String = ""
    private var payEventKey: String = ""

    /**
     * 是否每天添加渠道信息
     */
    private var addChannel: Boolean = false

    /**
     * 会员状态标识
     */
    private var payState: String = "M"

    /**
     * 是否每天添加会员
     */
    private var addMem: Boolean = false

    /**
     * Each setter returns this, so configuration chains directly after create().
     */
    fun setSourceKey(key: String) : PurchaseBuriedPoint {
        sourceKey = key
        return this
    }

    fun setPayStateKey(key: String) : PurchaseBuriedPoint {
        payStateKey = key
        return this

    }
    fun setOrderStateKey(key: String) : PurchaseBuriedPoint {
        orderStateKey = key
        return this

    }

    fun setProductClickKey(key: String) : PurchaseBuriedPoint {
        productClickKey = key
        return this
    }

    fun setProductKey(key: String) : PurchaseBuriedPoint {
        productKey = key
        return this
    }

    fun setPayEventKey(key: String) : PurchaseBuriedPoint {
        payEventKey = key
        return this
    }

    fun setAddChannel(addChannel: Boolean) : PurchaseBuriedPoint {
        this.addChannel = addChannel
        return this
    }

    /**
     * 是否产生【有效会员】字段。如果是，则更新 payState
     * @param addMem Boolean
     * @return PurchaseBuriedPoint
     */
    fun setAddMem(addMem: Boolean) : PurchaseBuriedPoint {
        // Enabling refreshes payState at once, so addMem reports never carry the initial "M";
        // disabling leaves payState as it was.
        this.addMem = addMem
        if (addMem) {
            updateState()
        }
        return this
    }

    /**
     * 更新会员状态
     */
    fun updateState() : PurchaseBuriedPoint {
        // With addMem off the state is "NNN"; otherwise the two lambdas passed to JniLib.m can set
        // "NMM" or "SMM", and any exception from the call sets "EMM".
        if (!addMem) {
            payState = "NNN"
        } else {
            try {
                JniLib.m(Utils.getApp(),
                    {
                        payState = "NMM"
                    },
                    {
                        payState = "SMM"
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                payState = "EMM"
            }
        }
        return this
    }

    fun checkEventId(): Boolean {
        if (eventID.isBlank()) {
            Logger.warn("eventID is blank, please set eventID first")
            return false
        }
        return true
    }



    fun checkSourceKey(): Boolean {
        checkEventId()
        if (sourceKey.isBlank()) {
            Logger.warn("请先设置来源key KEY_SOURCE,否则不执行来源埋点")
            return false
        }
        return true
    }

    fun checkPayStateKey() {
        checkEventId()
        if (payStateKey.isBlank()) {
            throw IllegalArgumentException("请先设置支付状态key KEY_PAY_STATE")
        }
    }

    fun checkOrderStateKey() {
        checkEventId()
        if (payStateKey.isBlank()) {
            throw IllegalArgumentException("请先设置支付状态key KEY_ORDER_STATE")
        }
    }

    fun checkProductClickKey(): Boolean {
        checkEventId()
        if (productClickKey.isBlank()) {
            Logger.warn("请先设置商品key KEY_PRODUCT_Click")
            return false
        }
        return true
    }

    fun checkProductKey() {
        checkEventId()
        if (productKey.isBlank()) {
            throw IllegalArgumentException("请先设置商品key KEY_PRODUCT")
        }
    }

    /**
     * 来源埋点
     * @param from String
     * @param msg Array<out String>
     */
    open fun reportSource(from: String, vararg msg: String) : PurchaseBuriedPoint {
        // A blank source key skips this report and leaves sourceName null, which also silences
        // every later payEventKey event.
        if (!checkSourceKey()) {
            return this
        }
        sourceName = from
        buriedPoint(sourceKey, from, *msg).flush()
        Logger.debug("UMAnalytics", "")
        return this
    }

    fun reportWithState(state: String?, vararg msg: String): PurchaseBuriedPoint {
        // Nothing is reported unless reportSource has stored a name; the method still returns
        // this.
        sourceName?.let {
            // Before any product report, the literal "null" is sent as the product field.
            val productName = productName ?: "null"
            // With a blank state, the base event carries source, product and msg, and the flag
            // variant prefixes the channel, payState or both without msg; only one variant fires,
            // with the combined one taking priority.
            if (state.isNullOrBlank()) {
                buriedPoint(payEventKey, "${it}", "${productName}", *msg).flush()
                if (addChannel && addMem) {
                    buriedPoint(payEventKey, AccountConfig.getInstance().agreementConfig.getChannel(), payState, "${it}", "${productName}").flush()
                } else if (addChannel) {
                    buriedPoint(payEventKey, AccountConfig.getInstance().agreementConfig.getChannel(),
                        "${it}", "${productName}").flush()
                } else if (addMem) {
                    buriedPoint(payEventKey, payState, "${it}", "${productName}").flush()
                }

                // Non-empty msg adds a msg-less base event and a flag variant with msg appended,
                // so both forms get sent.
                if (msg.isNotEmpty()) {
                    buriedPoint(payEventKey, "${it}", "${productName}").flush()
                    if (addChannel && addMem) {
                        buriedPoint(payEventKey, AccountConfig.getInstance().agreementConfig.getChannel(), payState, "${it}", "${productName}", *msg).flush()
                    } else if (addChannel) {
                        buriedPoint(payEventKey, AccountConfig.getInstance().agreementConfig.getChannel(),
                            "${it}", "${productName}", *msg).flush()
                    } else if (addMem) {
                        buriedPoint(payEventKey, payState, "${it}", "${productName}", *msg).flush()
                    }
                }
            } else {
                // 都传了
                buriedPoint(payEventKey, "${it}", "${productName}", state, *msg).flush()
                // Example: addChannel true, addMem false, state "click", msg ["a"] gives four
                // events: (src, prod, click, a), (channel, src, prod, click), (src, prod, click),
                // (channel, src, prod, click, a).
                if (addChannel && addMem) {
                    buriedPoint(payEventKey, AccountConfig.getInstance().agreementConfig.getChannel(), payState, "${it}" , "${productName}", state).flush()
                } else if (addChannel) {
                    buriedPoint(payEventKey, AccountConfig.getInstance().agreementConfig.getChannel(),
                        "${it}" , "${productName}", state).flush()
                } else if (addMem) {
                    buriedPoint(payEventKey, payState, "${it}" , "${productName}", state).flush()
                }

                if (msg.isNotEmpty()) {
                    buriedPoint(payEventKey, "${it}", "${productName}", state).flush()
                    if (addChannel && addMem) {
                        buriedPoint(payEventKey, AccountConfig.getInstance().agreementConfig.getChannel(), payState, "${it}", "${productName}", state, *msg).flush()
                    } else if (addChannel) {
                        buriedPoint(payEventKey, AccountConfig.getInstance().agreementConfig.getChannel(),
                            "${it}", "${productName}", state, *msg).flush()
                    } else if (addMem) {
                        buriedPoint(payEventKey, payState, "${it}", "${productName}", state, *msg).flush()
                    }
                }
            }
        }
       return this
    }

    /**
     * 商品点击埋点
     * @param productName String
     * @param msg Array<out String>
     */
    fun reportProductClick(productName: String, vararg msg: String) : PurchaseBuriedPoint {
        checkProductClickKey()
        // The product name is stored before reportWithState so that the "click" event and later
        // pay events carry it.
        this.productName = productName
        // 埋点 商品点击 key：商品名称
        buriedPoint(productClickKey, productName, *msg).flush()
        // This reaches payEventKey only if a source was reported earlier.
        reportWithState("click", *msg)
        Logger.debug("UMAnalytics", "")
        Logger.debug("UMAnalytics", "")
        return this
    }

    /**
     * 订阅页面退出
     * @param msg Array<out String>
     */
    fun reportExitEvent(vararg msg: String) : PurchaseBuriedPoint {
        // Exit refreshes payState before reporting, whereas the pay outcomes below refresh it
        // afterwards, so their events carry the state from before the call.
        updateState()
        reportPayState("订阅退出", *msg)
        return this
    }

    fun reportPaySuccess(vararg msg: String): PurchaseBuriedPoint {
        reportPayState("PaySuccess", *msg)
        updateState()
        return this
    }


    fun reportPayCancel(vararg msg: String): PurchaseBuriedPoint {
        reportPayState("PayCancel", *msg)
        updateState()
        return this
    }

    fun reportPayFail(vararg msg: String): PurchaseBuriedPoint {
        reportPayState("PayFail", *msg)
        updateState()
        return this
    }

    /**
     * checkPayStateKey throws on a blank key before anything is sent; the bare value is sent
     * first, then a copy with extras if any, then the payEventKey events with payStateValue as the
     * state.
     */
    fun reportPayState(payStateValue: String, vararg extra: String) {
        checkPayStateKey()
        buriedPoint(payStateKey, payStateValue).flush()
        if (extra.isNotEmpty()) {
            buriedPoint(payStateKey, payStateValue, *extra).flush()
        }
        reportWithState(payStateValue, *extra)
        Logger.debug("UMAnalytics", "")
        Logger.debug("UMAnalytics", "")
    }


    fun reportOrderFailure(vararg msg: String) : PurchaseBuriedPoint {
        // The order outcome is reported with the current payState, and only afterwards is payState
        // refreshed for later events.
        reportOrderState("OrderFail", *msg)
        updateState()
        return this
    }

    fun reportOrderSuccess(vararg msg: String) : PurchaseBuriedPoint {
        reportOrderState("OrderSuccess", *msg)
        updateState()
        return this
    }

    fun reportOrderState(state: String, vararg msg: String) {
        // orderStateKey: fail, success
        checkOrderStateKey()
        // This uses the same pattern as reportPayState: the bare state is sent under
        // orderStateKey, then with msg appended if msg is non-empty.
        buriedPoint(orderStateKey, state).flush()
        if (msg.isNotEmpty()) {
            buriedPoint(orderStateKey, state, *msg).flush()
        }
        reportWithState(state, *msg)
    }

    /**
     * 订单埋点
     * @param productName String
     * @param msg Array<out String>
     */
    fun reportOrderProduct(productName: String, vararg msg: String) : PurchaseBuriedPoint {
        // A blank productKey throws here, before productName is overwritten.
        checkProductKey()
        this.productName = productName
        buriedPoint(productKey, productName, *msg).flush()
        // The order is forwarded to payEventKey with the fixed state "order".
        reportWithState("order", *msg)
        Logger.debug("UMAnalytics", "")
        Logger.debug("UMAnalytics", "")
        return this
    }




}
