/*
 * Extension that opens the configured settings screen and throws if none is configured.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity

fun Activity.startSettingActivity() {
    val intent = AccountSettings.getInstance().createIntent(this)
    this.startActivity(intent)
}
