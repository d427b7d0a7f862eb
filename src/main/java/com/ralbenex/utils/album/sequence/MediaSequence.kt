/*
 * A closeable sequence of MediaFile that can also report its element count.
 */
package com.ralbenex.utils.album.sequence

import com.ralbenex.utils.album.data.MediaFile

import java.io.Closeable

interface MediaSequence : Sequence<MediaFile>, Closeable {
    fun count(): Int
}
