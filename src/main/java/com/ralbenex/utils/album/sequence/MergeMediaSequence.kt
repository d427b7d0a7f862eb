/*
 * Combines several MediaSequence sources into one cached sequence, and closes or counts them
 * together.
 */
package com.ralbenex.utils.album.sequence

import androidx.recyclerview.widget.SortedList

import com.ralbenex.utils.album.data.MediaFile

class MergeMediaSequence(private vararg val mediaSequences: MediaSequence) : MediaSequence {

    private var count: Int = -1

    private val lazyItems by lazy {
        val items = SortedList(MediaFile::class.java, MediaDiffCallback())
        // Sources whose count() is not positive are skipped. Each generated step takes the next
        // element from every remaining source into the sorted list, then emits the last (largest
        // modifiedData) item. A null from an empty list ends the sequence.
        mediaSequences.mapNotNull { if (it.count() > 0) it.iterator() else null }.toList().let { list ->
            generateSequence {
                list.forEach {
                    if (it.hasNext()) {
                        items.add(it.next())
                    }
                }
                pollLast(items)
            }.cached(50, false)
        }
    }

    private fun pollLast(items: SortedList<MediaFile>): MediaFile? {
        val index = items.size()
        if (index > 0) {
            return items.removeItemAt(index - 1)
        }
        return null
    }

    override fun close() {
        mediaSequences.forEach(MediaSequence::close)
    }

    override fun count(): Int {
        if (count == -1) {
            // The sources' counts are summed once and reused; -1 means not yet computed.
            count = mediaSequences.sumOf { it.count() }
        }
        return count
    }

    override fun iterator(): Iterator<MediaFile> {
        return lazyItems.iterator()
    }
}
