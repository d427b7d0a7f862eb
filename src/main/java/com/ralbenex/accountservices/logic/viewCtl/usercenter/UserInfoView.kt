/*
 * Declares the views that a user-info header hands to its controller. Implementers may leave out
 * actionView and moreView, which default to null, and isCompactLayout, which defaults to false.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

interface UserInfoView {
    val nameView: TextView
    val uidView: TextView
    val avatarView: ImageView?
    val titleView: TextView
    val accountView: TextView
    val sectionTitleView: TextView
    val actionView: View?
        get() = null
    val moreView: View?
        get() = null
    val isCompactLayout: Boolean
        get() = false
}
