/*
 * Extends AccountManager with session and account operations, and fetchUserInfo returns a failed
 * result unless an implementation overrides it.
 */
package com.ralbenex.accountservices.manager

import com.ralbenex.accountservices.moudle.ResultModel

interface ExtendedAccountManager : AccountManager {

    suspend fun fetchUserInfo(): ResultModel {
        return ResultModel.failed()
    }

    suspend fun refreshSession()

    suspend fun fetchAccount(): ResultModel

    suspend fun logoutAccount()
}
