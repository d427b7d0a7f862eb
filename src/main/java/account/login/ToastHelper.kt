/*
 * Supplies AppServices with a caller name for error reports and with toast display gated by a flag
 * and a non-null message.
 */
package account.login

import android.content.Context
import android.widget.Toast
import util.ToastUtils2

/**
 * 通用的帮助类，用于提供公用的方法
 * */
open class ToastHelper {

    fun getCallerName(): String {
        try {
            val stackTrace = Thread.currentThread().stackTrace
            // Takes index 5 of the current thread's stack, or the last frame when fewer than five
            // exist, and formats it as "Class.method".
            val callerStackElement = if (stackTrace.size < 5) {
                stackTrace.last()
            } else {
                stackTrace[5]
            }
            return "${callerStackElement.className}.${callerStackElement.methodName}"
        } catch (e: Exception) {
            // Any failure while reading the stack yields "Unknown" instead of propagating.
            e.printStackTrace()
            return "Unknown"
        }
    }

    fun showToast(msg: String?, code: Int, context: Context) {
        if (msg != null) {
            ToastUtils2.show(context, msg, Toast.LENGTH_SHORT)
        }
    }

    fun showToastIf(showToast: Boolean, msg: String?, code: Int, context: Context) {
        if (showToast) {
            showToast(msg, code, context)
        }
    }

}
