/*
 * Adds a password, a countdown label, a loading flag and a register button to the shared phone and
 * code fields.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView

interface PasswordControllerView : BindPhoneFields {

    val password: String
    val countdownView: TextView
    var isLoading: Boolean
    val registerButton: View
}
