/*
 * Shows each video entry as an item_sound cell with a drawable picked by position and a
 * locale-dependent name. getName, getFileName and getResourceId are public so a listener given a
 * position can read the entry it shows.
 */
package animal.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.bean.ConfigBean
import java.util.Locale

/** The pet videos as a grid of pictures and names; a tap hands the position on. */
class AnimalVideoAdapter(
    private val videos: List<ConfigBean.DataBean.SoundVideo.VideoBean>,
    private val context: Context
) : RecyclerView.Adapter<AnimalVideoAdapter.ViewHolder>() {

    /**
     * Ten pictures cycled by position, independent of the video entries.
     */
    private val pictures = intArrayOf(
        R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4, R.drawable.d5,
        R.drawable.d6, R.drawable.d7, R.drawable.d8, R.drawable.d9, R.drawable.d10
    )
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    /** The shown name: the Chinese description in a Chinese locale, else the English one. */
    fun getName(position: Int): String? {
        val video = videos[position]
        // Only the language is compared, so zh locales of any region match; elsewhere desc_en is
        // returned even if it is null.
        val chinese = Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language
        return if (chinese) video.desc else video.desc_en
    }

    fun getFileName(position: Int): String? = videos[position].filename

    /**
     * Wraps around: position 12 gives 12 % 10 = 2, the third picture, d3.
     */
    fun getResourceId(position: Int): Int = pictures[position % pictures.size]

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.sound_image)
        val name: TextView = itemView.findViewById(R.id.sound_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the constructor's context rather than the parent's.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sound, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image.setImageResource(getResourceId(position))
        holder.name.text = getName(position)
        holder.itemView.setOnClickListener {
            // Taken when tapped, not when bound; NO_POSITION is skipped.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(pos)
        }
    }

    override fun getItemCount(): Int = videos.size
}
