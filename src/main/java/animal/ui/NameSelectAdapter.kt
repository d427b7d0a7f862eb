/*
 * Shows string options as tappable chips and keeps at most two positions selected in
 * selectedIndexes, starting with the first two. A tap toggles a chip; tapping a third while two
 * are held drops the one in the second slot and puts the new one first. Each tap ends with payload
 * notifications for the affected rows, so the payload convert recolours them without resetting
 * text. After every tap the listener learns whether exactly two are selected.
 */
package animal.ui

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R

class NameSelectAdapter(val mContext : Context) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.name_des_item) {

    private var selectCompleteListener: SelectCompleteListener? = null
    /**
     * Holds adapter positions, not item values; the tap logic never lets it grow past two.
     */
    var selectedIndexes = arrayListOf(0,1)

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<AppCompatTextView>(R.id.tv_text)
        val index = holder.adapterPosition // 注意這裡使用了 holder.adapterPosition 來獲取正確的位置

        view.text = item
        if (selectedIndexes.contains(index)) {
            view.setBackgroundResource(R.drawable.btn_name_yellow)
            view.setTextColor(context.resources.getColor(R.color.white))
        } else {
            view.setBackgroundResource(R.drawable.shape_gray_radius15)
            view.setTextColor(mContext.resources.getColor(R.color.gray_ab,null))
        }
        // The position captured here is the one used on a tap until the next full bind sets a new
        // listener; payload rebinds do not replace it.
        view.setOnClickListener { onItemClick(index,it) }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: String,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        val view = holder.getView<AppCompatTextView>(R.id.tv_text)
        val index = holder.adapterPosition // 注意這裡使用了 holder.adapterPosition 來獲取正確的位置
        if (selectedIndexes.contains(index)) {
            view.setBackgroundResource(R.drawable.btn_name_yellow)
            view.setTextColor(context.resources.getColor(R.color.white))
        } else {
            view.setBackgroundResource(R.drawable.shape_gray_radius15)
            view.setTextColor(mContext.resources.getColor(R.color.gray_ab,null))
        }
    }

    private fun onItemClick(index: Int, view: View) {
        val isSelected = selectedIndexes.contains(index)
        if (isSelected) {
            // With an ArrayList<Int>, Kotlin's remove(index) removes the element equal to index,
            // not the element at that slot.
            selectedIndexes.remove(index)
            notifyItemChanged(index, false)
        } else if (selectedIndexes.size == 2) {
            val position1 = selectedIndexes[0]
            val position2 = selectedIndexes[1]

            selectedIndexes[0] = index
            selectedIndexes[1]  = position1

            notifyItemChanged(position2, false)
            notifyItemChanged(selectedIndexes[0], false)
            notifyItemChanged(selectedIndexes[1], false)
        } else {
            selectedIndexes.add(index)
            notifyItemChanged(index, false)
        }

        // Fires after every tap, deselections included, and passes true only when two positions
        // remain selected.
        selectCompleteListener?.onSelectComplete(selectedIndexes.size == 2)
    }

    fun setSelectCompleteListener(listener: SelectCompleteListener) {
        selectCompleteListener = listener
    }

    interface SelectCompleteListener {
        fun onSelectComplete(isComplete: Boolean)
    }

}
