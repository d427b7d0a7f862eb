/*
 * Forwards each configuration change to the dialog's dispatchConfigurationChanged so its layout
 * adapts; low-memory notices are ignored.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.ComponentCallbacks
import android.content.res.Configuration

class ConfigurationCallbacks(private val dialog: BaseDialog) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        dialog.dispatchConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {

    }
}
