/*
 * Resumes a deferred permission request: proceed asks for the target's permissions and hands the
 * result to handleResult.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity

class PermissionRequest(val target: PermissionRequest2) : PermissionRequestHandle {
    override fun proceed() {
        // Stops when activityRef yields null.
        val activity = target.activityRef.get() as ComponentActivity? ?: return
        PermissionUtils.requestIfNeeded(
            activity,
            *target.permission
        ) {
            handleResult(it, activity, target.listener, *target.permission)
        }
    }
}
