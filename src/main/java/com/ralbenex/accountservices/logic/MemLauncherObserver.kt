/*
 * Lifecycle observer that unregisters the held launcher when its owner is destroyed, unless
 * isUnregistered is already set, then detaches itself so this runs once.
 */
package com.ralbenex.accountservices.logic

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MemLauncherObserver : DefaultLifecycleObserver {
  var isUnregistered = false
  var launcherHolder: ActivityResultLauncher<Intent>? = null

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    if (!isUnregistered) launcherHolder?.unregister()
    owner.lifecycle.removeObserver(this)
  }
}
