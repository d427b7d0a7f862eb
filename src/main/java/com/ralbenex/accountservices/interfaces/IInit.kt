/*
 * Contract for setting up account services from an Activity, a Context or an Application; only
 * checkUpdateApp has a default body, which returns false without calling its callback.
 */
package com.ralbenex.accountservices.interfaces

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity

interface IInit {

    fun checkUpdateApp(activity: FragmentActivity, isKaKao: Boolean, data: ((Boolean) -> Unit)): Boolean {
        return  false
    }

    fun init(activity: Activity)

    fun init(context: Context)

    fun needAgreePrivacyInit(application: Application)

}
