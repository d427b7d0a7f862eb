/*
 * Handles this module's IInit hooks. Activity init preloads account data, and checkUpdateApp
 * checks for a newer app version unless the purchase config reports isAs. One UpdateDelegate is
 * kept per LogicInit. The update info is fetched off the main thread and the result is delivered
 * through the callback.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.manager.AccountManagerDispatcher
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class LogicInit : IInit {

    override fun needAgreePrivacyInit(application: Application) {

    }

    override fun init(context: Context) {

    }

    override fun init(activity: Activity) {
        // Only a ComponentActivity has a lifecycleScope. The preloads run in order and are
        // cancelled when that activity is destroyed.
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch {
                AccountManagerDispatcher.getInstance().preloadAll()
                AccountManagerDispatcher.getInstance().preload()
            }
        }
    }

    private var updateDelegate: UpdateDelegate? = null

    /**
     * Returns false when this check is skipped because of isAs. Otherwise returns true, and any
     * result arrives later through data.
     */
    override fun checkUpdateApp(
        activity: FragmentActivity, showDialog: Boolean, data: (needUpdate: Boolean) -> Unit
    ): Boolean {
        if (AccountConfig.getInstance().purchaseConfig.isAs()) {
            Logger.log("as has hw, so return goto hw check ")
            return false
        }
        Logger.log("as check version ")
        if (updateDelegate == null) {
            // The delegate is created with the first activity passed in and is reused on later
            // calls.
            updateDelegate = UpdateDelegate(activity)
        }
        if (updateDelegate?.isDownloadNotificationActive() == true) {
            // While a download notification is active, data is never invoked.
            return true
        }
        // data and the dialog call run on an IO thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val checkAppInfo = updateDelegate?.fetchCheckAppInfo()
            if (checkAppInfo != null && checkAppInfo.data?.isUpdate() == 1) {
                // Example: a lastVersion of 105 against app version code 104 means an update is
                // needed. A missing lastVersion becomes 0, which reports false.
                val targetVersion = checkAppInfo.data?.lastVersion?.toInt() ?: 0
                val appVersion = AppUtils.getAppVersionCode()
                val needUpdate = targetVersion > appVersion
                if (needUpdate) {
                    data.invoke(true)
                    if (showDialog) {
                        updateDelegate?.showUpdateDialog(checkAppInfo)
                    }
                } else {
                    data.invoke(false)
                }
            } else {
                data.invoke(false)
            }
        }
        return true
    }
}
