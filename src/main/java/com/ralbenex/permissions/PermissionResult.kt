/*
 * Turns a finished system permission request into one listener call: onGranted on success, and
 * otherwise showRationale or showDenied, as decided by PermissionUtils.shouldShowRationale.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity

/**
 * 处理权限结果
 */
fun handleResult(
    isGranted: Boolean,
    activity: ComponentActivity,
    listener: PermissionCallback,
    vararg permission: String
) {
    dispatchResult(isGranted, activity, listener, *permission)
}

/**
 * 处理权限结果监听
 *
 * @param isGranted 是否授权成功
 * @param activity 当前activity
 * @param listener 权限监听
 * @param permission 请求的权限列表
 */
private fun dispatchResult(
    isGranted: Boolean,
    activity: ComponentActivity,
    listener: PermissionCallback,
    vararg permission: String
) {
    if (isGranted) {
        listener.onGranted()
    } else {
        val firstDenied =
            PermissionUtils.shouldShowRationale(activity, *permission)
        // After a denial, a false result from shouldShowRationale leads to showRationale, and a
        // true result leads to showDenied.
        if (!firstDenied) {
            listener.showRationale()
        } else {
            listener.showDenied()
        }
    }
}
