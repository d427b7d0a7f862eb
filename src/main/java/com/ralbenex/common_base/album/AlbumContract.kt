/*
 * Connects the Activity Result API to IntentProvider. The Intent comes from the input's own
 * createIntent, and the reply is returned as an ActivityResult holding the code and the data.
 */
package com.ralbenex.common_base.album

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class AlbumContract : ActivityResultContract<IntentProvider, ActivityResult>() {
    override fun createIntent(context: Context, input: IntentProvider): Intent {
        return input.createIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
