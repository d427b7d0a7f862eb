/*
 * Treats media types as bit flags, 1 for image and 2 for video, combined with bitwise or.
 */
package com.ralbenex.utils.album

internal fun hasFlag(mask: Int, type: Int) = mask and type != 0

internal fun isImage(mediaType: Int) = hasFlag(mediaType, 1)

internal fun isVideo(mediaType: Int) = hasFlag(mediaType, 2)

/**
 * OR-ing 1 and 2 gives 3, which toMediaTypeList turns back into [1, 2].
 */
internal fun combineMediaTypes(first: Int, vararg mediaTypes: Int): Int {
    var result = first
    for (type in mediaTypes) {
        result = result or type
    }
    return identity(result)
}

internal fun Int.toMediaTypeList(): List<Int> {
    val mediaTypes = mutableListOf<Int>()
    if (isImage(this)) {
        mediaTypes += 1
    }
    if (isVideo(this)) {
        mediaTypes += 2
    }
    return mediaTypes
}
