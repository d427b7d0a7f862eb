/*
 * Wires a login screen's button and code-request view to phone login through the view model. A
 * login tap validates the phone, then, depending on isEnabledFlag, checks the password or the code
 * and builds a deferred login call. That call runs at once if consent was already given, otherwise
 * only after the user confirms an agreement dialog. Successful logins toast the message and finish
 * through accountOperationFinish. init must run before either view reacts to taps.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import account.viewmodel.AccountViewModel
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dialog.AgreementDialog
import app.dialog.AgreementListener
import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import phone.PhoneValidator

class LoginController(
    val activity: BaseActivity,
    val accountViewModel: AccountViewModel
) {

    /**
     * Null until init, which also installs the click listeners that use it.
     */
    private var loginControllerView: LoginControllerView? = null

    fun init(loginControllerView: LoginControllerView) {

        this.loginControllerView = loginControllerView

        loginControllerView.loginButton.setOnClickListener {
            onLoginClick(loginControllerView, this, it)
        }

        // The code view is optional; when it is null, no code request is wired.
        loginControllerView.countdownView2?.setOnClickListener {
            onGetCodeClick(this, loginControllerView, it)
        }

    }

    private fun onLoginClick(
        loginControllerView: LoginControllerView, controller: LoginController, view: View
    ) {
        val phone = loginControllerView.getPhone()
        val code = loginControllerView.getCode()
        val accountPassword = loginControllerView.account

        if (PhoneValidator.isValidPhone(phone).not()) {
            activity.showToastRes(R.string.account_hint_phone_invalid)
            return
        }

        // Each branch returns from onLoginClick on empty input; otherwise its last expression, a
        // lambda, becomes loginOperate, so nothing is sent until consent is settled.
        val loginOperate: () -> Unit = when (loginControllerView.isEnabledFlag) {
            true -> {
                if (accountPassword.isEmpty()) {
                    activity.showToastRes(R.string.account_hint_password_empty)
                    return
                }
                {
                    activity.showLoading()
                    accountViewModel.loginWithPassword(
                        phone,
                        accountPassword
                    ) { isSuccess, message ->
                        activity.hideLoading()
                        // On failure only the loading indicator is hidden; no message is shown.
                        if (isSuccess) {
                            activity.showToast(message)
                            activity.accountOperationFinish(accountViewModel)
                        }
                    }
                }
            }

            else -> {
                if (code.isEmpty()) {
                    activity.showToastRes(R.string.account_hint_code_empty)
                    return
                }

                {
                    activity.showLoading()
                    accountViewModel.loginWithVerificationCode(phone, code) { isSuccess, message ->
                        activity.hideLoading()
                        if (isSuccess) {
                            activity.showToast(message)
                            activity.accountOperationFinish(accountViewModel)
                        }
                    }
                }
            }
        }

        if (accountPassword.isEmpty() && code.isEmpty()) {
            activity.showToastRes(R.string.account_hint_code_empty)
            return
        }

        // Without prior consent the agreement dialog is shown before logging in
        if (loginControllerView.isLoading) {
            loginOperate()
        } else {
            val agreementDialog = AgreementDialog().apply {
                setAgreementListener(object : AgreementListener{

                    override fun onConfirm() {
                        // isLoading serves as the consent flag, so later taps on the same view
                        // skip the dialog.
                        loginControllerView.isLoading = true
                        loginOperate()
                    }

                    // Cancelling leaves consent unset and sends nothing.
                    override fun onCancel() = Unit
                })
            }
            agreementDialog.show(activity.supportFragmentManager, "agreement")
        }
    }

    private fun onGetCodeClick(
        controller: LoginController, loginControllerView: LoginControllerView, view: View
    ) {
        val textView = view as TextView
        // Requests go out only while the view shows its get-code label; during a countdown the
        // label reads "Ns", so taps are ignored.
        if (textView.text == activity.getString(R.string.account_label_get_code)) {
            val phone = loginControllerView.getPhone()
            if (PhoneValidator.isValidPhone(phone).not()) {
                activity.showToastRes(R.string.account_hint_phone_invalid)
                return
            }
            activity.showLoading()
            accountViewModel.getVerificationCodeForLogin(phone) { isSuccess, message ->
                activity.hideLoading()

                if (isSuccess) {
                    activity.showToast(message)
                    // 60 second countdown before a new code can be requested
                    activity.lifecycleScope.launch {
                        var time = 60
                        while (time > 0) {
                            loginControllerView.countdownView2?.text = "${time}s"
                            delay(1000)
                            time--
                        }
                        loginControllerView.countdownView2?.text = activity.getString(R.string.account_label_get_code)
                    }
                }
            }
        }
    }
}
