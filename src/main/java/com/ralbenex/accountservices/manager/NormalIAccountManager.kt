/*
 * Loads session providers with ServiceLoader, keyed by loginType, and routes third-party calls to
 * them; password, verification-code and one-key logins go straight to LoginServices. Login data is
 * saved in AccountStore, and token-based calls read the token back from there, stopping early when
 * none is stored. Service replies are wrapped with ResultModel.fromBase, while a missing provider,
 * token or login reply gives ResultModel.empty().
 */
package com.ralbenex.accountservices.manager

import android.util.SparseArray
import androidx.activity.ComponentActivity
import account.login.AppServices
import account.login.LoginServices
import account.login.UserServices
import com.ralbenex.accountservices.moudle.ResultModel
import storage.AccountStore
import java.util.ServiceLoader

class NormalIAccountManager {
    @JvmField
    val providers: SparseArray<SessionAccountManager> = SparseArray()
    init {
        val loader: ServiceLoader<SessionAccountManager> = ServiceLoader.load(SessionAccountManager::class.java)
        // SparseArray.put replaces by key, so if two loaded providers share a loginType, only the
        // one loaded last is kept.
        for (p in loader) { providers.put(p.loginType, p) }
    }

    /**
     * Calls startLogin on every registered provider, in ascending loginType order, with the same
     * activity.
     */
    fun attachActivity(activity: ComponentActivity) {
        for (i in 0 until providers.size()) {
            val type = providers.keyAt(i)
            val provider = providers.valueAt(i)
            provider.startLogin(activity)
        }
    }

    suspend fun bindThirdPart(loginType: Int): ResultModel {
        // An unregistered loginType returns an empty result instead of failing.
        val provider = getProvider(loginType) ?: return ResultModel.empty()
        return provider.fetchSessionAccount()
    }

    /**
     * Checks indexOfKey first: a negative index means the key is absent, so null is returned; for
     * example, looking up 5 when only 1 and 2 are keys gives null.
     */
    fun findProvider(array: SparseArray<SessionAccountManager>, loginType: Int): SessionAccountManager? {
        val idx = array.indexOfKey(loginType)
        return if (idx >= 0) array.get(loginType) else null
    }

    fun getProvider(loginType: Int): SessionAccountManager? {
        return findProvider(providers, loginType)
    }

    suspend fun login(loginType: Int): ResultModel {
        val provider = getProvider(loginType) ?: return ResultModel.empty()
        // Only asks the provider for its current login status and does not start an interactive
        // login; a null status becomes an empty result.
        return provider.checkLoginStatus() ?: ResultModel.empty()
    }

    suspend fun loginWithAliOneKeyToken(token: String): ResultModel {
        val loginModel = LoginServices.loginWithAliOneKeyToken(token)
        if (loginModel == null) return ResultModel.empty()
        // Data is stored only when the reply carries it, but the whole reply is still wrapped, so
        // a failure status is passed back without saving anything.
        loginModel.data?.let { AccountStore.saveLoginData(it) }
        return ResultModel.fromBase(loginModel)
    }

    suspend fun loginWithPassword(phone: String, password: String, locationCode: String): ResultModel {
        val loginModel = LoginServices.loginWithPsd(phone, password, locationCode)
        if (loginModel == null) return ResultModel.empty()
        loginModel.data?.let { AccountStore.saveLoginData(it) }
        return ResultModel.fromBase(loginModel)
    }

    suspend fun loginWithVerificationCode(phone: String, verificationCode: String, locationCode: String): ResultModel {
        val loginModel = LoginServices.loginWithVerificationCode(phone, verificationCode, locationCode)
        if (loginModel == null) return ResultModel.empty()
        loginModel.data?.let { AccountStore.saveLoginData(it) }
        return ResultModel.fromBase(loginModel)
    }

    /**
     * Clears only local stored data and makes no server call.
     */
    suspend fun logout(): ResultModel {
        AccountStore.clear()
        return ResultModel.ok()
    }

    suspend fun queryMemState() {
        val token = AccountStore.token() ?: return
        // The reply is not returned, so any effect depends on UserServices itself.
        UserServices.getUserMemState(token)
    }

    suspend fun queryUserInfo() {
        val token = AccountStore.token() ?: return
        UserServices.getUserInfo(token)
    }

    suspend fun register(phone: String, password: String, verificationCode: String, locationCode: String): ResultModel {
        // Arguments are passed as phone, code, password, location, which differs from this
        // method's own parameter order.
        val model = LoginServices.register(phone, verificationCode, password, locationCode)
        return ResultModel.fromBase(model)
    }

    suspend fun resetPassword(phone: String, password: String, verificationCode: String, locationCode: String): ResultModel {
        // resetPsd takes locationCode first, so the arguments are reordered here.
        val model = UserServices.resetPsd(locationCode, phone, verificationCode, password)
        return ResultModel.fromBase(model)
    }

    suspend fun dispose() {
    }

    suspend fun unregister(): ResultModel {
        // Calls the server with the stored token but leaves AccountStore untouched, unlike
        // logout().
        val token = AccountStore.token() ?: return ResultModel.empty()
        val model = UserServices.logout(token)
        return ResultModel.fromBase(model)
    }

    suspend fun getVerificationCode(phone: String, type: String, locationCode: String): ResultModel {
        val model = AppServices.getMobileVerificationCode(phone, type, locationCode)
        return ResultModel.fromBase(model)
    }
}
