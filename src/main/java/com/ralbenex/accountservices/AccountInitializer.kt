/*
 * Implements IInit for the account module. The two init overloads do nothing, and checkUpdateApp
 * hands off to the interface's default. needAgreePrivacyInit fills four activity classes into the
 * shared AccountConfig singleton, but only where each is still null. Classes set earlier are kept,
 * so other code must set its own classes before this call for them to win.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.mem.MemActivity
import com.ralbenex.accountservices.ui.usercenter.BindPhoneActivity

import logging.Logger

class AccountInitializer : IInit {


    /**
     * Both init overloads are empty, so calling either has no effect here.
     */
    override fun init(activity: Activity) {

    }

    override fun init(context: Context) {

    }

    override fun checkUpdateApp(
        fragmentManager: FragmentActivity,
        showCancel:Boolean,
        callback: (Boolean) -> Unit
    ) : Boolean {
        // Passes all three arguments unchanged to IInit's default checkUpdateApp and returns its
        // result.
        return super.checkUpdateApp(fragmentManager, showCancel, callback)
    }

    override fun needAgreePrivacyInit(application: Application) {
        Logger.log("UI Init")
        // Fill in default activities the host app did not configure
        if (AccountConfig.getInstance().productConfig.memActivity == null) {
            AccountConfig.getInstance().productConfig
                .setMemActivity(MemActivity::class.java)
        }
        if (AccountConfig.getInstance().analyticsConfig.getLoginActivity() == null) {
            AccountConfig.getInstance().analyticsConfig
                .setLoginActivity(LoginTemplateActivity::class.java)
        }
        if (AccountConfig.getInstance().analyticsConfig.getBindPhoneActivity() == null) {
            AccountConfig.getInstance().analyticsConfig
                .setBindPhoneActivity(BindPhoneActivity::class.java)
        }
        if (AccountConfig.getInstance().settingsConfig.userSettingActivity == null) {
            AccountConfig.getInstance().settingsConfig
                .setUserSettingActivity(SettingActivity::class.java)
        }
    }
}
