/*
 * When invoked, records source followed by args under eventID, then flushes, which tracks and then
 * clears the point.
 */
package com.ralbenex.analytics.buriedpoint

internal class BuriedPointWithSource protected constructor() : () -> Unit {
    lateinit var point: BuriedPoint
    lateinit var eventID: String
    lateinit var source: String
    lateinit var args: Array<out String>

    override fun invoke() {
        point.buriedPoint(eventID, *arrayOf(source, *args)).flush()
    }
}
