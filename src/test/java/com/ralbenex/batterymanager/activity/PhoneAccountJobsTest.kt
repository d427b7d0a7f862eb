/*
 * Drives the phone account screens (register, password login, forgotten and reset password) and
 * the membership purchase against AppServer, which is started before each test and stopped after
 * it. Codes are not read from a message: code waits until AppServer.accounts has issued one for
 * the phone under a type, 5 for registration and 3 for a reset. tap waits past the screens'
 * double-tap guard and idles the main looper around the click. waitUntil polls for up to fifteen
 * seconds while idling the looper, so answers posted back to it are handled. A finished login
 * returns 666 or 564, and both count as signed in.
 */
package com.ralbenex.batterymanager.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.view.View
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.activity.vip.SubscribeActivity
import com.ralbenex.batterymanager.utils.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The older phone account screens and the Alipay membership, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PhoneAccountJobsTest {
    private val phone = "13800000035"
    /**
     * The result codes PhoneLoginActivity finishes with after a successful login; login explains
     * when each one appears.
     */
    private val signedIn = setOf(666, 564)

    @Before
    fun startServer() = AppServer.start()

    @After
    fun stopServer() = AppServer.stop()

    private fun waitUntil(done: () -> Boolean) {
        // Fails with "timed out" after 15 s instead of hanging; each turn idles the main looper so
        // posted server answers get handled.
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** Taps as a person does, after the screens' double-tap guard (500 ms) has passed. */
    private fun tap(a: Activity, id: Int) {
        // 600 ms clears the 500 ms guard since the last tap, which would otherwise drop this
        // click.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idle()
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun code(type: String): String {
        // The phone is looked up with a fixed prefix joined by a dash, as AppServer keys it.
        waitUntil { AppServer.accounts.lastCode(type, "86-$phone") != null }
        // Read again after the wait; the type says what the code is for, 5 or 3 in these tests.
        return AppServer.accounts.lastCode(type, "86-$phone")
    }

    /** An account with a password, and the forgotten-password screen that has asked for its code. */
    private fun forgetScreenAskingForTheCode(): ForgetPasswordActivity {
        // The account must exist with a password before it can be reset.
        register("secret123")
        val a = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        type(a, R.id.et_forget_phone, phone)
        // Asking for the code here is what makes the server issue the type 3 code that callers
        // then read.
        tap(a, R.id.tv_forget_getcode)
        return a
    }

    private fun register(password: String) {
        val a = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        type(a, R.id.et_register_phone, phone)
        tap(a, R.id.tv_register_getcode)
        // Types in the registration code (type 5) once the server has issued it.
        type(a, R.id.et_register_Code, code("5"))
        type(a, R.id.et_register_Pwd, password)
        // The agreement box must be ticked; it is set directly rather than tapped.
        a.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        tap(a, R.id.bt_register)
        waitUntil { a.isFinishing }
        // RegisterActivity finishes with 333 and returns the phone as phoneResult.
        assertEquals(333, shadowOf(a).resultCode)
        assertEquals(phone, shadowOf(a).resultIntent.getStringExtra("phoneResult"))
    }

    /**
     * Password login on PhoneLoginActivity; returns its result code once it closes: 666, or 564
     * when the VIP refresh that the login starts has already answered.
     */
    private fun login(password: String): Int {
        val a = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        // Switches the screen from code login to password login first.
        tap(a, R.id.tv_toPwdLogin)
        type(a, R.id.et_login_phone, phone)
        type(a, R.id.et_login_PwdCode, password)
        a.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        tap(a, R.id.bt_login)
        waitUntil { a.isFinishing }
        return shadowOf(a).resultCode
    }

    @Test
    fun registerWithTheIssuedCodeThenLogIn() {
        register("secret123")
        // Either signed-in code passes, because the VIP refresh may or may not answer before the
        // screen closes.
        assertTrue(login("secret123") in signedIn)
        assertEquals(true, MMKVUtils.getToken().isNotEmpty())
    }

    @Test
    fun forgottenPasswordIsResetWithTheIssuedCode() {
        val a = forgetScreenAskingForTheCode()
        type(a, R.id.et_forget_Code, code("3"))
        waitUntil { !a.findViewById<View>(R.id.tv_forget_getcode).isEnabled } // the code was sent
        type(a, R.id.et_reset_password, "newpass88")
        type(a, R.id.et_reset_ConfirmPassword, "newpass88")
        tap(a, R.id.bt_next)
        waitUntil { a.isFinishing }
        // Logging in with the new password shows that the reset reached the server.
        assertTrue(login("newpass88") in signedIn)
    }

    @Test
    fun resetScreenSetsTheNewPassword() {
        val forget = forgetScreenAskingForTheCode()
        // ResetPasswordActivity reads the phone and code from a bundle under the bundle extra, so
        // the test builds it directly instead of going through the forget screen's next button.
        val bundle = Bundle().apply { putString("PhoneNum", phone); putString("CodeNum", code("3")) }
        val intent = Intent(forget, ResetPasswordActivity::class.java).putExtra("bundle", bundle)
        val a = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        type(a, R.id.et_reset_password, "another77")
        type(a, R.id.et_reset_ConfirmPassword, "another77")
        tap(a, R.id.bt_submit)
        // Submitting closes both the reset screen and the forget screen that led to it.
        waitUntil { a.isFinishing && forget.isFinishing }
        assertTrue(login("another77") in signedIn)
    }

    @Test
    fun alipayUnpaidLeavesTheUserANonMember() {
        register("secret123")
        assertTrue(login("secret123") in signedIn)
        val a = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        val rv = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_vip)
        // The plans load from the server, and buying needs the list filled first.
        waitUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        // Clears earlier toasts so the wait below sees only the purchase's answer.
        ShadowToast.reset()
        tap(a, R.id.bt_buy)
        // No payment is made, so the purchase ends with the failure toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Payment failed" }
        assertFalse(MMKVUtils.isVip())
        assertFalse(MMKVUtils.isSubVip())
    }
}
