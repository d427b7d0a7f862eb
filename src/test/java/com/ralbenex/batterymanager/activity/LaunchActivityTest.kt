/*
 * Covers both answers to the privacy dialog that LaunchActivity shows at start. Declining finishes
 * the activity, leaves MMKVUtils.isPrivacy false and starts nothing. Agreeing closes the dialog
 * and saves consent, and lets TrailConfig load its trial and ad flags from AppServer. After a
 * three-second delay on the main looper it opens OsAdActivity, which in turn opens MainActivity.
 * AppServer is stopped after each test.
 */
package com.ralbenex.batterymanager.activity

import android.widget.TextView
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.utils.MMKVUtils
import galvonia.TrailConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.AppServer
import java.util.concurrent.TimeUnit

/** The privacy dialog at first start. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun disagreeClosesAndSavesNothing() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_no).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(MMKVUtils.isPrivacy())
        // Nothing is started next, so declining ends the app at this first screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun agreeStartsModulesLoadsCountersAndOpensMainAfterThreeSeconds() {
        AppServer.start()
        // as on Android, unbinding (the store's billing service that agreeing starts, absent here) calls no onServiceDisconnected
        shadowOf(BaseApp.getInstance()).setUnbindServiceCallsOnServiceDisconnected(false)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val tip = dialog.findViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(tip.contains("《User Agreement》") && tip.contains("《Privacy Policy》"))
        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(MMKVUtils.isPrivacy())

        // trial counts and ad counters arrive from the config server
        val until = System.currentTimeMillis() + 10_000
        // TrailConfig is filled off the main thread, so this loop only sleeps instead of idling
        // the looper, for ten seconds at most.
        while (!(TrailConfig.isHaveTry() && TrailConfig.isHaveLoadAd()) && System.currentTimeMillis() < until) {
            Thread.sleep(50)
        }
        assertTrue(TrailConfig.isHaveTry() && TrailConfig.isHaveLoadAd())

        // Runs what is due now, then advances the clock by 2900 ms, just short of three seconds,
        // so no activity may have started yet.
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(activity).nextStartedActivity)
        // 100 ms more reaches three seconds, when the delayed start of OsAdActivity fires and the
        // launch screen finishes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OsAdActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)

        // ads are off: the splash goes straight on to the main screen
        val osAd = Robolectric.buildActivity(OsAdActivity::class.java, next).setup().get()
        // OsAdActivity, built from the same intent, asks for MainActivity during setup itself,
        // with no looper idling.
        assertEquals(MainActivity::class.java.name, shadowOf(osAd).nextStartedActivity.component!!.className)
    }
}
