/*
 * Scales dp by screen density and truncates, so 10dp at density 2.75 gives 27.
 */
package com.ralbenex.common_base.album

import android.content.Context

fun Context.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dpValue * scale).toInt()
}
