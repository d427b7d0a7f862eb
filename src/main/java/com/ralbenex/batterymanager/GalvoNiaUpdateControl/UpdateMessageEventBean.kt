/*
 * Carries four non-null strings together as one immutable event value.
 */
package com.ralbenex.batterymanager.GalvoNiaUpdateControl

data class UpdateMessageEventBean(val versionCode: String, val versionName: String, val updateMessage: String, val size: String)
