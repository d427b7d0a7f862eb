package com.ralbenex.permissions

/**
 * A permission request held back for the rationale; proceed() makes the system request.
 */
interface PermissionRequestHandle {
    fun proceed()
}
