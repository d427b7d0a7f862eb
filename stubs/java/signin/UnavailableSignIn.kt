// Stand-ins for the third-party sign-in SDKs (Huawei, Xiaomi, QQ, WeChat; not to be had here): each
// registers its login type and answers every sign-in, token and user-info request with "unavailable".
package signin

import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.manager.SessionAccountManager
import com.ralbenex.accountservices.moudle.ResultModel

abstract class UnavailableSignIn(override val loginType: Int, private val name: String) : SessionAccountManager {
    override val token: String? get() = null

    override val phone: String? get() = null

    override fun getOpenID(): String? = null

    override fun startLogin(activity: ComponentActivity) {}

    override fun logout() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    private fun unavailable() = ResultModel("-1", "$name sign-in is not available on this device", false)

    override suspend fun checkLoginStatus(): ResultModel = unavailable()

    override suspend fun refreshToken(): ResultModel = unavailable()

    override suspend fun refreshUserInfo(): ResultModel = unavailable()

    override suspend fun fetchSessionAccount(): ResultModel = unavailable()
}

class HuaweiSignIn : UnavailableSignIn(0, "Huawei")

class XiaomiSignIn : UnavailableSignIn(1, "Xiaomi")

class QQSignIn : UnavailableSignIn(2, "QQ")

class WeChatSignIn : UnavailableSignIn(3, "WeChat")
