package tracking

import com.ralbenex.analytics.buriedpoint.BuriedPoint

/**
 * Receives the points the app reports: track on each flush/report, release when a point is done.
 */
interface Tracker {
    fun track(point: BuriedPoint)

    fun release(point: BuriedPoint)
}
