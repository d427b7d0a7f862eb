/*
 * When invoked, records args under eventID, then the point's source (or "null") followed by args
 * under detail, then flushes and clears.
 */
package com.ralbenex.analytics.buriedpoint

internal class BuriedPointWithDetail protected constructor() : () -> Unit {
    lateinit var point: BuriedPoint
    lateinit var eventID: String
    lateinit var args: Array<out String>
    lateinit var detail: String
    override fun invoke() {
        point.buriedPoint(eventID, *args).buriedPoint(detail, *arrayOf("${point.source ?: "null"}",*args)).flush()
    }
}
