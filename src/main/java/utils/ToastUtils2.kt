package utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short or long toast (duration 0 or Toast.LENGTH_SHORT / LENGTH_LONG) from a text or a string id.
 */
object ToastUtils2 {
    fun show(context: Context?, msg: CharSequence?, duration: Int) {
        if (context == null || msg.isNullOrEmpty()) return
        // the account services and the store report failures from their IO threads: the toast is shown on the main thread
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, duration).show() }
    }

    fun show(context: Context?, resId: Int, duration: Int) = show(context, context?.getText(resId), duration)

    fun showToast(context: Context?, msg: CharSequence?, duration: Int) = show(context, msg, duration)
}
