/*
 * Quick-login consent dialog that fills both required overrides with the privacy dialog title
 * string, used as the headline and as the company name.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Context

import com.ralbenex.accountservices.logic.R

class QuickLoginDialog(context: Context) : PrivacyDialog(context) {

    override fun getCompanyName(): String {
        return  getHeadline()
    }

    override fun getHeadline(): String {
        return context.getString(R.string.privacy_dialog_title)
    }

}
