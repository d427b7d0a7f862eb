/*
 * Single-select RecyclerView adapter that draws each ProductData as a card. On the first bind it
 * works out one card width from the screen width and a minimum width, and every later bind reuses
 * it. Placeholder items switch the shimmer to its empty state. Real items get a background and
 * stroke that depend on selection, plus text, optional colors and a badge. Subclasses must supply
 * the stroke and card colors and widths, and may override the badge, text color and minimum-width
 * hooks.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import utils.formatSubtitle
import utils.minCardWidth
import logging.Logger
import ui.adapter.SingleSelectAdapter

abstract class ProductCardAdapter(
    resLayout: Int = R.layout.account_mem_product_card, data: MutableList<ProductData>? = null
) : SingleSelectAdapter<ProductData, BaseViewHolder>(resLayout, data) {

    private val screenWidth: Int = ScreenUtils.getScreenWidth()
    /**
     * A value of 0 means the width has not been computed yet. It is set once in convert and then
     * shared by all cards.
     */
    private var cardWidth: Int = 0

    override fun convert(holder: BaseViewHolder, item: ProductData) {
        if (cardWidth == 0) {
            // @formatter:off
            val minWidth = getMinWidthDp().minCardWidth(context)
            // 根据最小卡片宽度计算列数，每行多露出半张卡片
            var colCount = 5
            // Starting from 5 columns, the loop drops a column until a card plus half a peeking
            // card fits. For example, with a screen width of 1080 and a minimum width of 300,
            // 1080/5.5 and 1080/4.5 are too small, but 1080/3.5 is about 308. That gives 3 columns
            // and a card width of 308.
            while (screenWidth / (colCount + 0.5) < minWidth) {
                colCount--
            }
            cardWidth = (screenWidth / (colCount + 0.5)).toInt()
            Logger.log("convert: $screenWidth  $minWidth  $cardWidth  $colCount")
        }
        // Holders are reused, so the width is applied on every bind and not only when the holder
        // is created.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = cardWidth
        // @formatter:on


        val shimmer = holder.getView<ShimmerConstraintLayout>(R.id.mem_card_shimmer)
        // Placeholder items stop here, so the selection styling, text and badge below are not
        // applied to them.
        if (item.isEmpty) {
            shimmer.setEmpty(true)
            return
        }
        shimmer.stopShimmer()
        val cardView = holder.getView<MaterialCardView>(R.id.mem_card)
        // Selection at the holder's absolute position decides the background color, the selected
        // flag and the stroke width.
        cardView.setCardBackgroundColor(
            if (isSelected(holder.absoluteAdapterPosition))
                getSelectedCardColor()
            else
                getCardColor()

        )
        cardView.isSelected = isSelected(holder.absoluteAdapterPosition)
        cardView.strokeWidth =
            if (isSelected(holder.absoluteAdapterPosition)) getSelectedStrokeWidth() else getStrokeWidth()
        cardView.setStrokeColor(getStrokeColor())

        // The subtitle row is hidden when the subtitle is null or empty, and it is shown through
        // formatSubtitle otherwise.
        holder.setVisible(R.id.mem_card_subtitle, !item.subtitle.isNullOrEmpty()).setText(R.id.mem_card_subject, item.subject)
            .setText(R.id.mem_card_title, item.title)
            .setText(R.id.mem_card_subtitle, item.subtitle?.formatSubtitle())
        // A null color keeps whatever text color the layout already has.
        getSubtitleColor()?.let {
            holder.getView<TextView>(R.id.mem_card_subtitle).setTextColor(it)
        }
        getTitleColor()?.let {
            holder.getView<TextView>(R.id.mem_card_title).setTextColor(it)
        }
        getSubjectColor()?.let {
            holder.getView<TextView>(R.id.mem_card_subject).setTextColor(it)
        }
        // 角标
        if (getBadgeTint() != null) {
            holder.getView<View>(R.id.mem_card_badge).backgroundTintList = getBadgeTint()
        }
        // The badge is hidden whenever its text is null or blank.
        val text = getBadgeText(item, holder.absoluteAdapterPosition)
        holder.setVisible(R.id.mem_card_badge, !text.isNullOrBlank()).setText(R.id.mem_card_badge, text)
    }


    protected open fun getBadgeTint(): ColorStateList? = null

    /**
     * 角标文本
     */
    protected open fun getBadgeText(item: ProductData, position: Int): String? =
        item.getLeftSuperscriptText(this.context) ?: if (item.isAliSub)
            context.getString(R.string.mem_badge_ali_sub)
        else
            null


    protected open fun getSubtitleColor(): ColorStateList? = null


    protected open fun getSubjectColor(): ColorStateList? = null


    protected open fun getTitleColor(): ColorStateList? = null

    protected abstract fun getStrokeColor(): ColorStateList

    protected abstract fun getSelectedStrokeWidth(): Int

    protected abstract fun getStrokeWidth(): Int

    protected abstract fun getSelectedCardColor(): Int
    protected abstract fun getCardColor(): Int

    /**
     * The default minimum of 120 is converted by minCardWidth before it is used in the column
     * calculation.
     */
    protected open fun getMinWidthDp(): Int = 120

}
