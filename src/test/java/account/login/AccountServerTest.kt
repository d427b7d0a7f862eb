package account.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fullstack.AnimalTranslator.R
import com.ralbenex.accountservices.AccountInitializer
import com.ralbenex.accountservices.google.BillingClientLifecycle
import com.ralbenex.accountservices.google.GoogleInitializer
import com.ralbenex.accountservices.logic.Mem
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** Sign-up, sign-in (by SMS code and by password through the login screens from the Mine tab), change phone, logout and restore from Settings through the app's account services, against the replacement server (stubs/server). */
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
        val (main, login) = loginFromTheMineTab(phone)
        login.findViewById<EditText>(R.id.vf_phone).setText(phone)
        login.findViewById<View>(R.id.vf_get_code).performClick()
        await { AppServer.accounts.lastCode("1", "86-$phone") != null }
        val code = AppServer.accounts.lastCode("1", "86-$phone")
        login.findViewById<EditText>(R.id.vf_code).setText(if (code == "000000") "111111" else "000000")
        refused(login, R.id.vf_login, "Wrong or expired verification code")

        login.findViewById<EditText>(R.id.vf_code).setText(code)
        login.findViewById<View>(R.id.vf_login).performClick()
        signedInOnMine(main, login)
    }

    @Test
    fun signInWithThePasswordFromTheMineTab() {
        val phone = "13800000006"
        val (main, login) = loginFromTheMineTab(phone)
        login.findViewById<View>(R.id.bgas_tv_password_login).performClick()
        ShadowLooper.idleMainLooper()
        login.findViewById<EditText>(R.id.pl_phone).setText(phone)
        login.findViewById<EditText>(R.id.pl_password).setText("wrong")
        refused(login, R.id.pl_login, "Wrong password")

        login.findViewById<EditText>(R.id.pl_password).setText("secret1")
        login.findViewById<View>(R.id.pl_login).performClick()
        signedInOnMine(main, login)
        assertEquals(phone, DeviceInfo.getBoundPhone()) // not the nickname shown
    }

    @Test
    fun changingThePhoneKeepsTheUserSignedIn() {
        val settings = signedInSettings("13800000007")
        val phone = "13800000008"
        settings.findViewById<View>(R.id.set_update_phone).performClick()
        ShadowLooper.idleMainLooper()
        settings.findViewById<EditText>(R.id.bgas_fragment_update_phone_phone).setText(phone)
        settings.findViewById<View>(R.id.up_get_code).performClick()
        await { AppServer.accounts.lastCode("4", "86-$phone") != null }
        settings.findViewById<EditText>(R.id.bgas_fragment_update_phone_code).setText(AppServer.accounts.lastCode("4", "86-$phone"))
        settings.findViewById<View>(R.id.up_bind).performClick()
        await { settings.isFinishing }
        assertEquals(888, shadowOf(settings).resultCode)
        // still signed in, and the server's account now has the new number
        assertEquals(phone, runBlocking { UserServices.getUserInfo(DeviceInfo.getToken()!!).data.mobile })
    }

    @Test
    fun restoreFromSettingsFindsNothingAndThrowsNothing() {
        // an exception on the app's IO threads would end the app on a device
        val uncaught = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        // the store's billing client starts with the privacy consent; as on Android, unbinding (its service is
        // absent here) calls no onServiceDisconnected
        shadowOf(BaseApp.getInstance()).setUnbindServiceCallsOnServiceDisconnected(false)
        GoogleInitializer().needAgreePrivacyInit(BaseApp.getInstance())
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.set_restore).performClick()
        // the store (absent here) answers in the app's own words; nothing is restored
        await { ShadowToast.shownToastCount() > 0 }
        Thread.setDefaultUncaughtExceptionHandler(before)
        assertEquals(settings.getString(R.string.billing_error_service_disconnected), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<Throwable>(), uncaught)
        assertFalse(Mem.isMemAvailable(settings))
        // the client is a static: dropped, so no later test's unbinding (which here calls onServiceDisconnected) reaches it
        BillingClientLifecycle::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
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

    /** The Mine tab's account entry opens the login screen when nobody is signed in; the phone has an account. */
    private fun loginFromTheMineTab(phone: String): Pair<ActivityController<MainActivity>, LoginTemplateActivity> {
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
        return main to login
    }

    /** The first tap on log in asks for the agreement; once confirmed, the server's refusal shows and nobody is signed in. */
    private fun refused(login: LoginTemplateActivity, button: Int, message: String) {
        login.findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
        val agreement = login.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
        agreement.requireView().findViewById<View>(R.id.dialog_confirm).performClick()
        await { ShadowToast.getTextOfLatestToast() == message }
        assertFalse(login.isFinishing)
        assertNull(DeviceInfo.getToken())
    }

    private fun signedInOnMine(main: ActivityController<MainActivity>, login: LoginTemplateActivity) {
        await { login.isFinishing }
        assertEquals(888, shadowOf(login).resultCode)
        main.pause().resume()
        val name = main.get().findViewById<TextView>(R.id.tv_userName)
        await { name.text.startsWith("User") }
        assertTrue(main.get().findViewById<TextView>(R.id.tv_userId).text.startsWith("uid: "))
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
