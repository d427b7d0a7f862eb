/*
 * Fixed purchase outcomes, where each subclass pins a numeric code and a message that is resolved
 * when the object is constructed. resolveString reads the string resource from the configured
 * context and, when there is no context, falls back to JniLib.getMsg for the same code. Code,
 * message and payload are set once and never change. Success, login, pay and network results can
 * carry a PurchaseResultData payload, while cancellation and timeout carry none.
 */
package com.ralbenex.accountservices.proxy

import com.ralbenex.accountservices.JniLib

abstract class PurchaseResult(
    val code: Int,
    val msg: String = "",
    val purchaseResultData: PurchaseResultData? = null
) {

    class SuccessResult(purchaseResultData: PurchaseResultData? = null) :
        PurchaseResult(
            1000,
            resolveString(
                PurchaseResultStrings.successStringId,
                JniLib.getMsg(1000)
            ),
            purchaseResultData
        )

    class CancelledResult : PurchaseResult(
        -2,
        resolveString(
            PurchaseResultStrings.cancelledStringId,
            JniLib.getMsg(-2)
        )
    )
    /**
     * The default message is built only when the caller passes none; an explicit msg still keeps
     * code -1.
     */
    class UnknownErrorResult(msg: String = resolveString(
        PurchaseResultStrings.unknownErrorStringId,
        JniLib.getMsg(-1)
    )) : PurchaseResult(-1, msg)
    class PurchaseTimeoutResult : PurchaseResult(
        1001,
        resolveString(
            PurchaseResultStrings.purchaseFailedStringId,
            JniLib.getMsg(1001)
        )
    )
    class LoginFailedResult(purchaseResultData: PurchaseResultData? = null) :
        PurchaseResult(
            1003,
            resolveString(
                PurchaseResultStrings.timeoutStringId,
                JniLib.getMsg(1003)
            ),
            purchaseResultData
        )
    class PayFailedResult(purchaseResultData: PurchaseResultData? = null) :
        PurchaseResult(
            1006,
            resolveString(
                PurchaseResultStrings.loginFailedStringId,
                JniLib.getMsg(1006)
            ),
            purchaseResultData
        )
    class NetworkErrorResult(purchaseResultData: PurchaseResultData? = null) :
        PurchaseResult(
            1007,
            resolveString(
                PurchaseResultStrings.payFailedStringId,
                JniLib.getMsg(1007)
            ),
            purchaseResultData
        )

    /**
     * Prints all three fields; a null payload shows as the text null.
     */
    override fun toString(): String {
        return "PurchaseResult(code=$code, msg=$msg, purchaseResultData=$purchaseResultData)"
    }
}
