/*
 * Gives ExtendedAccountManager a base where every suspend call returns ResultModel.empty() and the
 * login and activity hooks do nothing, so a subclass overrides only what it supports. The token,
 * OpenID and phone getters read from three public mutable fields that a subclass or caller must
 * fill in first.
 */
package com.ralbenex.accountservices.manager

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.ResultModel

abstract class AbstractAccountProvider : ExtendedAccountManager {
    @JvmField
    var accessToken: String? = null
    @JvmField
    var openId: String? = null
    @JvmField
    var userId: String? = null

    override suspend fun fetchAccount(): ResultModel = ResultModel.empty()

    override fun logout() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { /* no-op */ }

    override suspend fun refreshSession() {}

    override suspend fun checkLoginStatus(): ResultModel = ResultModel.empty()

    override suspend fun refreshToken(): ResultModel = ResultModel.empty()

    override suspend fun refreshUserInfo(): ResultModel = ResultModel.empty()

    override fun startLogin(activity: ComponentActivity) { /* no-op */ }

    override val token: String? get() = accessToken
    override fun getOpenID(): String? = openId
    /**
     * Phone is served from userId, so it stays null until userId is set.
     */
    override val phone: String? get() = userId
}
