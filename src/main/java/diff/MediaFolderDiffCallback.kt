/*
 * Lets a RecyclerView of folders update only the rows that changed. A folder with the same
 * bucketId counts as the same row, so it moves instead of being removed and re-added. The row is
 * rebound only when the name, count or thumbnail differ.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import com.ralbenex.utils.album.data.MediaFolder

/**
 * Same item: same bucket; same contents: same name, count and thumbnail.
 */
class MediaFolderDiffCallback : DiffUtil.ItemCallback<MediaFolder>() {
    override fun areItemsTheSame(oldItem: MediaFolder, newItem: MediaFolder): Boolean {
        return oldItem.bucketId == newItem.bucketId
    }

    override fun areContentsTheSame(oldItem: MediaFolder, newItem: MediaFolder): Boolean {
        return oldItem.bucketName == newItem.bucketName && oldItem.mediaCount == newItem.mediaCount &&
                oldItem.thumbnail == newItem.thumbnail
    }
}
