/*
 * Builds AlbumPicker instances for either a Context or a ComponentActivity, each with the default
 * media type list. It also holds one optional callback, which setPendingCallback stores and
 * runPendingCallback runs once.
 */
package com.ralbenex.common_base.album

import android.content.Context
import androidx.activity.ComponentActivity

object AlbumLauncher {

    private var pendingCallback: (() -> Unit)? = null


    @JvmStatic
    fun forContext(context: Context): AlbumPicker {
        return AlbumPicker(AlbumLauncher2.ContextLauncher(context), *defaultMediaTypes())
    }

    @JvmStatic
    fun forActivity(activity: ComponentActivity): AlbumPicker {
        return AlbumPicker(AlbumLauncher2.ActivityLauncher(activity), *defaultMediaTypes())
    }

    fun runPendingCallback() {
        try {
            pendingCallback?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared even when the callback threw, so a stored callback runs at most once.
        pendingCallback = null
    }


    private fun defaultMediaTypes() = arrayOf(1, 2, 0).toIntArray()

    fun setPendingCallback(pendingCallback: (() -> Unit)?) {
        AlbumLauncher.pendingCallback = pendingCallback
    }
}
