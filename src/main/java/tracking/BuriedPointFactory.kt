package tracking

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.analytics.buriedpoint.BuriedPoint
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPoint

/**
 * Makes the app's analytics points and keeps what they report in a local tracker: each report is
 * one line "event key=value&..." in [events] (newest last) and in logcat. Nothing is sent anywhere.
 */
object BuriedPointFactory : Tracker {
    private const val TAG = "BuriedPoint"
    private const val MAX_EVENTS = 200

    private val events = mutableListOf<String>()

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getInstance(): BuriedPointFactory = this

    fun onException(e: Throwable) {
        Log.w(TAG, "buried point failed", e)
    }

    fun create(eventID: String, owner: LifecycleOwner?): BuriedPoint {
        return BuriedPoint(owner, this, eventID, HashMap(), StringBuilder())
    }

    fun createPurchasePoint(owner: LifecycleOwner?): PurchaseBuriedPoint {
        return PurchaseBuriedPoint(owner, this, "", HashMap(), StringBuilder())
    }

    /** A purchase went through on the membership page. */
    fun reportPurchase() {
        record("purchase")
    }

    /** An order was paid: who, which order, which product, what price. */
    fun onUpdate(deviceId: String, orderNo: String, subject: String, price: String) {
        record("order deviceId=$deviceId&orderNo=$orderNo&subject=$subject&price=$price")
    }

    /** The events recorded so far, oldest first. */
    fun recordedEvents(): List<String> = synchronized(events) { events.toList() }

    override fun track(point: BuriedPoint) {
        val params = point.params ?: return
        if (params.isEmpty()) return
        record(point.eventID + " " + params.entries.joinToString("&") { "${it.key}=${it.value}" })
    }

    override fun release(point: BuriedPoint) {
        point.params?.clear()
    }

    private fun record(line: String) {
        synchronized(events) {
            events.add(line)
            if (events.size > MAX_EVENTS) events.removeAt(0)
        }
        Log.d(TAG, line)
    }
}
