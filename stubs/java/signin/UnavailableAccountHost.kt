// Stand-in for the one-click phone-number sign-in SDK behind AccountHost (Ali number authentication;
// not to be had here): attaching reports "unavailable" to the login listener, so the host detaches
// and the ordinary login page stays.
package signin

import android.app.Activity
import android.content.Intent
import com.ralbenex.accountservices.manager.AccountHost
import com.ralbenex.accountservices.manager.LoginResult

class UnavailableAccountHost : AccountHost {
    private var loginListener: ((Int, LoginResult) -> Unit)? = null

    override fun setLoginListener(listener: (Int, LoginResult) -> Unit) {
        loginListener = listener
    }

    override fun setLogoutListener(listener: (Int, LoginResult) -> Unit) {}

    override fun attach(activity: Activity) {
        activity.window.decorView.post {
            loginListener?.invoke(LoginResult.UNAVAILABLE, LoginResult(LoginResult.UNAVAILABLE, null, "One-click login is not available on this device"))
        }
    }

    override fun detach() {
        loginListener = null
    }

    override fun addResultListener(listener: (Int, Int, Intent?) -> Unit) {}

    override fun release() {}
}
