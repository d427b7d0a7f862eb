/*
 * Hooks the Google store module into app startup: context init turns analytics off in the shared
 * AccountConfig, and the privacy-agreed hook creates the BillingClientLifecycle for the
 * application if needed and starts its connection.
 */
package com.ralbenex.accountservices.google

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.interfaces.IInit

class GoogleInitializer: IInit {
    override fun init(activity: Activity) {

    }

    override fun init(context: Context) {
        AccountConfig.getInstance().isAnalyticsEnabled = false

    }

    override fun checkUpdateApp(fragment: FragmentActivity, force: Boolean, callback: (Boolean) -> Unit): Boolean {

        // The update check is left to the IInit default.
        return super.checkUpdateApp(fragment, force, callback)

    }

    override fun needAgreePrivacyInit(application: Application) {
        application?.let { app ->

            com.ralbenex.accountservices.google.BillingClientLifecycle.getOrCreate(app).startConnection()

        }

    }
}
