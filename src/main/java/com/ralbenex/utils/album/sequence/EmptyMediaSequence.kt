/*
 * A MediaSequence that never yields an element, always reports a count of 0, and whose close()
 * does nothing.
 */
package com.ralbenex.utils.album.sequence

import com.ralbenex.utils.album.data.MediaFile

class EmptyMediaSequence : MediaSequence {

    private val emptySequence: Sequence<MediaFile> = emptySequence()

    override fun close() = Unit

    override fun count(): Int {
        return 0
    }

    override fun iterator(): Iterator<MediaFile> {
        return emptySequence.iterator()
    }
}
