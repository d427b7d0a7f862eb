/*
 * Lifecycle observer that, when its owner is destroyed, unregisters the shared result launcher
 * unless the shared finished flag is set, then removes itself. Both lateinit refs must be assigned
 * before destruction, or reading them throws.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.jvm.internal.Ref

class ResultLauncherObserver() : DefaultLifecycleObserver {

    lateinit var launcherRef: Ref.ObjectRef<ActivityResultLauncher<Intent>?>

    lateinit var finishedRef: Ref.BooleanRef

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (!finishedRef.element) {
            launcherRef.element?.unregister()
        }
        owner.lifecycle.removeObserver(this)
    }
}
