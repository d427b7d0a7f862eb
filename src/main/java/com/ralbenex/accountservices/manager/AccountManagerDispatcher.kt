/*
 * Routes account operations either to an optional ExtendedAccountManager found through
 * ServiceLoader or to a built-in NormalIAccountManager, both held by one lazily created shared
 * instance. The provider is looked up once at construction and is not reassigned afterwards. For
 * login, binding, lookup and activity results, an integer delegate tag is compared with
 * provider.loginType: a match goes to the provider and anything else goes to dataSource. Preload,
 * preloadAll and unregister check AccountConfig.isAnalyticsEnabled, and the provider answers only
 * when that flag is off. Registration, password, code and reset calls go straight to dataSource,
 * and bind-status calls go to UserServices, keyed by device id.
 */
package com.ralbenex.accountservices.manager

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.ComponentActivity
import account.login.UserServices
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.BindPhoneModel
import com.ralbenex.accountservices.moudle.BindStatusModel
import com.ralbenex.accountservices.moudle.ResultModel
import java.util.ServiceLoader
import logging.Logger
import device.DeviceInfo

class AccountManagerDispatcher {
    /*
    * 如果注册了 ExtendedAccountManager 则优先使用它，否则使用 dataSource
    * */
    private var provider: ExtendedAccountManager?

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AccountManagerDispatcher? = null

        // Double-checked locking. The second null check inside the lock stops two threads that
        // both passed the first check from each creating an instance, and @Volatile makes the
        // write visible to other threads.
        fun getInstance(): AccountManagerDispatcher {
            if (instance == null) {
                synchronized(AccountManagerDispatcher::class.java) {
                    if (instance == null) {
                        instance = AccountManagerDispatcher()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Always non-null, so it serves as the fallback whenever no provider exists or the delegate
     * tag does not match.
     */
    private var dataSource = NormalIAccountManager()

    init {
        val loader = ServiceLoader.load(
            ExtendedAccountManager::class.java,
            AccountManagerDispatcher::class.java.classLoader
        )
        // If several implementations are registered, the first one in loader order wins. If none
        // are registered, the value is null, every provider?. call below is skipped, and the
        // dataSource paths are used.
        provider = loader.toList().firstOrNull()
    }


    /**
     * 还原内存中数据, 如果实现侧提供了 ExtendedAccountManager 则优先使用它, 否则使用 dataSource。
     */
    suspend fun restoreMem(): ResultModel {
        // This is null both when there is no provider and when the provider has no user info.
        // Either way, dataSource is disposed and an empty result is returned.
        val fromProvider = provider?.fetchUserInfo()

        return if (fromProvider == null) {
            dataSource.dispose()

            ResultModel.empty()
        } else {
            fromProvider
        }
    }


    /**
     * 如果未启用 isAnalyticsEnabled 且实现侧提供了 ExtendedAccountManager, 则使用实现侧, 否则使用 dataSource 的方法
     *
     **/
    suspend fun preload() {
        // The provider is called only when analytics is disabled and a provider exists. The early
        // return then skips dataSource entirely; otherwise dataSource.queryMemState runs.
        if (AccountConfig.getInstance().isAnalyticsEnabled.not()) {
            provider?.let {
                it.logoutAccount()
                return
            }
        }

        dataSource.queryMemState()
    }

    /*
     * 初始化, 规则同 preload
     */
    suspend fun preloadAll() {

        if (AccountConfig.getInstance().isAnalyticsEnabled.not()) {
            provider?.let {
                it.refreshSession()
                return
            }
        }

        dataSource.queryUserInfo()
    }

    fun attachActivity(activity: ComponentActivity) {
        // Both receive the activity, unlike the either-or routing used elsewhere.
        provider?.startLogin(activity)
        dataSource.attachActivity(activity)
    }

    /*
     * 注册
     **/
    suspend fun sendWithCredential(
        mobile: String,
        code: String,
        password: String,
        companyCode: String,
    ): ResultModel {
        return dataSource.register(mobile, code, password, companyCode)
    }


    /*
    * @param delegate 服务商标签，用于区分三方服务
    * */
    suspend fun login(delegate: Int): ResultModel {
        // With no provider, the left side is null and never equals an Int, so the call falls
        // through to dataSource. For example, with loginType 3, delegate 3 calls checkLoginStatus,
        // while delegate 2 calls dataSource.login(2).
        return if (provider?.loginType == delegate) {
            return provider?.checkLoginStatus() ?: ResultModel.empty()
        } else {
            dataSource.login(delegate)
        }
    }

    /*
    * 查询账户数据
    * */
    suspend fun queryAccount(): ResultModel? {
        // Without a provider this returns null, and dataSource is never asked.
        return provider?.checkLoginStatus()
    }


    /*
    * 绑定三方账户
    * @param delegate 服务商类型
    * */
    suspend fun bindThirdPart(delegate: Int): ResultModel? {
        Logger.log("bindThirdPart!!! tag:${delegate}")
        return if (provider?.loginType == delegate) {
            return provider?.fetchAccount() ?: ResultModel.empty()
        } else {
            dataSource.bindThirdPart(delegate)
        }
    }

    /*
    *  获取指定类型的服务商
    *
    *  @param delegate 服务商类型
    * */
    fun findDelegate(delegate: Int): AccountManager? {
        return if (provider?.loginType == delegate) {
            provider
        } else {
            dataSource.getProvider(delegate)
        }
    }


    /*
    *   退出登录
    * */
    suspend fun logout(): ResultModel {
        // With no provider, this step counts as success. A null refreshToken result is replaced by
        // ResultModel.empty(), whose ifSuccess decides the outcome. dataSource.logout runs only if
        // this step succeeded.
        var success = provider?.let { (it.refreshToken() ?: ResultModel.empty()).ifSuccess } ?: true
        if (success) {
            success = dataSource.logout().ifSuccess
        }

        // The code is "1" whether or not logout succeeded; only the message and the flag differ.
        return ResultModel("1", if (success) "退出登录成功" else "退出登录失败", success)
    }

    suspend fun request(
        delegate: Int,
        mobile: String? = null,
        code: String? = null,
        token: String? = null
    ): ResultModel? {
        // An unmatched delegate yields an empty result rather than null.
        val request = findDelegate(delegate) ?: return ResultModel.empty()

        // A token takes priority. Otherwise, a null mobile or code is sent as an empty string.
        return if (token != null) {
            request.loginWithToken(token)
        } else {
            request.loginWithCode(mobile.orEmpty(), code.orEmpty())
        }
    }

    fun stop() {
        provider?.logout()
    }

    /*
    *  解绑
    * */
    suspend fun unregister(): ResultModel {
        // The provider is called even when analytics is enabled, and its result is then discarded
        // in favour of dataSource.unregister.
        val extendRes = provider?.refreshUserInfo()
        if (AccountConfig.getInstance().isAnalyticsEnabled.not()) {
            return extendRes ?: ResultModel.empty()
        }

        val result = dataSource.unregister()

        return result
    }

    suspend fun sendSingle(token: String): ResultModel {
        return dataSource.loginWithAliOneKeyToken(token)
    }

    /*
     * 获取验证码
     *  @param type 验证码类型
     **/
    suspend fun sendWithParams(mobile: String, type: String, code: String): ResultModel {
        return dataSource.getVerificationCode(mobile, type, code)
    }

    /*
    * 密码登录
    * */
    suspend fun sendAuthRequest(
        mobile: String,
        pwd: String,
        code: String
    ): ResultModel {
        return dataSource.loginWithPassword(mobile, pwd, code)
    }

    /*
    * 验证码登录
    * */
    suspend fun sendTriple(mobileNo: String, code: String, pwd: String): ResultModel {
        return dataSource.loginWithVerificationCode(mobileNo, code, pwd)
    }


    /*
    * 重置密码
    * */
    suspend fun sendWithExtraCredential(
        mobile: String, code: String, password: String, companyCode: String
    ): ResultModel {
        return dataSource.resetPassword(mobile, code, password, companyCode)
    }


    /*
    * 获取类型为 1 的验证码
    * */
    suspend fun createOrderTypeOne(
        mobile: String, code: String
    ): ResultModel {
        // This and the wrappers below differ only in the fixed type string passed to
        // sendWithParams.
        return sendWithParams(mobile, "1", code)
    }

    /*
    * 获取类型为 3 的验证码
    * */
    suspend fun sendTypeThree(
        mobile: String, code: String
    ): ResultModel {
        return sendWithParams(mobile, "3", code)
    }


    /*
    * 获取类型为 4 的验证码
    * */
    suspend fun sendTypeFour(
        mobile: String, code: String
    ): ResultModel {
        return sendWithParams(mobile, "4", code)
    }


    /*
    * 获取类型为 5 的验证码
    * */
    suspend fun sendTypeFive(
        mobile: String, code: String
    ): ResultModel {
        return sendWithParams(mobile, "5", code)
    }


    /*
    * 获取类型为 6 的验证码
    * */
    suspend fun sendTypeSix(
        mobile: String, code: String
    ): ResultModel {
        return sendWithParams(mobile, "6", code)
    }


    /*
    * 获取当前是否绑定账号
    * */
    suspend fun getBindStatus(): BindStatusModel? {
        val deviceId = DeviceInfo.getDeviceId()

        // Without a device id, UserServices is not called at all.
        if (deviceId == null) {
            return null
        }

        return UserServices.getBindAccountStatus(deviceId)

    }

    /*
    * 更新手机信息
    * */
    suspend fun updateBindPhone(
        mobile: String?, code: String?, mobileCode: String?
    ): BindPhoneModel? {
        var deviceId = DeviceInfo.getDeviceId()
        if (null == deviceId) {
            return null
        }
        // Null arguments are sent as empty strings.
        return UserServices.updateBindPhone(deviceId, mobile.orEmpty(), code.orEmpty(), mobileCode.orEmpty())
    }

    /*
    * post result
    * */
    fun onActivityResult(delegate: Int, requestCode: Int, resultCode: Int, data: Intent?) {
        // This uses the same routing as findDelegate, and an unmatched delegate is silently
        // ignored.
        findDelegate(delegate)?.onActivityResult(requestCode, resultCode, data)
    }
}
