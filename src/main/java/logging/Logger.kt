/*
 * Writes to logcat through android.util.Log. The alias methods all end in log or log(tag, msg) at
 * debug level, under TAG unless a tag is given. warn, error and logWithLevel use other priorities.
 */
package logging

import android.util.Log

/**
 * The account module's log: every line goes to logcat under one tag (or the tag given).
 */
object Logger {
    private const val TAG = "AccountServices"

    /**
     * Calling toString on a null msg gives the text "null", so null messages are still logged.
     */
    fun log(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    fun log(tag: String, msg: Any?) {
        Log.d(tag, msg.toString())
    }

    fun logTagged(tag: String, msg: Any?) = log(tag, msg)

    fun logWithTag(tag: String, msg: Any?) = log(tag, msg)

    fun logWithLevel(level: Int, msg: Any?) {
        Log.println(level, TAG, msg.toString())
    }

    fun logLines(vararg lines: Any?) {
        lines.forEach { log(it) }
    }

    fun logAll(vararg lines: Any?) = logLines(*lines)

    fun debug(msg: Any?) = log(msg)

    fun debug(tag: String, msg: Any?) = log(tag, msg)

    fun warn(msg: Any?) {
        Log.w(TAG, msg.toString())
    }

    fun error(msg: Any?) {
        Log.e(TAG, msg.toString())
    }
}
