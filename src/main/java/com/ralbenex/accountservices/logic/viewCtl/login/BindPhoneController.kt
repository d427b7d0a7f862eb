/*
 * Drives a bind-phone screen: init wires the view's two buttons to handlers that read input
 * through BindPhoneView and call AccountViewModel. Sending a code starts a 60-second countdown on
 * the send button's own text, and that text also guards against repeated sends. Binding needs a
 * valid phone and a non-empty code and shows loading around the request. On success it hands the
 * view model to accountOperationFinish.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import phone.PhoneValidator
import account.viewmodel.AccountViewModel

class BindPhoneController(
    val activity: BaseActivity,
    val accountViewModel: AccountViewModel
) {

    fun init(
        bindPhoneControllerView: BindPhoneView
    ) {
        // 绑定按钮
        bindPhoneControllerView.getBindButton().setOnClickListener {
            onBindClick(bindPhoneControllerView, this, it)
        }
        // 获取验证码按钮
        bindPhoneControllerView.getSendCodeButton().setOnClickListener {
            onSendCodeClick(this, bindPhoneControllerView, it)
        }
    }

    private fun onSendCodeClick(
        bindPhoneController: BindPhoneController,
        bindPhoneView: BindPhoneView,
        view: View
    ) {
        val tv = view as TextView
        // 发送校验码
        if (tv.text == bindPhoneController.activity.getString(R.string.get_code)) {
            val phone = bindPhoneView.getPhone()
            if (!PhoneValidator.isValidPhone(phone)) {
                activity.showToastRes(R.string.phone_invalid)
                return
            }

            activity.showLoading()
            accountViewModel.getVerificationCodeForBindPhone(phone) { success, msg ->
                activity.hideLoading()
                activity.showToast(msg)
                if (success) {
                    // Runs in the activity's lifecycleScope, so the countdown stops if the
                    // activity is destroyed. t goes from 60 down to 1, showing 60s to 1s over
                    // about 60 seconds. The label is then restored, which allows sending again.
                    bindPhoneController.activity.lifecycleScope.launch {
                        var t = 60
                        while (t > 0) {
                            bindPhoneView.getSendCodeButton().text = "${t}s"
                            delay(1000)
                            t--
                        }
                        bindPhoneView.getSendCodeButton().text = bindPhoneController.activity.getString(R.string.get_code)
                    }
                }
            }
        }
    }

    private fun onBindClick(bindPhoneView: BindPhoneView, bindPhoneController: BindPhoneController, view: View?) {
        val phone = bindPhoneView.getPhone()
        val code = bindPhoneView.getCode()
        // 校验数据
        if (!PhoneValidator.isValidPhone(phone)) {
            activity.showToastRes(R.string.phone_invalid)
            return
        }

        if (code.isEmpty()) {
            activity.showToastRes(R.string.code_empty)
            return
        }
        // 绑定流程
        activity.showLoading()
        accountViewModel.bindPhone(phone, code) { success, msg ->
            activity.hideLoading()
            if(success){
                bindPhoneController.activity.accountOperationFinish(accountViewModel)
            }
            // The message toast shows on both success and failure; on success it comes after
            // accountOperationFinish.
            bindPhoneController.activity.showToast(msg)
        }
    }


}
