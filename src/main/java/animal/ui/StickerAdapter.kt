/*
 * Lists the bitmaps of one sticker tab in a RecyclerView and turns a tap into a placed sticker.
 * StickerTabsAdapter swaps the list through setData. Each bound row wraps its bitmap in a
 * StickerBean for the StickerView, then hides the sticker bar and shows the bottom bar.
 */
package animal.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.bean.StickerBean
import com.ralbenex.batterymanager.view.StickerView

/**
 * The stickers of one tab. A tap puts the sticker on the StickerView, closes the sticker bar and
 * shows the bottom bar again.
 */
class StickerAdapter(
    private var stickers: List<Bitmap>,
    private val stickerBar: LinearLayout,
    private val bottom: ConstraintLayout,
    private val stickerView: StickerView
) : RecyclerView.Adapter<StickerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.sticker)
    }

    /** Shows another tab's stickers. */
    fun setData(stickers: List<Bitmap>) {
        this.stickers = stickers
        // The whole list is replaced, so every visible row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stickers, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bitmap = stickers[position]
        holder.image.setImageBitmap(bitmap)
        // The listener captures this row's bitmap, so a recycled holder gets a fresh listener on
        // each bind and never places the sticker it showed before.
        holder.itemView.setOnClickListener {
            stickerView.addSticker(StickerBean(bitmap))
            stickerBar.visibility = View.GONE
            bottom.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = stickers.size
}
