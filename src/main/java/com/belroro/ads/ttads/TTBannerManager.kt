/*
 * Lifecycle observer that holds a banner container and an activity reference and clears both to
 * null on ON_DESTROY, so neither is kept past the observed owner's destruction.
 */
package com.belroro.ads.ttads

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class TTBannerManager internal constructor() : LifecycleObserver{

    var container: FrameLayout? = null
     var fragmentManager: FragmentActivity? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        container = null
        fragmentManager=null
    }
}
