/*
 * Holds one analytics event: an ID, a parameter map and a reusable StringBuilder used to join
 * values with "&". buriedPoint fills the map, flush hands the point to the Tracker and then
 * empties the map and builder, and report tracks and then releases it. When a LifecycleOwner is
 * given, report runs by itself when that owner is destroyed.
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import tracking.BuriedPointFactory
import tracking.Tracker

open class BuriedPoint(
    owner: LifecycleOwner?,
    tracker: Tracker?,
    eventID: String,
    params: HashMap<String, Any>?,
    builder: StringBuilder?
) {

    var eventID: String = eventID

    /**
     * Assigned only in init; with the single-argument constructor, params and builder stay null
     * and buriedPoint records nothing.
     */
    var params: HashMap<String, Any>? = null
        private set
    var builder: StringBuilder? = null
        private set

    private var tracker: Tracker? = null

    internal var source: String? = null

    init {
        // If addObserver throws, the assignments below are skipped, so tracker, params and builder
        // all stay null.
        runSafely {
            owner?.let { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        report()
                        // Removing the observer after reporting means it cannot fire a second
                        // time.
                        lifecycleOwner.lifecycle.removeObserver(this)
                    }
                })
            }
            this.tracker = tracker
            this.params = params
            this.builder = builder
        }
    }

    constructor(eventID: String) : this(null, null, eventID, null, null)


    /**
     * Example: key "k" with msg "a", "b" builds "a&b&", the trailing "&" is dropped and
     * params["k"] becomes "a&b". The builder is cleared first, so a repeated key is overwritten.
     */
    fun buriedPoint(key: String, vararg msg: String): BuriedPoint {

        runSafely {
            if (builder == null || params == null) return@runSafely
            builder?.let {
                it.clear()
                msg.forEach { item ->
                    it.append(item).append("&")
                }
                if (it.startsWith("&")) {
                    it.deleteCharAt(0)
                }

                if (it.endsWith("&")) {
                    it.deleteCharAt(it.length - 1)
                }
                params?.put(key, it.toString().trim('&').trim('&'))
            }
        }
        return this
    }


    // -------- private --------
    private fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            BuriedPointFactory.onException(e)
        }
    }

    // -------- public --------
    fun flush(): BuriedPoint {
        // Exceptions from track are silently swallowed and never reach BuriedPointFactory. The
        // finally block clears params and builder in every case, so the point can be filled again.
        try {
            tracker?.track(this)
        } catch (e: Exception) {

        } finally {
            params?.clear()
            builder?.clear()
        }
        return this
    }

    /**
     * Unlike flush, this keeps params and lets track's exceptions propagate, in which case release
     * is skipped.
     */
    fun report(): BuriedPoint {
        tracker?.track(this)
        tracker?.release(this)
        return this
    }

    // ------------------------------------------------------------------------------------------------------
    // public method
    // ------------------------------------------------------------------------------------------------------
    companion object {

        /**
         * Tracker, params and builder are null here, so buriedPoint, flush and report have no
         * effect on this point.
         */
        fun create(): BuriedPoint {
            return BuriedPoint("")
        }
    }
}
