/*
 * Shows a fixed list of BodyTransBean entries, one image and two text lines per row, through a
 * plain RecyclerView adapter.
 */
package animal.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.batterymanager.bean.BodyTransBean
import com.fullstack.AnimalTranslator.R

/**
 * Rows follow the list passed at construction; getItemCount reads its size on each call, and the
 * adapter itself has no way to change items.
 */
class BodyTransAdapter(private val list: List<BodyTransBean>) :
    RecyclerView.Adapter<BodyTransAdapter.BodyTransViewHolder>() {
    override fun onBindViewHolder(holder: BodyTransViewHolder, i: Int) {
        val item = list[i]
        // Each bind sets all three views, so no content from a recycled row survives.
        holder.picView.setImageResource(item.resId)
        holder.tx1View.setText(item.text1)
        holder.tx2View.setText(item.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyTransViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_body_trans, parent, false)
        return BodyTransViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class BodyTransViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picView: ImageView
        val tx1View: TextView
        val tx2View: TextView

        /**
         * The three views are looked up once per holder, so binding only sets content.
         */
        init {
            picView = itemView.findViewById<ImageView>(R.id.pic)
            tx1View = itemView.findViewById<TextView>(R.id.tx1)
            tx2View = itemView.findViewById<TextView>(R.id.tx2)
        }
    }
}
