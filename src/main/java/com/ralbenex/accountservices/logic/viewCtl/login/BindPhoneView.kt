/*
 * Adds the send-code label and bind button that BindPhoneController wires clicks onto.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView

interface BindPhoneView : BindPhoneFields {
    fun getSendCodeButton(): TextView
    fun getBindButton(): View
}
