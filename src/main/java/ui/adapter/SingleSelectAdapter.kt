/*
 * Tracks one selected row of a BaseQuickAdapter list and decides on each click whether the
 * selection moves, clears or stays. A click passes through clickInterceptor first, then the
 * re-click rules, then select, and only then reaches the base click handling. select redraws the
 * old and new rows through posted notifyItemChanged calls, using an empty payload when
 * isPayloadEnabled returns true.
 */
package ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class SingleSelectAdapter<T, VH : BaseViewHolder>(
    layoutId: Int,
    data: MutableList<T>?
) : BaseQuickAdapter<T, VH>(layoutId, data) {


    /**
     * -1 means nothing is selected; getSelectedItem returns null for any value outside 0 until
     * itemCount.
     */
    var selectedPosition: Int = -1
        protected set

    fun getSelectedItem(): T? {
        if (selectedPosition in 0..<itemCount) return getItem(selectedPosition)
        return null
    }

    /**
     * 是否可再次点击取消选择
     */
    var deselectable: Boolean = false

    /**
     * 是否永远可以选择item
     */
    var selectableAlways: Boolean = false

    /**
     * 首行可选择
     */
    var firstRowSpecial: Boolean = false

    /**
     * 所有可选择的item
     */
    var selectablePositions: IntArray? = null

    /**
     * Item点击前拦截器
     *
     * true:拦截
     * false:不拦截
     */
    var clickInterceptor: ((v: View, position: Int) -> Boolean)? = null

    var reservedPosition: Int = -1

    fun isSelected(index: Int): Boolean {
        return selectedPosition == index
    }

    open fun select(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        // selectedPosition is already set before this block, so it stays updated even if
        // scheduling a redraw throws and the exception is only printed.
        try {
            val itemCount = itemCount
            if (selectedPosition in 0..<itemCount) {
                fun notifyNewSelection() {
                    if (isPayloadEnabled()) notifyItemChanged(selectedPosition, "")
                    else notifyItemChanged(selectedPosition)
                }
                recyclerView.post(::notifyNewSelection)
            }
            if (oldPosition in 0..<this.itemCount) {
                fun notifyOldSelection() {
                    if (isPayloadEnabled()) notifyItemChanged(oldPosition, "")
                    else notifyItemChanged(oldPosition)
                }
                recyclerView.post(::notifyOldSelection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun setOnItemClick(v: View, position: Int) {
        if (clickInterceptor?.invoke(v, position) == true) return

        // When the selected row is clicked again with deselectable off, the handler returns early
        // and skips the base handler, unless one of the three rules below selects the row again.
        // For example, firstRowSpecial with position 0 passes.
        if (selectedPosition == position) {
            if (deselectable) select(-1) // 重复点击已选item
            else {
                if (selectableAlways ||
                    firstRowSpecial && position == 0 ||
                    selectablePositions?.contains(position) == true
                ) {
                    select(position) // 重复点击可选item
                } else return
            }
        } else {
            select(position) // 点击新item
        }

        super.setOnItemClick(v, position)
    }

    /**
     * Whether selection changes are notified with a payload
     */
    open fun isPayloadEnabled(): Boolean {
        return false
    }
}
