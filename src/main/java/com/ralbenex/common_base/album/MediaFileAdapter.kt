/*
 * Shows paged media files and tracks a selection as an ordered list of (position, file) pairs. A
 * full bind loads the thumbnail, applies the theme color, and sets the selection badge and card
 * stroke. In single-choice mode a click goes straight to itemClick. In multi-choice mode a click
 * toggles the file in the selection, up to maxSelectedNum, and the affected rows are then redrawn
 * through payload binds that only update badges. submitFlow feeds paging data from a flow and
 * replaces any earlier collection.
 */
package com.ralbenex.common_base.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.util.CoilUtils
import com.fullstack.AnimalTranslator.R
import com.fullstack.AnimalTranslator.R.string
import com.ralbenex.utils.album.data.MediaFile
import com.google.android.material.card.MaterialCardView
import diff.MediaFileDiffCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MediaFileAdapter(
        private val isSingleChoice: Boolean,
        private val themeColor: Int,
        private val maxSelectedNum: Int,
        var itemClick: (index: Int, item: MediaFile?) -> Unit,
    ) : PagingDataAdapter<MediaFile, MediaFileAdapter.ViewHolder>(MediaFileDiffCallback()) {

    /**
     * The coroutine collecting the current paging flow, kept so the next submitFlow call can
     * cancel it.
     */
    private var loadJob: Job? = null
    /**
     * Click listeners call through this lambda, which reads itemClick at call time, so reassigning
     * itemClick affects rows that are already bound.
     */
    private val itemClickDispatcher: (index: Int, item: MediaFile?) -> Unit = { index, item ->
        itemClick(index, item)
    }

    class ViewHolder(
            item: View,
            val cardView: MaterialCardView,
            val imageView: ImageView,
            val selectView: RoundView,
        ) : RecyclerView.ViewHolder(item)

    /**
     * Selected files in the order they were picked; list index plus one is the badge number. The
     * Int is the row's layout position when it was picked, used to redraw that row later.
     */
    private val selectedLazy by lazy { ArrayList<Pair<Int, MediaFile>>() }

    /**
     * Positions are copied before the list is cleared. Each notify passes the item as payload, so
     * the partial bind runs, finds no selection and unselects the badge.
     */
    fun refreshSelected() {
        val indexArray = getSelectedList().map { it.first }
        getSelectedList().clear()
        indexArray.forEach {
            notifyItemChanged(it, getItem(it))
        }
    }

    /**
     * Linear search by equality; returns the file's place in selection order, or -1. For example,
     * the third file picked returns 2 and shows badge 3.
     */
    fun indexOfSelected(mediaFile: MediaFile): Int {
        getSelectedList().forEachIndexed { i, pair -> if (pair.second == mediaFile) return i }
        return -1
    }

    fun getSelectedList(): MutableList<Pair<Int, MediaFile>> {
        return selectedLazy
    }

    /**
     * Redraws every still-selected row so badge numbers close up after a removal. The clicked row
     * is redrawn too, because after a deselect it is no longer in the list.
     */
    private fun refreshSelection(indexRef: Int) {
        getSelectedList().forEach { notifyItemChanged(it.first, it.second) }
        notifyItemChanged(indexRef, getItem(indexRef))
    }

    /**
     * Full bind; nothing is bound while getItem returns null.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        item?.let { file ->
            holder.imageView.load(file.uri)
            holder.selectView.setColor(themeColor)
            holder.cardView.strokeColor = themeColor
            if (isSingleChoice) holder.cardView.strokeWidth = 0
            indexOfSelected(file).let { i ->
                if (i != -1) {
                    holder.selectView.setNumber(i + 1)
                    holder.selectView.isSelected = true
                    holder.cardView.strokeWidth = context.dp2px(2f)
                } else {
                    holder.selectView.isSelected = false
                    holder.cardView.strokeWidth = 0
                }
            }

            if (isSingleChoice) {
                holder.selectView.visibility = View.GONE
            } else {
                holder.selectView.visibility = View.VISIBLE
            }

            // Single-choice reads bindingAdapterPosition at click time rather than the position
            // given at bind, since the row may have moved since then.
            holder.itemView.setOnClickListener {
                if (isSingleChoice) {
                    itemClickDispatcher.invoke(holder.bindingAdapterPosition, getItem(holder.bindingAdapterPosition))
                } else {
                    // The badge's selected flag decides whether this click removes or adds the
                    // file. The stroke changes at once, and the badge follows in refreshSelection.
                    if (holder.selectView.isSelected) {
                        holder.cardView.strokeWidth = 0
                        getSelectedList().removeIf { p -> p.second == file }
                    } else {
                        // At the cap, a toast names the limit and nothing changes. For example,
                        // with maxSelectedNum 9, the tenth pick is refused before refreshSelection
                        // runs.
                        if (getSelectedList().size < maxSelectedNum) {
                            holder.cardView.strokeWidth = holder.itemView.context.dp2px(2f)
                            getSelectedList().add(holder.layoutPosition to file)
                        } else {
                            Toast.makeText(context, context.getString(string.album_max_select_tip, maxSelectedNum), Toast.LENGTH_SHORT).show();
                            return@setOnClickListener
                        }
                    }
                    refreshSelection(holder.layoutPosition)
                }
            }
        }
    }

    /**
     * Partial bind used when notifyItemChanged passes a payload. Only the badge number and
     * selected flag change, while the image and stroke stay as they are. With no payload it falls
     * back to the full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return;
        }
        val item = getItem(position) ?: return
        val i = indexOfSelected(item)
        if (i != -1) {
            holder.selectView.setNumber(i + 1)
            holder.selectView.isSelected = true
        } else {
            holder.selectView.isSelected = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_media_file, parent, false)
        val cardView = view.findViewById<MaterialCardView>(R.id.cardView)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val selectView = view.findViewById<RoundView>(R.id.selectView)
        return ViewHolder(view, cardView, imageView, selectView)
    }


    /**
     * Cancels any pending thumbnail request so a reused view does not later show another file's
     * image.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        CoilUtils.dispose(holder.imageView)
    }

    /**
     * Cancels the previous collection before starting a new one in the given scope, so only the
     * latest flow submits data.
     */
    fun submitFlow(coroutineScope: CoroutineScope, flow: Flow<PagingData<MediaFile>>) {
        loadJob?.cancel()
        loadJob = coroutineScope.launch {
            flow.collect {
                submitData(it)
            }
        };
    }
}
