/*
 * Drives the host activity's fragment helpers: two tabs are added to the content view, with the
 * first shown and the second hidden, and then the test switches between them. It then replaces the
 * content with screens on top that close first, once by their own back button and once by the
 * system back. The host stays open with the last tab shown.
 */
package base

import android.view.View
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.fragment.AgeCalcFg
import com.ralbenex.batterymanager.fragment.AskDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {

    @Test
    fun tabsSwitchAndBackClosesTheTopScreenBeforeTheHost() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val tabA = AgeCalcFg()
        val tabB = AskDetailFragment()
        // Index 0 picks the tab shown at start, and the other one is added hidden.
        host.addFragments(android.R.id.content, 0, tabA, tabB)
        assertTrue(tabA.isVisible)
        assertTrue(tabB.isHidden)

        host.showFragment(tabB)
        ShadowLooper.idleMainLooper()
        assertTrue(tabA.isHidden)
        assertFalse(tabB.isHidden)

        // A screen opened on top goes first when back is pressed, through its own onBackPressed.
        val screen = AgeCalcFg()
        host.replaceFragment(android.R.id.content, screen)
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isVisible)
        screen.requireView().findViewById<View>(R.id.topBack).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isAdded)
        // An empty back stack and an unfinished host show that only the top screen was closed.
        assertEquals(0, host.supportFragmentManager.backStackEntryCount)
        assertFalse(host.isFinishing)

        // The system back reaches the top screen first too.
        val again = AgeCalcFg()
        host.replaceFragment(android.R.id.content, again)
        ShadowLooper.idleMainLooper()
        @Suppress("DEPRECATION")
        host.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(again.isAdded)
        // The tab shown before the screen opened is visible again after it closes.
        assertFalse(tabB.isHidden)
        assertFalse(host.isFinishing)
    }
}
