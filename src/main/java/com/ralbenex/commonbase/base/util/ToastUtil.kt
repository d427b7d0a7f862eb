/*
 * Shows a toast right away from either text or a string resource id, passing duration through to
 * Toast.makeText unchanged.
 */
package com.ralbenex.commonbase.base.util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun showText(context: Context, msg: String, duration: Int) {
        Toast.makeText(context, msg, duration).show()
    }

    @JvmStatic
    fun showRes(context: Context, resId: Int, duration: Int) {
        Toast.makeText(context, resId, duration).show()
    }
}
