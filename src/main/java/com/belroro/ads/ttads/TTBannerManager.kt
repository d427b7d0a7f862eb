package com.belroro.ads.ttads

import android.widget.FrameLayout
import androidx.fragment.app.h_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class TTBannerManager internal constructor() : LifecycleObserver{

    var container: FrameLayout? = null
     var fragmentManager: h_2? = null

    /**
     * Drops the container and manager references when the owner is destroyed, so they are not held
     * after the owner's lifetime.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        container = null
        fragmentManager=null
    }
}
