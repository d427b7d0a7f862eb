/*
 * Extends the shared phone and code fields with the password, send-code button and confirm button
 * of a reset form.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView

interface ForgetPSDControllerView : BindPhoneFields {

    val password: String
    val sendCodeButton: TextView
    val confirmButton: View

}
