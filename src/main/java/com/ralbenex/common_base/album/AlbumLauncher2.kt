/*
 * Registers Activity Result launchers that open the album picker and route the reply to a builder.
 * ActivityLauncher registers directly with a ComponentActivity's registry. ContextLauncher first
 * finds a FragmentActivity and then delegates to ActivityLauncher. launch registers a launcher,
 * starts it, and on the callback passes the result to the builder and unregisters.
 */
package com.ralbenex.common_base.album

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import java.util.UUID

abstract class AlbumLauncher2 {

    class ActivityLauncher(val activity: ComponentActivity) : AlbumLauncher2() {
        override fun <I, O> registerLauncher(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
            // A fresh random key gives each registration its own slot in the registry, so separate
            // launches do not collide.
            return activity.activityResultRegistry.register(UUID.randomUUID().toString(), contract, callback)
        }
    }

    class ContextLauncher(val context: Context) : AlbumLauncher2() {

        override fun <I, O> registerLauncher(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
            var fragmentActivity = findFragmentActivity(context)
            if (fragmentActivity == null) {
                fragmentActivity = ActivityUtils.getTopActivity() as? FragmentActivity
                // Throws IllegalArgumentException when neither the context chain nor the top
                // activity gives a FragmentActivity.
                requireNotNull(fragmentActivity) { "Not find FragmentActivity" }
            }
            return ActivityLauncher(fragmentActivity).registerLauncher(contract, callback)
        }

        fun findFragmentActivity(context: Context): FragmentActivity? {
            var current: Context? = context
            while (current != null) {
                if (current is FragmentActivity) {
                    return current
                }
                // Unwrapping stops at an Activity that is not a FragmentActivity, or at a Context
                // that is not a wrapper.
                if (current is Activity || current !is ContextWrapper) {
                    break
                }
                current = current.baseContext
            }

            return null
        }
    }

    fun launch(wrapper: AlbumBuilder<*>) {
        // The reference is filled in after registration so that the later callback can unregister
        // its own launcher.
        var launcherRef: ActivityResultLauncher<IntentProvider>? = null
        val launcher = registerLauncher(AlbumContract()) {
            wrapper.onActivityResult(it)
            // the launcher is registered for a single launch only
            launcherRef?.unregister()
        }
        launcherRef = launcher
        launcher.launch(wrapper)
    }

    abstract fun <I, O> registerLauncher(
        contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I>
}
