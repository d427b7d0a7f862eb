/*
 * Adds typed result handling to a builder. onActivityResult gives the returned data to
 * parseResult, then runs the result action or the cancel action. A reply counts as cancelled when
 * its code is RESULT_CANCELED, when it has no data, or when parseResult returns null. launch
 * forwards to the host at most once per instance, guarded by the launched flag.
 */
package com.ralbenex.common_base.album

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.util.Consumer

abstract class AlbumResultBuilder<T : AlbumResultBuilder<T, RESULT>, RESULT> : AlbumBuilder<T> {

    protected var resultAction: Consumer<RESULT>? = null
    protected var cancelAction: Runnable? = null

    constructor (wrapper: AlbumBuilder<*>) : super(wrapper)

    abstract fun parseResult(intent: Intent): RESULT?

    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode != Activity.RESULT_CANCELED && activityResult.data != null) {
            val result = parseResult(activityResult.data!!)
            if (result == null) {
                cancelAction?.run()
                return
            }
            resultAction?.accept(result)
            return
        }
        cancelAction?.run()
    }

    @Suppress("UNCHECKED_CAST")
    fun withResultAction(action: Consumer<RESULT>): T {
        val builder = AlbumBuilder.copyOf(this)
        this.resultAction = action
        return builder as T
    }

    private var launched = false
    open fun launch() {
        if (launched) return
        launched = true
        host.launch(this)
    }
}
