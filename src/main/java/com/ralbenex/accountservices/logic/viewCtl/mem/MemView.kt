/*
 * Supplies the widgets of a product screen: the recycler, bottom container, subject, title,
 * subtitle, price and tag texts, a checkbox and an empty-state view.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

interface MemView {

    /**
     * The root view and layout manager are optional and default to null, so implementers only need
     * to override them when they have one.
     */
    fun getRootView(): View? {
        return null
    }

    fun getRecyclerView(): RecyclerView

    fun getLayoutManager(): RecyclerView.LayoutManager? {
        return null
    }

    fun getBottomContainer(): LinearLayout

    fun getSubjectView(): TextView

    fun getCheckBox(): CheckBox

    fun getTitleView(): TextView

    fun getSubtitleView(): TextView

    fun getPriceView(): TextView

    fun getEmptyView(): View

    fun getTagView(): TextView

}
