package account.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fullstack.AnimalTranslator.R
import com.ralbenex.accountservices.AccountInitializer
import com.ralbenex.accountservices.manager.AccountManagerDispatcher
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.MainActivity
import com.ralbenex.batterymanager.utils.MMKVUtils
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** Sign-up, sign-in (J28: also through the login screens from the Mine tab) and (J30) logout through the app's account services, against the replacement server (stubs/server). */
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
    fun signInWithTheSmsCodeFromTheMineTab() {
        val phone = "13800000005"
        register(phone)
        // as on Android, unbinding (the store's billing service, absent here) calls no onServiceDisconnected
        shadowOf(BaseApp.getInstance()).setUnbindServiceCallsOnServiceDisconnected(false)
        MMKVUtils.savePrivacy(true)
        // the account module's step of the privacy consent names its login screen (the whole consent would also
        // start the store's billing client, a static that outlives this test)
        AccountInitializer().needAgreePrivacyInit(BaseApp.getInstance())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.rb_mine).performClick()
        ShadowLooper.idleMainLooper()
        // the account entry (hidden while ads are off, its listener kept) opens login when nobody is signed in
        main.get().findViewById<View>(R.id.rl_userInfo).performClick()
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(LoginTemplateActivity::class.java.name, opened.component!!.className)

        val login = Robolectric.buildActivity(LoginTemplateActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        login.findViewById<EditText>(R.id.vf_phone).setText(phone)
        login.findViewById<View>(R.id.vf_get_code).performClick()
        await { AppServer.accounts.lastCode("1", "86-$phone") != null }
        val code = AppServer.accounts.lastCode("1", "86-$phone")
        login.findViewById<EditText>(R.id.vf_code).setText(if (code == "000000") "111111" else "000000")
        login.findViewById<View>(R.id.vf_login).performClick()
        ShadowLooper.idleMainLooper()
        val agreement = login.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
        agreement.requireView().findViewById<View>(R.id.dialog_confirm).performClick()
        await { ShadowToast.getTextOfLatestToast() == "Wrong or expired verification code" }
        assertFalse(login.isFinishing)
        assertNull(DeviceInfo.getToken())

        login.findViewById<EditText>(R.id.vf_code).setText(code)
        login.findViewById<View>(R.id.vf_login).performClick()
        await { login.isFinishing }
        assertEquals(888, shadowOf(login).resultCode)
        main.pause().resume()
        val name = main.get().findViewById<TextView>(R.id.tv_userName)
        await { name.text.startsWith("User") }
        assertTrue(main.get().findViewById<TextView>(R.id.tv_userId).text.startsWith("uid: "))
    }

    @Test
    fun logoutFromSettingsSignsTheUserOut() {
        val settings = signedInSettings("13800000003")
        settings.findViewById<View>(R.id.set_logout).performClick()
        await { settings.isFinishing }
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
        await { settings.isFinishing }
        assertNull(DeviceInfo.getToken())
    }

    /** Registers the phone (password secret1) with the code the server issued. */
    private fun register(phone: String) = runBlocking {
        AppServer.start()
        AppServices.getMobileVerificationCode(phone, "5", "86")
        LoginServices.register(phone, AppServer.accounts.lastCode("5", "86-$phone"), "secret1", "86")
    }

    private fun signedInSettings(phone: String): SettingActivity {
        register(phone)
        runBlocking {
            assertTrue(AccountManagerDispatcher.getInstance().sendAuthRequest(phone, "secret1", "86").ifSuccess)
        }
        assertNotNull(DeviceInfo.getToken())
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(done())
    }
}
