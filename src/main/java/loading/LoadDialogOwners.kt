/*
 * Keeps one LoadDialogToastOwner per activity in a weak map and drops the entry on the activity's
 * ON_DESTROY. Each owner posts all of its work to the main looper, so calls from any thread show
 * or hide a single progress dialog, and show toasts, in the order they were made. Showing a dialog
 * first hides the current one and cancels its pending timeout.
 */
package loading

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.WeakHashMap

/**
 * The loading dialog and toasts the purchase flow shows over an activity: one owner per live
 * activity, none for a finishing one.
 */
object LoadDialogOwners {
    private val owners = WeakHashMap<ComponentActivity, LoadDialogToastOwner>()

    fun get(activity: ComponentActivity): LoadDialogToastOwner? {
        // A finishing or destroyed activity gets null, and no entry or observer is added for it.
        if (activity.isFinishing || activity.isDestroyed) return null
        return owners.getOrPut(activity) {
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) owners.remove(activity)
            })
            LoadDialogToastOwner(activity)
        }
    }

    class LoadDialogToastOwner(private val activity: ComponentActivity) {
        private val handler = Handler(Looper.getMainLooper())
        private var dialog: Dialog? = null
        /**
         * Kept as one Runnable instance so that hideNow can remove a pending timeout by identity.
         */
        private val timeoutHide = Runnable { hideNow() }

        /** Shows a spinner; it closes itself after [timeout] ms when [timeout] is above 0. */
        fun showLoadDialog(message: String, cancelable: Boolean, timeout: Long) {
            handler.post {
                if (activity.isFinishing) return@post
                hideNow()
                dialog = Dialog(activity).apply {
                    setTitle(message)
                    setContentView(ProgressBar(activity))
                    setCancelable(cancelable)
                    show()
                }
                // For example, a timeout of 5000 closes the dialog 5 s after it shows; 0 or less
                // leaves it open until hideLoadDialog is called.
                if (timeout > 0) handler.postDelayed(timeoutHide, timeout)
            }
        }

        fun hideLoadDialog() {
            handler.post { hideNow() }
        }

        fun showToast(msg: String) {
            handler.post { Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show() }
        }

        private fun hideNow() {
            handler.removeCallbacks(timeoutHide)
            dialog?.takeIf { it.isShowing }?.dismiss()
            dialog = null
        }
    }
}
