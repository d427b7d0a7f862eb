/*
 * Drives password registration for a PasswordControllerView. bind wires the register button and
 * the countdown view to two handlers. The countdown handler checks the phone, requests a
 * registration code and runs a 60-second countdown. The register handler checks phone, code and
 * password and shows the agreement dialog until view.isLoading is set. It then registers and at
 * once logs in with the same phone and password.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseActivity
import app.dialog.AgreementDialog
import app.dialog.AgreementListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.LoadingDialog
import phone.PhoneValidator
import account.viewmodel.AccountViewModel

/**账号密码注册逻辑实现*/
class RegisterController(val activity: BaseActivity, val accountViewModel: AccountViewModel) {
    private var registerControllerView: PasswordControllerView? = null

    fun bind(registerControllerView: PasswordControllerView) {
        this.registerControllerView = registerControllerView

        registerControllerView.registerButton.setOnClickListener {
            onRegisterClick(registerControllerView, this)
        }
        registerControllerView.countdownView.setOnClickListener {
            onLoginClick(this, registerControllerView)
        }

    }

    /**
     * The checks run in the order phone, code, password and stop at the first failure with its
     * toast, so nothing reaches the view model until all three pass.
     */
    private fun onRegisterClick(view: PasswordControllerView, it: RegisterController) {
        val code = view.getCode()
        val phone = view.getPhone()
        val password = view.password
        if (!PhoneValidator.isValidPhone(phone)) {
            activity.showToastRes(R.string.account_phone_invalid)
            return
        }
        if (code.isEmpty()) {
            activity.showToastRes(R.string.account_code_empty)
            return
        }
        if (password.isEmpty()) {
            activity.showToastRes(R.string.account_password_empty)
            return
        }

        // Kept as a lambda so the already-accepted path and the agreement confirm path run the
        // same steps. A register failure shows its message, while a success chains into a password
        // login whose message is always shown.
        val action: () -> Unit = {
            LoadingDialog.show(it.activity)
            accountViewModel.register(phone, password, code) { res, msg ->
                activity.hideLoading()
                if (res) {
                    accountViewModel.loginWithPassword(phone, password) { res, msg ->
                        activity.showToast(msg)
                        if (res) {
                            it.activity.accountOperationFinish(it.accountViewModel)
                        }
                    }
                } else {
                    activity.showToast(msg)
                }
            }
        }

        // view.isLoading records that the agreement was accepted, so once it is true the dialog is
        // skipped. Cancelling leaves it false, so the next tap asks again.
        if (view.isLoading) {
            action.invoke()
        } else {
            val fragment = AgreementDialog()
            fragment.setAgreementListener(object : AgreementListener {
                override fun onConfirm() {
                    view.isLoading = true
                    action.invoke()
                }

                override fun onCancel() {

                }
            })
            fragment.show(it.activity.supportFragmentManager, "agreement")
        }

    }

    private fun onLoginClick(it: RegisterController, view: PasswordControllerView) {
        val tv = view.countdownView
        // Taps act only while the label shows the get-code text, so taps during a countdown, when
        // the label reads for example "42s", are ignored.
        if (tv.text == activity.getString(R.string.account_get_code)) {
            val phone = view.getPhone()
            if (!PhoneValidator.isValidPhone(phone)) {
                activity.showToastRes(R.string.account_phone_invalid)
                return
            }
            LoadingDialog.show(it.activity)
            accountViewModel.getVerificationCodeForRegister(phone) { res, msg ->
                activity.hideLoading()
                activity.showToast(msg)
                if (res) {
                    // Launched in the activity's lifecycleScope, so the countdown ends if the
                    // activity is destroyed. It takes 60 one-second steps and then restores the
                    // label, which re-enables requests.
                    activity.lifecycleScope.launch {
                        for (i in 60 downTo 1) {
                            view.countdownView.text = "${i}s"
                            delay(1000)
                        }
                        view.countdownView.text = activity.getString(R.string.account_get_code)
                    }
                }
            }
        }
    }

}
