/*
 * Runs the quick-login flow: the activity attaches itself to AccountManagerDispatcher, shows a
 * QuickLoginDialog and closes once the user acts. The dialog's cancel button, not its confirm
 * button, runs the account query in a coroutine tied to the dialog's lifecycle. It then sets an
 * activity result from the returned code, and every branch dismisses the dialog and finishes.
 */
package com.ralbenex.accountservices.logic.quick

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.manager.AccountManagerDispatcher
import com.ralbenex.commonbase.base.act.BaseActivity

import kotlinx.coroutines.launch

import logging.Logger

import device.DeviceInfo

class QuickLoginAct : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before the dialog appears, so the dispatcher calls made from the dialog happen
        // with this activity attached.
        AccountManagerDispatcher.getInstance().attachActivity(this)

        val dialog = QuickLoginDialog(this)


        // Confirm closes the screen without querying and without setting a result.
        dialog.setConfirmListener {
            dialog.dismiss()
            finish()
        }
        dialog.setCancelListener { _ ->
            dialog.lifecycleScope.launch {
                this@QuickLoginAct.showLoading(true)

                val account =
                    AccountManagerDispatcher.getInstance().queryAccount()
                hideLoading()
                // A null account closes the screen with no result set.
                if (account == null) {
                    dialog.dismiss()
                    finish()
                    return@launch
                }
                Logger.log("test", "login result: ${account.code}")
                when (account.code) {
                    "1035" -> {
                        // On code 1035 with a bound phone, it binds with type 1 for native login
                        // and 0 otherwise, and sets 888 only when binding succeeds; without a
                        // bound phone it sets 889.
                        if (DeviceInfo.getBoundPhone() != null) {
                            val type =
                                if (AccountConfig.getInstance()
                                        .agreementConfig.isNativeLogin()
                                ) 1
                                else 0
                            val result =
                                AccountManagerDispatcher.getInstance().bindThirdPart(type)
                            if (result?.ifSuccess == true) {
                                setResult(888)
                            }

                            dialog.dismiss()
                            finish()
                        } else {
                            setResult(889)
                            dialog.dismiss()
                            finish()
                        }

                    }

                    else -> {
                        // Any other code sets 888 only when ifSuccess is true, and both cases
                        // close the screen.
                        if (account.ifSuccess) {
                            setResult(888)
                            dialog.dismiss()
                            finish()
                        } else {
                            dialog.dismiss()
                            finish()
                        }

                    }
                }
            }
        }
        dialog.show()
    }

    companion object {

    }

    override fun getLayoutId(): Int = 0

    override fun onFirstResume() {

    }

}
