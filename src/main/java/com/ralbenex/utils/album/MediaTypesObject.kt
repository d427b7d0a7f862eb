package com.ralbenex.utils.album

/**
 * Media type mask helpers (1 image, 2 video), kept on the top-level functions of MediaTypes.kt.
 */
object MediaTypes {

    fun of(vararg mediaTypes: Int): Int = combineMediaTypes(0, *mediaTypes)

    fun hasImage(mediaTypes: Int) = isImage(mediaTypes)

    fun hasVideo(mediaTypes: Int) = isVideo(mediaTypes)

    fun toSingleTypes(mediaTypes: Int): List<Int> = mediaTypes.toMediaTypeList()
}
