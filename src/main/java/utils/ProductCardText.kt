package utils

import android.content.Context

/** A product subtitle on one card line: line breaks and runs of spaces become single spaces. */
fun String.formatSubtitle(): String = replace(Regex("\\s+"), " ").trim()

/** This many dp as pixels on [context]'s screen: the narrowest a product card may be. */
fun Int.minCardWidth(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()
