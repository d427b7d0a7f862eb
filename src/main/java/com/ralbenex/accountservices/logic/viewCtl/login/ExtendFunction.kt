/*
 * Ends an account flow: it shows loading, waits for the VIP status query, then sets result 888 if
 * a device token exists or 887 otherwise, and finishes.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import account.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import device.DeviceInfo

fun BaseActivity.accountOperationFinish(accountViewModel: AccountViewModel) {
    showLoading(false)
    accountViewModel.queryVIPStatus {
        hideLoading()
        val token = DeviceInfo.getToken()
        if (!token.isNullOrEmpty()) {
            setResult(888)
        } else {
            setResult(887)
        }
        finish()
    }
}
