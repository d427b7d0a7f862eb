package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView

/**
 * Adds a bind button view and a title TextView to BindPhoneFields.
 */
interface ThirdLoginPanelView : BindPhoneFields {
    fun getBindButton(): View
    fun getTitleView(): TextView
}
