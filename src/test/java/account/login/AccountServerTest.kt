package account.login

import android.view.View
import androidx.fragment.app.DialogFragment
import com.fullstack.AnimalTranslator.R
import com.ralbenex.accountservices.manager.AccountManagerDispatcher
import com.ralbenex.accountservices.ui.SettingActivity
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** Sign-up, sign-in and (J30) logout through the app's account services, against the replacement server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class AccountServerTest {
    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun registerThenSignInWithPassword() = runBlocking {
        AppServer.start()
        val phone = "13800000001"
        assertEquals(0, AppServices.getMobileVerificationCode(phone, "5", "86").code)
        val code = AppServer.accounts.lastCode("5", "86-$phone")
        assertEquals(0, LoginServices.register(phone, code, "secret1", "86").code)

        val login = LoginServices.loginWithPsd(phone, "secret1", "86")
        assertEquals(0, login.code)
        val token = login.data.token
        assertNotNull(token)
        assertEquals(phone, UserServices.getUserInfo(token).data.mobile)
        assertEquals(0, UserServices.getUserMemState(token).data.vip)
        assertEquals(1005, LoginServices.loginWithPsd(phone, "wrong", "86").code)
    }

    @Test
    fun logoutFromSettingsSignsTheUserOut() {
        val settings = signedInSettings("13800000003")
        settings.findViewById<View>(R.id.set_logout).performClick()
        awaitFinish(settings)
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        assertNull(DeviceInfo.getToken())
    }

    @Test
    fun deletingTheAccountAfterConfirmingSignsTheUserOut() {
        val settings = signedInSettings("13800000004")
        settings.findViewById<View>(R.id.set_delete_account).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = settings.supportFragmentManager.findFragmentByTag("UnregisterWarningDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.dialog_confirm).performClick()
        awaitFinish(settings)
        assertNull(DeviceInfo.getToken())
    }

    private fun signedInSettings(phone: String): SettingActivity {
        AppServer.start()
        runBlocking {
            AppServices.getMobileVerificationCode(phone, "5", "86")
            LoginServices.register(phone, AppServer.accounts.lastCode("5", "86-$phone"), "secret1", "86")
            assertTrue(AccountManagerDispatcher.getInstance().sendAuthRequest(phone, "secret1", "86").ifSuccess)
        }
        assertNotNull(DeviceInfo.getToken())
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    private fun awaitFinish(activity: SettingActivity) {
        for (i in 0 until 60) {
            if (activity.isFinishing) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(activity.isFinishing)
    }
}
