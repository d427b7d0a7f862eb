/*
 * A SortedList callback for MediaFile that orders items by ascending modifiedData and hands
 * identity and content checks to MediaFileDiff. The insert, remove, move and change notifications
 * are empty, so list changes are not reported anywhere.
 */
package com.ralbenex.utils.album.sequence

import androidx.recyclerview.widget.SortedList

import com.ralbenex.utils.album.data.MediaFile

import diff.MediaFileDiffCallback as MediaFileDiff

class MediaDiffCallback : SortedList.Callback<MediaFile>() {

    private val itemComparator = MediaFileDiff()

    override fun onInserted(first: Int, second: Int) {

    }

    override fun onRemoved(first: Int, second: Int) {

    }

    override fun onMoved(first: Int, second: Int) {
    }

    override fun onChanged(first: Int, second: Int) {
    }

    override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
        return itemComparator.areContentsTheSame(oldItem, newItem)
    }

    override fun areItemsTheSame(
        item1: MediaFile,
        item2: MediaFile
    ): Boolean {
        return itemComparator.areItemsTheSame(item1, item2)
    }

    override fun compare(o1: MediaFile, o2: MediaFile): Int {
        // Smaller modifiedData sorts first, so the last index holds the largest value.
        return o1.modifiedData.compareTo(o2.modifiedData)
    }
}
