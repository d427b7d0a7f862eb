/*
 * Asks for a single choice by adding choice mode 2 to the shared extras, and reads the chosen
 * MediaFile back.
 */
package com.ralbenex.common_base.album

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.ralbenex.utils.album.data.MediaFile

class SingleMediaBuilder : AlbumResultBuilder<SingleMediaBuilder, MediaFile> {

    constructor(wrapper: AlbumBuilder<*>) : super(wrapper)

    override fun self(): SingleMediaBuilder = this
    override fun putExtras(intent: Intent) {
        super.putExtras(intent)
        intent.putExtra("KEY_INPUT_CHOICE_MODE", 2)
    }

    override fun parseResult(intent: Intent): MediaFile? {
        // API 33 and later use the typed getter. Older versions cast, which gives null for an
        // absent or wrong-typed extra.
        val resultData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("KEY_RESULT_SINGLE", MediaFile::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("KEY_RESULT_SINGLE") as? MediaFile
        }
        return resultData
    }
}
