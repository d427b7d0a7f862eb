/*
 * Defines an account manager whose phone-binding helpers check the stored open ID, phone and
 * token, then call the remote bind service and persist the returned login data. Both loginWithCode
 * and loginWithToken go through bindPhone, which hands the service's model to handleLoginResult.
 */
package com.ralbenex.accountservices.manager

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.LoginModel
import com.ralbenex.accountservices.moudle.ResultModel
import device.DeviceInfo
import account.login.LoginServices

interface AccountManager {
    val loginType: Int

    val token: String?

    val phone: String?

    fun getOpenID(): String?

    fun startLogin(activity: ComponentActivity)

    fun logout()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    suspend fun checkLoginStatus(): ResultModel

    suspend fun refreshToken(): ResultModel

    suspend fun refreshUserInfo(): ResultModel

    suspend fun loginWithCode(phone: String, code: String): ResultModel {
        // If any stored value is null, the call returns a failed result before the service is
        // contacted.
        val openId = getOpenID() ?: return ResultModel.failed()
        val mobile = this.phone ?: return ResultModel.failed()
        val userToken = token ?: return ResultModel.failed()

        AccountConfig.getInstance().placeholderConfig

        return bindPhone(openId, mobile, userToken, phone, code)
    }

    suspend fun loginWithToken(token: String): ResultModel {
        val openId = getOpenID() ?: return ResultModel.failed()
        val mobile = this.phone ?: return ResultModel.failed()
        val userToken = this.token ?: return ResultModel.failed()

        AccountConfig.getInstance().placeholderConfig

        // Only the access token is passed, so phone, code and extra stay null and are sent as
        // empty strings.
        return bindPhone(openId, mobile, userToken, accessToken = token)
    }

    fun handleLoginResult(loginModel: LoginModel?): ResultModel {
        // Data is saved only when both the model and its data are non-null, but the result is
        // built from the model in every case.
        loginModel?.data?.let {
            DeviceInfo.saveLoginData(it)
            getOpenID()?.let { openId -> DeviceInfo.saveOpenId(openId) }
        }
        return ResultModel.of(loginModel)
    }

    private suspend fun bindPhone(
        openId: String,
        mobile: String,
        userToken: String,
        phone: String? = null,
        code: String? = null,
        accessToken: String? = null,
        extra: String? = null
    ): ResultModel {
        // The service takes the last two values in swapped order
        val loginModel = LoginServices.thirdBindMobile(
            openId,
            mobile,
            userToken,
            phone.orEmpty(),
            code.orEmpty(),
            extra.orEmpty(),
            accessToken.orEmpty()
        )
        // Because the bind result goes through handleLoginResult, a bind that returns data also
        // stores that data and the current open ID.
        return handleLoginResult(loginModel)
    }
}
