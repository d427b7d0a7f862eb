/*
 * Connects a password-reset form to AccountViewModel. bindView attaches the click handlers, and
 * nothing runs until it has been called. The confirm handler checks the phone, password and code,
 * then calls resetPassword. The send-code handler requests a reset code and then runs a countdown
 * on the same button. The button's text holds the only state: a tap starts a request only while
 * the button shows the get-code label.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import account.viewmodel.AccountViewModel
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import phone.PhoneValidator

class ForgetPasswordController(
    val activity: BaseActivity,
    private val accountViewModel: AccountViewModel
) {

    fun bindView(forgetPSDControllerView: ForgetPSDControllerView) {


        forgetPSDControllerView.confirmButton.setOnClickListener {
            onLoginClick(forgetPSDControllerView)
        }

        forgetPSDControllerView.sendCodeButton.setOnClickListener {
            onSendCodeClick(it, forgetPSDControllerView)
        }
    }



    /**
     * The checks run in the order phone, password, code. The first one that fails shows its toast
     * and returns without sending a request. The loading indicator is hidden in the callback
     * whatever the result, and only on success does the screen go back.
     */
    private fun onLoginClick(forgetPSDControllerView: ForgetPSDControllerView) {

        val phoneNumber = forgetPSDControllerView.getPhone()
        val verificationCode = forgetPSDControllerView.getCode()
        val password = forgetPSDControllerView.password


        if (!PhoneValidator.isValidPhone(phoneNumber)) {
            activity.showToastRes(R.string.account_hint_phone_invalid)
            return
        }
        if (password.isEmpty()) {
            activity.showToastRes(R.string.account_hint_password_empty)
            return
        }

        if (verificationCode.isEmpty()) {
            activity.showToastRes(R.string.account_hint_code_empty)
            return
        }

        activity.showLoading()

        accountViewModel.resetPassword(phoneNumber, password, verificationCode) { success, message ->
            activity.hideLoading()
            activity.showToast(message)

            if (success) {
                activity.onBackPressedDispatcher.onBackPressed()
            }

        }
    }


    private fun onSendCodeClick(
        view: View?,
        forgetPSDControllerView: ForgetPSDControllerView
    ) {
        // The button text acts as a lock. While the countdown shows text such as "42s", it no
        // longer equals the get-code string, so repeated taps do nothing.
        if ((view as TextView).text == activity.getString(R.string.account_label_get_code)) {


            val phoneNumber = forgetPSDControllerView.getPhone()

            if (!PhoneValidator.isValidPhone(phoneNumber)) {
                activity.showToastRes(R.string.account_hint_phone_invalid)
                return
            }

            activity.showLoading()

            // On failure only the message is shown and the label stays unchanged, so the user can
            // tap again straight away.
            accountViewModel.getVerificationCodeForResetPsd(phoneNumber) { success, message ->
                activity.hideLoading()
                activity.showToast(message)

                if (success) {
                    // 60-second countdown on the button before another code can be requested
                    activity.lifecycleScope.launch {
                        // This runs in the activity's lifecycleScope, so the countdown is
                        // cancelled if the activity is destroyed partway through.
                        for (i in 60 downTo 1) {
                            forgetPSDControllerView.sendCodeButton?.text = "${i}s"
                            delay(1000)
                        }
                        // Restoring the get-code label is what lets the check above accept the
                        // next tap.
                        forgetPSDControllerView.sendCodeButton?.text = activity.getString(R.string.account_label_get_code)
                    }
                }
            }
        }
    }

}
