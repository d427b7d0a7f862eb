/*
 * Lists paged media folders with a thumbnail, name and media count, and keeps each visible count
 * current. Binding makes the row's holder the folder's count observer and remembers the folder on
 * the holder. Recycling unregisters the observer and cancels the image load. Count updates from
 * any thread reach the TextView on the main thread, either directly or through a reused posted
 * runnable.
 */
package com.ralbenex.common_base.album

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.util.CoilUtils
import com.fullstack.AnimalTranslator.R
import com.ralbenex.utils.album.data.MediaFolder
import diff.MediaFolderDiffCallback

class MediaFolderAdapter(
        var itemClick: (index: Int, item: MediaFolder?) -> Unit,
) : PagingDataAdapter<MediaFolder, MediaFolderAdapter.ImageViewHolder>(MediaFolderDiffCallback()) {


    private val itemClickDispatcher: (index: Int, item: MediaFolder?) -> Unit = { index, item ->
        itemClick(index, item)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)
        holder.imageView.load(item?.thumbnail?.uri)
        holder.name.text = item?.bucketName
        holder.count.text = item?.mediaCount.toString()
        // Reports the position at click time and ignores rows no longer in the adapter, but passes
        // the folder captured at bind.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                itemClickDispatcher.invoke(currentPosition, item)
            }
        }
        holder.boundFolder = item
        // From here until recycling, this holder receives the folder's count changes.
        item?.setMediaCountObserver(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_media_folder, parent, false)
        val viewGroup = view as ViewGroup
        val imageView = viewGroup.findViewById<ImageView>(R.id.imageView)
        val nameView = viewGroup.findViewById<TextView>(R.id.name)
        val countView = viewGroup.findViewById<TextView>(R.id.count)
        return ImageViewHolder(viewGroup, imageView, nameView, countView)
    }

    override fun onViewRecycled(holder: ImageViewHolder) {
        CoilUtils.dispose(holder.imageView)
        // The folder bound to this holder is kept on the holder, so it is detached even when
        // the row no longer has an adapter position.
        try {
            val item = holder.boundFolder
            holder.boundFolder = null
            item?.setMediaCountObserver(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onViewRecycled(holder)
    }

    class ImageViewHolder(
            item: ViewGroup, val imageView: ImageView,
            val name: TextView,
            val count: TextView,
        ) : RecyclerView.ViewHolder(item), MediaFolder.MediaCountObserver {

        var boundFolder: MediaFolder? = null

        /**
         * On the main thread the text is set directly. Elsewhere, any not-yet-run post is removed,
         * the newest count is stored, and the shared runnable is posted again. As a result, a
         * burst of updates ends with one text change showing the latest value.
         */
        override fun onMediaCountChanged(mediaCount: Int) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                count.text = mediaCount.toString()
            } else {
                count.removeCallbacks(updateRunnable)
                updateRunnable.setCount(mediaCount)
                count.post(updateRunnable)
            }
        }

        /**
         * Created on the first off-thread update and reused for every later one.
         */
        private val updateRunnable by lazy {
            CountUpdater(0)
        }

        /**
         * Inner so run() can write the holder's count view; itemCount is the value to show next.
         */
        inner class CountUpdater(private var itemCount: Int) : Runnable {
            fun setCount(count: Int) {
                this.itemCount = count
            }

            override fun run() {
                count.text = itemCount.toString()
            }

        }
    }
}
