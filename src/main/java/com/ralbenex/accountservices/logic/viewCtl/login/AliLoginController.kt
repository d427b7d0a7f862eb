/*
 * Starts a one-tap phone binding flow. It builds a login-page config with two privacy links and
 * stores it on the shared AccountConfig. It then loads every AccountHost implementation through
 * ServiceLoader and attaches each to the activity with two result listeners. A token that arrives
 * with result code 1000 goes to the view model's bindPhone, and success ends the account
 * operation. Every path that closes the activity also detaches the host held in loginService.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.app.Activity
import android.widget.Toast
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.manager.AccountDelegate
import com.ralbenex.accountservices.manager.AccountHost
import com.ralbenex.accountservices.manager.AliAccountConfig
import com.ralbenex.commonbase.base.act.BaseActivity
import java.util.ServiceLoader
import toast.ToastUtils2
import account.viewmodel.AccountViewModel

class AliLoginController {

    /**
     * Holds the last host visited by the loop in startLogin; listeners read it only when they
     * fire, so detach acts on that host.
     */
    private var loginService: AccountHost? = null

    /**
     * Only read, never assigned here; while it is null, startLogin builds a fresh default config
     * on every call.
     */
    private var accountConfig: AliAccountConfig? = null

    fun startLogin(
        activity: Activity,
        accountViewModel: AccountViewModel,
        requestCode: Int
    ) {
        // 初始化默认配置
        val accountConfig1 = AccountConfig.getInstance()
        val aliAccountConfig = accountConfig ?: AliAccountConfig().apply {
            setLayoutAndDelegate(R.layout.ali_login_auth, delegate = object : AccountDelegate {})

            setLogBtnText("本机号码一键绑定")
            setAppPrivacyOne(
                "《${activity.getString(R.string.privacy_one_name)}》",
                AccountConfig.getInstance().contractDisplayName
            )
            setAppPrivacyTwo("《${activity.getString(R.string.privacy_two_name)}》", AccountConfig.getInstance().privacyAgreementUrl)
            setAppPrivacyColors(android.graphics.Color.BLACK, activity.getColor(R.color.privacy_link))
        }
        // The config is stored before any host is loaded, so it is already in place when attach
        // runs.
        accountConfig1.setAliConfig(aliAccountConfig)
        val accountHosts =
            ServiceLoader.load(AccountHost::class.java, AliLoginController::class.java.classLoader)
        accountHosts.forEach {
            it.attach(activity)
            it.release()
            loginService = it
            it.setLogoutListener { reqCode, result ->
                result?.let {
                    when (reqCode) {
                        // Code 1000 with a null token does nothing. A failed bind only shows the
                        // toast and leaves the host attached.
                        1000 -> {
                            val token = result.token()
                            token?.let {
                                accountViewModel.bindPhone(token) { success, msg ->
                                    ToastUtils2.showToast(activity, msg, Toast.LENGTH_SHORT)
                                    if (success) {
                                        // A BaseActivity gets accountOperationFinish with the view
                                        // model; any other activity is simply finished.
                                        if (activity is BaseActivity) {
                                            activity.accountOperationFinish(accountViewModel)
                                        } else
                                            activity.finish()
                                        loginService?.detach()
                                    }
                                }
                            }
                        }

                        2005,
                        1002 -> {
                            activity.finish()
                            loginService?.detach()
                        }

                    }
                }
            }

            // Only a non-null result is handled: code 1002 closes the activity, and any other code
            // just detaches the host.
            it.setLoginListener { reqCode, result ->
                result?.let {
                    when (reqCode) {
                        1002 -> {
                            activity.finish()
                            loginService?.detach()
                        }

                        else -> {
                            loginService?.detach()
                        }
                    }
                }
            }
        }
    }

}
