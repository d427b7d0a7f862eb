/*
 * A single-method interface, usable as a lambda, that builds an Intent from a Context.
 */
package com.ralbenex.common_base.album

import android.content.Context
import android.content.Intent

fun interface IntentProvider {
    fun createIntent(context: Context): Intent
}
