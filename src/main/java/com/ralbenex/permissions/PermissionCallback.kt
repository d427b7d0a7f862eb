/*
 * Hooks a permission flow calls on grant, rationale, denial, or a ready request.
 */
package com.ralbenex.permissions

interface PermissionCallback {
    fun onGranted()
    fun showRationale()
    fun onRequestReady(request: PermissionRequestHandle)
    fun showDenied()
}
