/*
 * Runs a login through the view model when invoked as a function. On success it ends the screen;
 * on error code "1035" it detaches the login service and calls onDone. Every outcome toasts the
 * returned message.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import account.viewmodel.AccountViewModel
import android.app.Activity
import android.widget.Toast
import com.ralbenex.commonbase.base.act.BaseActivity
import utils.ToastUtils2

class AliLoginAction : () -> Unit {

    /**
     * All four must be assigned before invoke.
     */
    lateinit var accountViewModel: AccountViewModel
    lateinit var activity: Activity
    lateinit var onDone: () -> Unit
    lateinit var loginController2: LoginController2

    override fun invoke() {
        accountViewModel.login { isSuccess, message, code ->
            if (isSuccess) {
                if (activity is BaseActivity) {
                    (activity as BaseActivity).accountOperationFinish(accountViewModel)
                } else {
                    activity.finish()
                }
            } else if (code == "1035") {
                loginController2.loginService?.detach()
                onDone()
            }
            ToastUtils2.show(activity, message, Toast.LENGTH_SHORT)
        }
    }
}
