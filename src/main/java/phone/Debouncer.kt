/*
 * Flags a call as rapid when under 300 ms after the previous one; every call resets the stored
 * time.
 */
package phone

import kotlin.math.abs

/** 两次调用间隔小于300毫秒视为快速点击 */
object Debouncer {
    private var lastClickTime = 0L

    fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isRapid = abs(currentTime - lastClickTime) < 300
        lastClickTime = currentTime
        return isRapid
    }

}
