/*
 * A builder tied to a launch host that stores the given media types and ignores activity results.
 * It returns itself from self() and starts a SingleMediaBuilder.
 */
package com.ralbenex.common_base.album

import androidx.activity.result.ActivityResult

class AlbumPicker(host: AlbumLauncher2, vararg mediaType: Int) :
    AlbumBuilder<AlbumPicker>(host) {

    init {
        mediaTypes = mediaType.toTypedArray()
    }

    override fun onActivityResult(activityResult: ActivityResult) {
    }

    override fun self(): AlbumPicker {
        return this
    }

    fun createRequest(): SingleMediaBuilder {
        return SingleMediaBuilder(this)
    }
}
