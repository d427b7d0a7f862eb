/*
 * Shows each membership's name and price and marks the row at selectedPosition with the chosen
 * background.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.net.bean.VipListModel

/** The membership products of the older subscribe page; one is selected, the first at start. */
class VipAdapter : BaseQuickAdapter<VipListModel.DataBean, BaseViewHolder>(R.layout.vip_item) {

    /**
     * Redraws only the old and new rows: going from 0 to 2 rebinds row 0 with shape_notchoicevip
     * and row 2 with shape_choisevip.
     */
    var selectedPosition = 0
        set(value) {
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    override fun convert(holder: BaseViewHolder, item: VipListModel.DataBean) {
        holder.setText(R.id.tv_vipType, item.name)
        holder.setText(R.id.tv_vipPrice, item.price)
        // Compared at bind time, so rows follow selectedPosition.
        holder.getView<android.view.View>(R.id.rl_vip).setBackgroundResource(
            if (holder.bindingAdapterPosition == selectedPosition) R.drawable.shape_choisevip
            else R.drawable.shape_notchoicevip
        )
    }
}
