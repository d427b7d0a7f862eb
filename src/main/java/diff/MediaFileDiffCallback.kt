package diff

import androidx.recyclerview.widget.DiffUtil
import com.ralbenex.utils.album.data.MediaFile

/**
 * Same item: same row id and uri; same contents: equal data.
 */
class MediaFileDiffCallback : DiffUtil.ItemCallback<MediaFile>() {
    override fun areItemsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
        return oldItem.rowId == newItem.rowId && oldItem.uri == newItem.uri
    }

    override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
        return oldItem == newItem
    }
}
