/*
 * Runs the app's update check against AppServer and follows the update dialogs it opens, and also
 * checks a RemoteConfig fetch that must outlast the server going away. offerRelease starts the
 * server, publishes a release and waits for the fragment tagged UpdateDialog. The tests then tap
 * its confirm button and wait either for the InstallDialog fragment or, with the server stopped,
 * for the offer's buttons to show again. waitFor polls while idling the main looper, so callbacks
 * posted back to it can run.
 */
package com.ralbenex.accountservices.logic

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.remote.RemoteConfig
import com.ralbenex.batterymanager.activity.AboutUsActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A release published on the replacement server is offered, downloaded, then offered for install. */
@RunWith(RobolectricTestRunner::class)
class UpdateServerTest {
    /**
     * Stops the server after every test so it never keeps running into the next one.
     */
    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun newReleaseIsOfferedDownloadedAndInstallOffered() {
        val (fm, offer) = offerRelease(false)
        offer.requireView().findViewById<View>(R.id.update_confirm).performClick()
        assertNotNull(waitFor { fm.findFragmentByTag("InstallDialog") })
    }

    @Test
    fun forcedReleaseIsOfferedAgainWhenTheDownloadFails() {
        val (fm, offer) = offerRelease(true)
        // Stopping only after the offer is shown makes the download fail, not the check;
        // offerRelease(true) publishes the release as forced.
        AppServer.stop() // no network
        offer.requireView().findViewById<View>(R.id.update_confirm).performClick()
        // the offer comes back with its buttons, not its progress bar
        waitFor { fm.findFragmentByTag("UpdateDialog")?.view?.findViewById<View>(R.id.update_confirm)?.takeIf { it.isShown } }
    }

    @Test
    fun cachedRemoteConfigOutlivesAFailedFetch() {
        AppServer.start()
        // The first fetch must succeed while the server runs, so a config is fetched before the
        // outage.
        assertTrue(remoteConfigLoaded())
        // with the server down, the config fetched before still answers
        AppServer.stop()
        // With no server answering, the test expects true from the config fetched by the earlier
        // call.
        assertTrue(remoteConfigLoaded())
    }

    /** Publishes release 1.1 on the replacement server and waits for the offer the app shows for it. */
    private fun offerRelease(force: Boolean): Pair<FragmentManager, Fragment> {
        AppServer.start()
        AppServer.publishRelease(2, "1.1", force)
        val activity: FragmentActivity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The true argument and the empty callback are passed as they stand; the offer is found by
        // polling on the next lines, not read back from this call.
        AccountConfig.getInstance().checkUpdateApp2(activity, true) {}
        val fm = activity.supportFragmentManager
        return fm to waitFor { fm.findFragmentByTag("UpdateDialog") }
    }

    private fun remoteConfigLoaded(): Boolean {
        // The callback may answer on another thread, so its value is handed over through a
        // blocking queue.
        val loaded = LinkedBlockingQueue<Boolean>()
        RemoteConfig.init("fullstackAnimalTranslator", "google") { loaded.put(it) }
        // poll gives null after ten seconds without an answer, and the !! then fails the test
        // instead of returning false.
        return loaded.poll(10, TimeUnit.SECONDS)!!
    }

    private fun <T> waitFor(find: () -> T?): T {
        // Polls for up to ten seconds in 50 ms steps, idling the main looper before each look so
        // posted callbacks have run.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(50)
        }
        // One last look after the deadline; a null here throws, which fails the test as a timeout.
        return find()!!
    }
}
