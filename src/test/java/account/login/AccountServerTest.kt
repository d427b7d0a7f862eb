package account.login

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer

/** Sign-up and sign-in through the app's account services, against the replacement server (stubs/server). */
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
}
