package com.ralbenex.accountservices.logic

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.batterymanager.activity.AboutUsActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** J34: a release published on the replacement server is offered, downloaded, then offered for install. */
@RunWith(RobolectricTestRunner::class)
class UpdateServerTest {
    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun newReleaseIsOfferedDownloadedAndInstallOffered() {
        AppServer.start()
        AppServer.publishRelease(2, "1.1", false)
        val activity: FragmentActivity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        AccountConfig.getInstance().checkUpdateApp2(activity, true) {}
        val fm = activity.supportFragmentManager
        val offer = waitFor { fm.findFragmentByTag("UpdateDialog") }
        offer.requireView().findViewById<View>(R.id.z).performClick()
        assertNotNull(waitFor { fm.findFragmentByTag("InstallDialog") })
    }

    private fun <T> waitFor(find: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(50)
        }
        return find()!!
    }
}
