/*
 * Wires a fast-login screen and runs login through AccountViewModel. A tap logs in directly when
 * loginState is true. Otherwise an AgreementDialog must be confirmed first, and confirming sets
 * loginState to true so later taps skip it. A failed login with code "1035" is forwarded to the
 * view's onBindPhoneRequired, and success calls accountOperationFinish.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.commonbase.base.act.BaseActivity
import app.dialog.AgreementDialog
import app.dialog.AgreementListener
import account.viewmodel.AccountViewModel

class FastLoginController(
    val activity: BaseActivity,
    val accountViewModel: AccountViewModel
) {


    /**
     * Set by init and read by doLogin; if init has not run, the bind-phone callback is skipped.
     */
    private var view: FastLoginView? = null

    fun init(
        fastLoginControllerView: FastLoginView
    ) {
        this.view = fastLoginControllerView

        // 一键登录按钮
        fastLoginControllerView.getLoginButton().setOnClickListener {
            onLoginClick(this, it)
        }
        // 其他登录方式按钮
        fastLoginControllerView.getOtherLoginButton()?.let {
            AccountConfig.getInstance().isAnalyticsEnabled
            // Hidden here; its click forwards to the view's onOtherLoginClick.
            it.setVisibility(View.GONE)
            it.setOnClickListener { onOtherLoginClick(fastLoginControllerView, it) }
        }
    }

    private fun onOtherLoginClick(baseLoginView: FastLoginView, view: View) {
        baseLoginView.onOtherLoginClick()
    }

    private fun onLoginClick(loginController: FastLoginController, view: View) {


        if (loginController.accountViewModel.loginState.value == true) {
            doLogin()
        } else {
            val dialog = AgreementDialog()
            dialog.setAgreementListener(object : AgreementListener {
                // Cancelling leaves loginState unchanged, so the dialog appears again on the next
                // tap.
                override fun onCancel() {
                }

                override fun onConfirm() {
                    loginController.accountViewModel.loginState.value = true
                    doLogin()
                }
            })
            dialog.show(loginController.activity.supportFragmentManager, "agreement")
        }

    }

    // 登录流程
    fun doLogin() {
        // Calling this directly skips the agreement check. Loading is hidden inside the callback
        // before the result is inspected, and the message toast shows in every case.
        activity.showLoading()
        this.accountViewModel.login { success, msg, code ->
            activity.showToast(msg)
            activity.hideLoading()
            // 登录结果
            if (!success) {
                if (code == "1035") {
                    view?.onBindPhoneRequired()
                }
            } else {
                activity.accountOperationFinish(accountViewModel)
            }
        }
    }


}
