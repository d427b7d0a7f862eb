/*
 * Shows MyAnimalBean names as text rows in which the row at the stored position is drawn bold and
 * black and every other row normal and gray. setSelectedPosition moves that position and requests
 * partial rebinds of the new and old rows with a payload. Those rebinds reach the payload convert
 * overload, which restyles the rows without touching their text.
 */
package animal.ui

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R

class AnimalAdapter : BaseQuickAdapter<MyAnimalBean, BaseViewHolder>(R.layout.item_text_1) {


    /**
     * Starts at 0, so the first row is highlighted before setSelectedPosition is ever called.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: MyAnimalBean) {
        val tvText = holder.getView<TextView>(R.id.item_text)
        // 设置文本样式
        if (selectedPosition == holder.adapterPosition) {
            tvText.setTextColor(Color.BLACK)
            tvText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvText.setTextColor(Color.GRAY)
            tvText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        tvText.text = item.name
    }

    /**
     * Handles payload updates only: it restyles the row and leaves the name text as the full bind
     * last set it.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: MyAnimalBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val tvText = holder.getView<TextView>(R.id.item_text)
        // 设置文本样式
        if (selectedPosition == holder.adapterPosition) {
            tvText.setTextColor(Color.BLACK)
            tvText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvText.setTextColor(Color.GRAY)
            tvText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        }
    }



    // 设置选择的item位置
    fun setSelectedPosition(position: Int) {
        // The old position is saved before it is overwritten so both rows can be refreshed; if the
        // new position equals the old one, the same row is notified twice.
        val previousPosition: Int = selectedPosition
        selectedPosition = position
        // A non-null payload (false) makes RecyclerView deliver this rebind with payloads, so the
        // payload convert overload runs instead of the full one.
        notifyItemChanged(position, false)
        notifyItemChanged(previousPosition, false)
    }

}
