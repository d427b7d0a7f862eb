/*
 * Drives a form, built on ThirdLoginPanelView, that changes the bound phone number. A send-code
 * tap asks AccountViewModel for a code, and a submit tap calls updateBindPhone with the phone and
 * code. Both requests show the activity's loading indicator before the call and hide it in the
 * callback. Only a successful update passes the view model to accountOperationFinish, and the
 * server message is shown in every case.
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

class UpdatePhoneController(
    val activity: BaseActivity,
    val accountViewModel: AccountViewModel
) {

    /**
     * getBindButton submits the update and titleView requests a code. titleView's text also holds the
     * countdown state.
     */
    fun bindView(updatePhoneControllerView: ThirdLoginPanelView) {

        updatePhoneControllerView.getBindButton().setOnClickListener {
            onUpdateClick(updatePhoneControllerView)
        }

        updatePhoneControllerView.getTitleView().setOnClickListener {
            onSendCodeClick(it, updatePhoneControllerView)
        }


    }


    /**
     * The checks stop at the first problem, an invalid phone before an empty code. Each failure
     * shows its own toast and sends no request.
     */
    private fun onUpdateClick(updatePhoneControllerView: ThirdLoginPanelView) {


        val phoneNumber = updatePhoneControllerView.getPhone()
        val verificationCode = updatePhoneControllerView.getCode()


        if (!PhoneValidator.isValidPhone(phoneNumber)) {
            activity.showToastRes(R.string.account_hint_phone_invalid)
            return
        }
        if (verificationCode.isEmpty()) {
            activity.showToastRes(R.string.account_hint_code_empty)
            return
        }

        activity.showLoading()

        accountViewModel.updateBindPhone(mobile = phoneNumber, code = verificationCode) { success, message ->
            activity.hideLoading()

            // The message toast comes after this branch, so it is shown on both success and
            // failure.
            if (success) {
                activity.accountOperationFinish(accountViewModel)
            }
            activity.showToast(message)
        }

    }


    private fun onSendCodeClick(view: View?, updatePhoneControllerView: ThirdLoginPanelView) {
        // Passes only while the label equals R.string.account_label_get_code. During the countdown it
        // reads "Ns", so repeat taps do nothing.
        if ((view as TextView).text == activity.getString(R.string.account_label_get_code)) {

            val phoneNumber = updatePhoneControllerView.getPhone()

            if (!PhoneValidator.isValidPhone(phoneNumber)) {
                activity.showToastRes(R.string.account_hint_phone_invalid)
                return
            }

            activity.showLoading()

            // A failed request leaves the label as the get-code string, so the next tap passes the
            // check again.
            accountViewModel.getVerificationCodeForUpdatePhone(phoneNumber) { success, message ->
                activity.hideLoading()
                activity.showToast(message)

                if (success) {
                    // 60-second countdown on the button before another code can be requested
                    activity.lifecycleScope.launch {
                        // Each step rewrites the title view's text. After the last step, the reset
                        // to the get-code string lets the check above accept a tap again.
                        for (i in 60 downTo 1) {
                            updatePhoneControllerView.getTitleView().text = "${i}s"
                            delay(1000)
                        }
                        updatePhoneControllerView.getTitleView().text = activity.getString(R.string.account_label_get_code)
                    }
                }
            }
        }
    }



}
