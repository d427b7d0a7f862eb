/*
 * Opens this app's own system details settings screen through the Activity Result API, with no
 * input and no result.
 */
package com.ralbenex.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * 跳转到应用设置
 */
class AppSettingsContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        // Uri.fromParts builds a package URI from this app's package name, which selects the
        // screen.
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
            Uri.fromParts(
                "package", context.packageName, null
            )
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {}
}
