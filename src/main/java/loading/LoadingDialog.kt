package loading

import android.app.Activity

/**
 * Shows the activity's own loading dialog, so the activity's hideLoading() closes it again.
 */
object LoadingDialog {
    @JvmStatic
    fun show(activity: Activity?) {
        (activity as? LoadDialogOwner)?.showLoading()
    }
}
