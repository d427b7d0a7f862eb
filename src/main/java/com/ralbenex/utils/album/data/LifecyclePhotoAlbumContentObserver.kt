package com.ralbenex.utils.album.data

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import observer.AlbumContentObserver

internal class LifecyclePhotoAlbumContentObserver protected constructor() : AlbumContentObserver(null, null),
    LifecycleEventObserver {

    /**
     * The two flags make this one-shot: after unregister, register does nothing again.
     */
    private var registered: Boolean = false
    private var unregistered: Boolean = false

    lateinit var context: Context

    companion object {
    }

    override fun register(context: Context) {
        if (!registered && !unregistered) {
            super.register(context)
            registered = true
        }
    }

    override fun unregister(context: Context) {
        if (registered && unregistered.not()) {
            super.unregister(context)
            registered = false
            unregistered = true
        }
    }

    /**
     * ON_CREATE and ON_STOP both target CREATED, so register runs repeatedly and the flags keep it
     * to one call. context must be set before the first event. Any exception from either call is
     * logged and swallowed here.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        try {
            if (event.targetState == Lifecycle.State.CREATED) {
                register(context)

            } else if (event.targetState == Lifecycle.State.DESTROYED) {
                unregister(context)
            }
        } catch (e: Exception) {
            Log.e("LifecyclePhotoAlbum", "Album observer failed on $event", e)
        }
    }
}
