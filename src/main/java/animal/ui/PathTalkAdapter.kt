/*
 * Fills a list of PathOrTalk rows from path_talk_item, showing either a play icon for a recording
 * or the row's text. Rows sit on the left side for the animal list and the right side for the
 * person's. The side is fixed per adapter, so each holder picks its views once. A tap on the play
 * icon passes the position and the icon to the listener.
 */
package animal.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.bean.PathOrTalk

/**
 * One side of the translator conversation: the animal's rows on the left, the person's on the
 * right. A row holds a recording (a play icon, clickable) or a text.
 */
class PathTalkAdapter(
    private val context: Context?,
    private val list: MutableList<PathOrTalk>,
    private val isAnimal: Boolean
) : RecyclerView.Adapter<PathTalkAdapter.ViewHolder>() {

    private var onItemClick: ((position: Int, view: View) -> Unit)? = null

    /** The listener gets the row position and the play icon, which shows the playing state. */
    fun setOnItemClickListener(listener: (position: Int, view: View) -> Unit) {
        onItemClick = listener
    }

    class ViewHolder(itemView: View, isAnimal: Boolean) : RecyclerView.ViewHolder(itemView) {
        val layout: RelativeLayout = itemView.findViewById(if (isAnimal) R.id.rl_leftLayout else R.id.rl_rightLayout)
        val voice: ImageView = itemView.findViewById(if (isAnimal) R.id.iv_voiceLeft else R.id.iv_voiceRight)
        val text: TextView = itemView.findViewById(if (isAnimal) R.id.tv_leftMsg else R.id.tv_rightMsg)

        /**
         * Hiding the other side once at creation is enough, since every holder of this adapter
         * takes the same side.
         */
        init {
            itemView.findViewById<View>(if (isAnimal) R.id.rl_rightLayout else R.id.rl_leftLayout).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A null context falls back to the parent's.
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.path_talk_item, parent, false)
        return ViewHolder(view, isAnimal)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        if (item.isPath) {
            holder.voice.visibility = View.VISIBLE
            // Reset on each bind, so a recycled row that showed a playing state starts at the play
            // icon again.
            holder.voice.setBackgroundResource(R.mipmap.icon_play)
            holder.text.visibility = View.GONE
        } else {
            holder.voice.visibility = View.GONE
            holder.text.visibility = View.VISIBLE
            holder.text.text = item.content
        }
        // Set on the icon only; text rows hide it, so they cannot be tapped.
        holder.voice.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(pos, view)
        }
    }

    override fun getItemCount(): Int = list.size
}
