/*
 * Routes loading-dialog calls onto the main thread: each method calls the ILoadDialog directly
 * when already there, and otherwise posts the call with runOnUiThread. The show methods skip a
 * finishing activity, and hideLoading also sets cancelability back to true, so the next show
 * starts cancelable.
 */
package com.ralbenex.commonbase.base.dialog

import android.os.Looper
import androidx.activity.ComponentActivity
import loading.ILoadDialog

object LoadDialogHelper {
    /**
     * A thread without a Looper has a null myLooper, so it counts as off the main thread.
     */
    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    fun setCancelableSafely(activity: ComponentActivity, loadDialog: ILoadDialog, cancelable: Boolean) {
        if (isMainThread()) {
            loadDialog.setLoadCancelable(cancelable)
        } else {
            activity.runOnUiThread {
                loadDialog.setLoadCancelable(cancelable)
            }
        }
    }

    fun showLoadingRes(activity: ComponentActivity, loadDialog: ILoadDialog, resId: Int, isShowMask: Boolean, delayTime: Long) {
        // Only the finishing state is checked here; LoadDialog also checks its own owner activity
        // before showing.
        if (activity.isFinishing) return
        // A posted call runs later, outside this try block, so only exceptions from a direct call
        // or from posting are caught.
        try {
            if (isMainThread()) {
                loadDialog.showWithRes(resId, isShowMask, delayTime)
            } else {
                activity.runOnUiThread {
                    loadDialog.showWithRes(resId, isShowMask, delayTime)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoadingText(activity: ComponentActivity, loadDialog: ILoadDialog, text: String?, isShowMask: Boolean, delayTime: Long) {
        if (activity.isFinishing) return
        try {
            if (isMainThread()) {
                loadDialog.showWithTextAndMask(text, isShowMask, delayTime)
            } else {
                activity.runOnUiThread {
                    loadDialog.showWithTextAndMask(text, isShowMask, delayTime)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoadingDelayed(activity: ComponentActivity, loadDialog: ILoadDialog, isShowMask: Boolean, delayTime: Long) {
        if (activity.isFinishing) return
        try {
            if (isMainThread()) {
                loadDialog.showWithMask(isShowMask, delayTime)
            } else {
                activity.runOnUiThread {
                    loadDialog.showWithMask(isShowMask, delayTime)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading(activity: ComponentActivity, loadDialog: ILoadDialog) {
        try {
            if (isMainThread()) {
                loadDialog.hide()
                // Runs after hide so that a dialog made non-cancelable for one load does not stay
                // that way; on the main thread this applies at once.
                setCancelableSafely(activity, loadDialog, true)
            } else {
                activity.runOnUiThread {
                    loadDialog.hide()
                    setCancelableSafely(activity, loadDialog, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
