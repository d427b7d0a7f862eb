/*
 * Collects album picker options and turns them into the extras of an Intent that opens AlbumAct.
 * The host launcher is fixed at construction. The wrapping constructor reuses another builder's
 * host and media types and leaves every other option at its default. createIntent builds the
 * Intent through putExtras, which subclasses extend by calling super. Subclasses supply self() for
 * fluent typing and onActivityResult to take the reply.
 */
package com.ralbenex.common_base.album

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import androidx.activity.result.ActivityResult

abstract class AlbumBuilder<T : AlbumBuilder<T>> : IntentProvider {

    val host: AlbumLauncher2

    constructor (host: AlbumLauncher2) {
        this.host = host
    }

    constructor (wrapper: AlbumBuilder<*>) : this(wrapper.host) {
        this.mediaTypes = wrapper.mediaTypes
    }

    var mediaTypes = arrayOf(1)
    var strategyParameter: Parcelable? = null
    var maxSelect = 9
    var targetIntent: Intent? = null
    var selectedAfterFinish = true
    var themeColor = Color.parseColor("#3D73FF")
    abstract fun onActivityResult(activityResult: ActivityResult)
    abstract fun self(): T
    override fun createIntent(context: Context): Intent {
        return Intent(context, AlbumAct::class.java).apply { this@AlbumBuilder.putExtras(this) }
    }

    companion object {
        fun copyOf(builder: AlbumBuilder<*>): AlbumBuilder<*> {
            return builder.self()
        }
    }

    open fun putExtras(intent: Intent) {
        // The Array<Int> is converted to an IntArray so the extra is stored as a primitive int
        // array.
        intent.putExtra("KEY_INPUT_MEDIA_TYPE", mediaTypes.toIntArray())
        intent.putExtra("KEY_STRATEGY_PARAMETER", strategyParameter)
        intent.putExtra("KEY_MAX_SELECT", maxSelect)
        intent.putExtra("KEY_TARGET_INTENTION_AFTER_SELECTION", targetIntent)
        intent.putExtra("KEY_SELECTED_AFTER_FINISH", selectedAfterFinish)
        intent.putExtra("KEY_SET_THEME_COLOR", themeColor)
    }
}
