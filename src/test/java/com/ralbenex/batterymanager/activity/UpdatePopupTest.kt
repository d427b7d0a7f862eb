/*
 * Checks that an update message posted as a sticky EventBus event before the main activity is
 * built makes that activity show a popup with the posted version, and that the popup's buttons
 * either start a market view for the app's own package or finish the activity. Each test calls
 * open(), which posts the event, builds the activity through setup and drains the main looper.
 * popup() then takes the latest popup window from the application shadow and checks its owner and
 * version. Setup and teardown both clear sticky events, so a message from one test never reaches
 * the next.
 */
package com.ralbenex.batterymanager.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.TextView
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.GalvoNiaUpdateControl.UpdateMessageEventBean
import com.ralbenex.batterymanager.utils.MMKVUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** A forced update posted (sticky) by TrailConfig shows the popup on the main screen; confirm → market, cancel → close. */
@RunWith(RobolectricTestRunner::class)
class UpdatePopupTest {
    /**
     * Kept so close() can run the activity through pause, stop and destroy; it stays null if a
     * test fails before open(), and the safe calls then skip teardown.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun clearState() {
        // earlier tests may leave a sticky event or consent in the shared EventBus / MMKV stand-in
        EventBus.getDefault().removeAllStickyEvents()
        MMKVUtils.savePrivacy(false)
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy() // unregisters from EventBus
        // Cleared again after the activity is destroyed, so the event posted in open() cannot
        // reach an activity built by a later test.
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun open(): MainActivity {
        // Posted sticky before the activity exists, so it is still delivered when the activity
        // registers during setup; version 9.9 is what popup() checks.
        EventBus.getDefault().postSticky(UpdateMessageEventBean("2", "9.9", "fixes", "5M"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drains work queued on the main looper during setup, so the popup has been shown before
        // the test looks for it.
        ShadowLooper.idleMainLooper()
        return controller!!.get()
    }

    private fun popup(activity: MainActivity) =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.also {
            // The popup must belong to this activity, not to one left over from an earlier test.
            assertSame(activity, it.context)
            assertEquals("9.9", it.findViewById<TextView>(R.id.tv_version).text.toString())
        }

    @Test
    fun confirmOpensMarket() {
        // Registers an activity for ACTION_VIEW on market: URIs in the default category, so a
        // market intent has an activity to resolve to.
        val market = ComponentName("com.android.vending", "Market") // a store is installed
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(market)
            addIntentFilterForActivity(market, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        }
        val activity = open()
        popup(activity).findViewById<TextView>(R.id.tv_confirm).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("market://details?id=${activity.packageName}"), started.data)
    }

    @Test
    fun cancelClosesMainScreen() {
        val activity = open()
        popup(activity).findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(activity.isFinishing)
    }
}
