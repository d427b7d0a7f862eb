/*
 * Adds account text, loading and enabled flags, an optional countdown label and a login button to
 * the shared phone fields.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView

interface LoginControllerView : BindPhoneFields {

    val account: String
    var isLoading: Boolean

    val isEnabledFlag: Boolean

    val countdownView2: TextView?

    val loginButton: View

}
