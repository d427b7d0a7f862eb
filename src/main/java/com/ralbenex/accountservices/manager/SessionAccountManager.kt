/*
 * Adds one suspending session-account fetch to AccountManager.
 */
package com.ralbenex.accountservices.manager

import com.ralbenex.accountservices.moudle.ResultModel

interface SessionAccountManager : AccountManager {

    suspend fun fetchSessionAccount(): ResultModel
}
