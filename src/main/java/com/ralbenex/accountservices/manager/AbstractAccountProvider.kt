package com.ralbenex.accountservices.manager

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.ResultModel

/**
 * Defaults let subclasses override only what they support: queries return empty results and hooks
 * do nothing.
 */
abstract class AbstractAccountProvider : ExtendedAccountManager {
    /**
     * These fields stay null until a subclass sets them, so the getters below return null until
     * then.
     */
    @JvmField
    var accessToken: String? = null
    @JvmField
    var openId: String? = null
    @JvmField
    var userId: String? = null

    override suspend fun fetchAccount(): ResultModel = ResultModel.empty()

    override fun release() {}

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { /* no-op */ }

    override suspend fun refreshSession() {}

    override suspend fun queryAccountInfo(): ResultModel = ResultModel.empty()

    override suspend fun refreshAccount(): ResultModel = ResultModel.empty()

    override suspend fun invalidateSession(): ResultModel = ResultModel.empty()

    override fun launchAuth(activity: ComponentActivity) { /* no-op */ }

    override fun currentToken(): String? = userId
    override fun getOpenID(): String? = accessToken
    override fun currentOpenId(): String? = openId
}
