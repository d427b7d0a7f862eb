/*
 * Acts as the account provider for restoring Google purchases; its login type is taken from the
 * tag, which is 4 by default. fetchUserInfo suspends until BillingClientLifecycle reports
 * purchases. A non-empty list resolves to success, and an empty list or an error resolves to a
 * failed ResultModel. Without a billing instance, it falls back to the base provider.
 * logoutAccount only queries subscription purchases.
 */
package com.ralbenex.accountservices.google

import com.ralbenex.accountservices.manager.AbstractAccountProvider
import com.ralbenex.accountservices.moudle.ResultModel
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GoogleRestorer(var tag: Int = 4): AbstractAccountProvider() {
    override val loginType: Int get() {
        return tag
    }

    // The store signs nobody in (QuickLoginAct asks here): unavailable, never read as a signed-in user.
    override suspend fun checkLoginStatus() = ResultModel("-1", "One-click login is not available", false)

    override suspend fun logoutAccount() {
        BillingClientLifecycle.getInstance()?.querySubPurchases()
    }

    override suspend fun fetchUserInfo(): ResultModel {
        BillingClientLifecycle.getInstance()?.let {
            // A blank error message is replaced with the Restore Fail text.
            return suspendCancellableCoroutine { cancellableContinuation ->
                it.queryPurchasesWithCallbacks(
                    success = { it ->
                        if (it.isNotEmpty()) {
                            cancellableContinuation.resume(ResultModel.success())
                        }else{
                            cancellableContinuation.resume(ResultModel("-1", "Restore Fail", false))
                        }
                    },
                    error = {
                        cancellableContinuation.resume(
                            ResultModel("-1", it.ifBlank { "Restore Fail" }, false)
                        )
                    }
                )
            }
        }
        return super.fetchUserInfo()
    }

}
