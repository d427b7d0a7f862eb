/*
 * Starts a one-tap login flow with the same structure as AliLoginController. A default privacy
 * config goes onto the shared AccountConfig. Each ServiceLoader-provided AccountHost is then
 * attached to the activity with two result listeners, and the controller is returned. A token that
 * arrives with code 1000 goes to loginWithToken. On success the host is detached before the
 * activity ends through accountOperationFinish or finish. setActivityResultListener reaches a host
 * only after startLogin has assigned loginService.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.app.Activity
import android.content.Intent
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

class LoginController2 {
    /**
     * Readable from outside but set only inside startLogin, where it ends as the last host loaded;
     * it is null until then.
     */
    var loginService: AccountHost? = null
        private set

    private var accountConfig: AliAccountConfig? = null

    fun startLogin(
        activity: Activity,
        accountViewModel: AccountViewModel,
        requestCode: Int,
        toBindPhone: () -> Unit,
    ): LoginController2 {
        // 初始化默认配置
        val accountConfig1 = AccountConfig.getInstance()
        // No login-button text is set here, unlike AliLoginController.
        val aliAccountConfig = this.accountConfig ?: AliAccountConfig().apply {
            setLayoutAndDelegate(R.layout.ali_login_auth, delegate = object : AccountDelegate {})
            setAppPrivacyOne(
                "《${activity.getString(R.string.privacy_one_name)}》",
                AccountConfig.getInstance().contractDisplayName
            )
            setAppPrivacyTwo("《${activity.getString(R.string.privacy_two_name)}》", AccountConfig.getInstance().privacyAgreementUrl)
            setAppPrivacyColors(android.graphics.Color.BLACK, activity.getColor(R.color.privacy_link))
        }
        accountConfig1.setAliConfig(aliAccountConfig)
        val accountHosts =
            ServiceLoader.load(AccountHost::class.java, LoginController2::class.java.classLoader)
        // With a single provider, loginService is that host; with several, the listeners of every
        // host detach only the last one.
        accountHosts.forEach {
            it.attach(activity)
            it.release()
            loginService = it

            it.setLogoutListener { reqCode, result ->
                result?.let {
                    when (reqCode) {
                        1000 ->{
                            val token = result.token()
                            token?.let {
                                accountViewModel.loginWithToken(token) { issuc, msg ->
                                    ToastUtils2.showToast(activity, msg, Toast.LENGTH_SHORT)
                                    // Detach comes before finishing here, the reverse of the order
                                    // in AliLoginController's bind path.
                                    if(issuc){
                                        loginService?.detach()
                                        if(activity is BaseActivity)
                                            activity.accountOperationFinish(accountViewModel)
                                        else
                                            activity.finish()
                                    }
                                }
                            }
                        }
                        // Codes 2005 and 1002 with a non-null result close the activity; a null
                        // result is ignored in every branch of both listeners.
                        2005,
                        1002-> {
                            loginService?.detach()
                            activity.finish()
                        }
                    }
                }
            }

            // Code 1002 closes the activity, and any other code only detaches the host.
            it.setLoginListener { reqCode, result ->
                result?.let {
                    when (reqCode) {
                        1002 -> {
                            loginService?.detach()
                            activity.finish()
                        }

                        else -> {
                            loginService?.detach()
                        }
                    }
                }
            }
        }
        // Returning this lets a caller chain setActivityResultListener right after startLogin.
        return this
    }

    /**
     * Must follow startLogin: before that, loginService is null and the listener is dropped
     * without effect, e.g. controller.startLogin(...).setActivityResultListener { req, res, data
     * -> }.
     */
    fun setActivityResultListener(onActivityResult: (Int, Int, Intent?) -> Unit) {
        loginService?.addResultListener(
            listener = onActivityResult
        )
    }
}
