/*
 * Lifecycle observer that, on ON_DESTROY, asks ExpressAdProvider for an instance with a null
 * argument and destroys it if one is returned, printing any exception instead of rethrowing it.
 */
package com.belroro.ads.ttads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import expressad.ExpressAdProvider

class TTAdExpressDestroyObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        try {
            ExpressAdProvider.get(null)?.run {
                destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
