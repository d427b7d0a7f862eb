/*
 * Lists filters with a preview image and a name, and highlights the selected one. A click stores
 * the index, passes the filter's enumStr to mFaceBeauty.p, calls j(true) and rebinds so the
 * highlight moves. currentFilter remembers the last enumStr, so setFaceBeauty can apply it again
 * to a new FaceBeauty. filters and ids are parallel lists, so ids needs at least as many entries
 * as filters.
 */
package animal.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.batterymanager.bean.FilterBean
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.fullstack.AnimalTranslator.R

class FilterAdapter(private val filters: List<FilterBean>,  private var mFaceBeauty: FaceBeauty,
                    private val ids:List<Int>
    ) :
    RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private var selectedIndex: Int
    /**
     * Starts as "origin" until a filter is clicked; setFaceBeauty reapplies this value.
     */
    private var currentFilter = "origin"
    private val normalColor: String = "#FFFFFF"
    init {
        // The first item is highlighted at start.
        selectedIndex = 0
    }

    private fun onItemClick(position: Int, view: View){
        selectedIndex = position
        // Calls p with enumStr before currentFilter is updated and j(true) is called.
        mFaceBeauty.p(filters[position].enumStr)
        currentFilter = filters[position].enumStr
        mFaceBeauty.j(true)
        notifyDataSetChanged()

    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: FilterViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Unselected items get normal weight, white text and the camera_yellow background; the
        // selected item gets bold text and the fg_home_more background.
        if(selectedIndex != position){
            holder.nameView.typeface = Typeface.DEFAULT
            holder.nameView.setTextColor(Color.parseColor(normalColor))
            holder.nameView.setBackgroundResource(R.color.camera_yellow)
            holder.nameView.invalidate()
        }else{
            holder.nameView.typeface = Typeface.DEFAULT_BOLD

            holder.nameView.setBackgroundResource(R.color.fg_home_more)
            holder.nameView.invalidate()
        }
        // ids is indexed by the same position as filters.
        holder.previewView.setImageResource(ids[position])
        holder.nameView.text = filters[position].name
        // The listener uses the position from this bind, so a click acts on whichever item was
        // bound here last.
        holder.itemView.setOnClickListener {
            onItemClick(position,it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
        return FilterViewHolder(view)
    }


    fun setFaceBeauty(fb: FaceBeauty){
        this.mFaceBeauty = fb
        // The new instance gets the current filter again right away, so the choice is kept after
        // the swap.
        mFaceBeauty.p(currentFilter)
        notifyDataSetChanged()
    }

    /**
     * Moves only the highlight; it does not pass a filter to mFaceBeauty.
     */
    fun setSelectedIndex(index: Int){
        selectedIndex = index
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return filters.size
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val previewView: ImageView = itemView.findViewById(R.id.preview)
        var cardView: LinearLayout = itemView.findViewById(R.id.card)
    }
}
