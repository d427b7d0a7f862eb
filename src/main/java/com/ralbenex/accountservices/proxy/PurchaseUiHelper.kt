/*
 * Shared helpers for purchase implementations. resolveString turns a resource id into text through
 * the app context held by AccountConfig. The IPurchase extensions look up the activity's owner in
 * LoadDialogOwners and forward a dialog or toast only when the request's flag allows it. A null
 * owner skips the call and logs a warning instead of failing, and a cleared flag is logged with
 * the IPurchase tag.
 */
package com.ralbenex.accountservices.proxy

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import loading.LoadDialogOwners
import logging.Logger

/**
 * With no context configured, the fallback is returned unchanged, so callers always get a non-null
 * string.
 */
fun resolveString(resId: Int, fallback: String): String {
    return AccountConfig.instance.context?.getString(resId) ?: fallback
}

fun IPurchase.hideLoadDialog(
    activity: ComponentActivity,
    purchaseReq: PurchaseReq,
) {
    val activityToastOwner = LoadDialogOwners.get(activity)
    if (purchaseReq.getShowLoadDialog()) {
        activityToastOwner?.hideLoadDialog() ?: Logger.warn("hideLoadDialog: onLoadDialogToastOwner is null ,but purchaseReq.getShowLoadDialog() is true")
    } else {
        Logger.logTagged("IPurchase", "hideLoadDialog: purchaseReq.getShowLoadDialog() is false")
    }
}

/**
 * Does nothing unless purchaseReq.getShowLoadDialog() is set. The timeout is passed through unchanged.
 */
fun IPurchase.showLoadDialog(
    activity: ComponentActivity,
    purchaseReq: PurchaseReq,
    cancelable: Boolean,
    timeout: Long,
    message: String
) {
    val activityToastOwner = LoadDialogOwners.get(activity)
    if (purchaseReq.getShowLoadDialog()) {
        activityToastOwner?.showLoadDialog(message, cancelable, timeout) ?: Logger.warn("showLoadDialog: onLoadDialogToastOwner is null ,but purchaseReq.getShowLoadDialog() is true")
    } else {
        Logger.logTagged("IPurchase", "showLoadDialog: purchaseReq.getShowLoadDialog() is false")
    }
}

fun IPurchase.showToast(
    activity: ComponentActivity,
    purchaseReq: PurchaseReq,
    msg: String?
) {
    val activityToastOwner = LoadDialogOwners.get(activity)
    if (purchaseReq.getShowToast()) {
        // A null msg shows nothing and logs nothing, even when toasts are enabled.
        msg?.let {
            activityToastOwner?.showToast(it) ?: Logger.warn("toast: onLoadDialogToastOwner is null ,but purchaseReq.getShowToast() is true, msg = $it")
        }
    } else {
        Logger.logTagged("IPurchase", "toast: purchaseReq.getShowToast() is false")
    }
}
