/*
 * Lists the sticker tab names and keeps one of them selected, drawn in bold. A tap on a tab moves
 * the selection, rebinds the old and the new row, and hands that tab's bitmaps to the shared
 * StickerAdapter. Tabs and stickers are indexed alike, so stickers[i] must hold the bitmaps of
 * tabs[i].
 */
package animal.ui

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fullstack.AnimalTranslator.R

/** The sticker tab names. A tap shows that tab's stickers in the sticker adapter. */
class StickerTabsAdapter(
    private val tabs: List<String>,
    private val stickers: List<List<Bitmap>>,
    private val stickerAdapter: StickerAdapter
) : RecyclerView.Adapter<StickerTabsAdapter.ViewHolder>() {

    /**
     * Index of the bold tab; it starts at 0, so the first tab shows as selected before any tap.
     */
    private var selected = 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_tabs, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = tabs[position]
        holder.name.setTypeface(null, if (position == selected) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind time, which can be
            // stale once rows move; NO_POSITION means the row has no current position, and the tap
            // is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selected
            selected = pos
            notifyItemChanged(old)
            notifyItemChanged(pos)
            stickerAdapter.setData(stickers[pos])
        }
    }

    override fun getItemCount(): Int = tabs.size
}
