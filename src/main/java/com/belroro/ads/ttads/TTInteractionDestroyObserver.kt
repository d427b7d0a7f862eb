/*
 * Lifecycle observer bound to a single TTNativeExpressAd, which it destroys when the observed
 * lifecycle reaches ON_DESTROY.
 */
package com.belroro.ads.ttads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class TTInteractionDestroyObserver(internal val expressAd: TTNativeExpressAd) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        expressAd.destroy()
    }
}
