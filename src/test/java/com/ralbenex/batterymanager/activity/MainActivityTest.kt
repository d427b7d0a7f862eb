/*
 * Opens MainActivity with consent already saved and checks its tab pages and back handling. shown
 * lists the simple class names of the fragments in main_container that are not hidden, so after
 * each tab tap exactly one visible page is expected. The first back press shows a toast and keeps
 * the activity open; the second one finishes it.
 */
package com.ralbenex.batterymanager.activity

import android.widget.RadioButton
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.fragment.MineFragment
import com.ralbenex.batterymanager.fragment.PetSelectFragment
import com.ralbenex.batterymanager.fragment.RemindFragment
import com.ralbenex.batterymanager.fragment.ToolFg
import com.ralbenex.batterymanager.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The main screen's four tabs, back twice to leave, the membership intro at first start. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Filtering by container and hidden state leaves only the page on screen, even while other tab
     * pages stay added to the manager.
     */
    private fun shown(activity: MainActivity): List<String> =
        activity.supportFragmentManager.fragments.filter { it.id == R.id.main_container && !it.isHidden }
            .map { it.javaClass.simpleName }

    @Test
    fun tabsSwitchPagesBackTwiceLeaves() {
        // Consent is saved first, so the main screen runs as it does after the privacy dialog.
        MMKVUtils.savePrivacy(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // first start after consent, not a member: the membership intro opens
        assertEquals(
            "com.ralbenex.batterymanager.vip.tripleScreen.TripleScreenActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertEquals(listOf(PetSelectFragment::class.java.simpleName), shown(activity))

        // Ordered so each tap changes the page and the last tap returns to the page shown at
        // start.
        val tabs = listOf(
            R.id.tb_remind to ToolFg::class.java,
            R.id.rb_diary to RemindFragment::class.java,
            R.id.rb_mine to MineFragment::class.java,
            R.id.rb_home3 to PetSelectFragment::class.java,
        )
        for ((id, page) in tabs) {
            activity.findViewById<RadioButton>(id).performClick()
            // Fragment changes may be posted, so the looper runs before the visible page is
            // checked.
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(page.simpleName), shown(activity))
        }

        BaseApp.lastCheckTime = 0 // no tap of an earlier test within the last second
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.back_out_again), ShadowToast.getTextOfLatestToast())
        // The second press, right after the first, finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
