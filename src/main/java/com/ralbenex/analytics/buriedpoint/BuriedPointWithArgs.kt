/*
 * When invoked, records args under the point's own eventID without flushing.
 */
package com.ralbenex.analytics.buriedpoint

internal class BuriedPointWithArgs protected constructor() : () -> Unit {
    lateinit var point: BuriedPoint
    lateinit var args: Array<out String>

    override fun invoke() {
        point.buriedPoint(point.eventID, *args)
    }
}
