/*
 * Lists the sound entries in item_sound cells, each showing a name and a play or playing icon, and
 * reports taps by position. setSelectedPosition moves the highlight; what a tap does is up to the
 * listener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.batterymanager.bean.ConfigBean
import com.fullstack.AnimalTranslator.R
import java.util.Locale

/**
 * Grid of animal sounds; the playing cell is highlighted (-1: none).
 */
class SoundAdapter(
    private val sounds: List<ConfigBean.DataBean.SoundVideo.SoundBean>,
    private val context: Context
) : RecyclerView.Adapter<SoundAdapter.Holder>() {

    private var listener: ((Int) -> Unit)? = null
    private var selectedPosition = -1

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Rebinds every row, so the previous highlight is cleared as well as the new one drawn; -1
     * clears all.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false))

    override fun getItemCount(): Int = sounds.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = sounds[position]
        val zh = Locale.getDefault().language == "zh"
        // The Chinese text is used in a zh locale or when desc_en is null or empty; for example,
        // an English locale with no desc_en still shows desc.
        holder.name.text = if (zh || bean.desc_en.isNullOrEmpty()) bean.desc else bean.desc_en
        holder.image.setImageResource(if (position == selectedPosition) R.mipmap.icon_playing else R.mipmap.icon_play)
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // Read at click time, so the position stays current after changes; NO_POSITION, met
            // while a row is removed, is ignored.
            val p = holder.adapterPosition
            if (p != RecyclerView.NO_POSITION) listener?.invoke(p)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.sound_image)
        val name: TextView = itemView.findViewById(R.id.sound_name)
    }
}
