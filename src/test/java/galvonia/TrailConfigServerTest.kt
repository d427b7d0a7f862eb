/*
 * Publishes release 2, "1.1", on the local server, runs TrailConfig.onLaunch, then polls for up to
 * 10 seconds until the ad counters are loaded and a sticky update event has been posted. The
 * sticky event is removed after each test, because EventBus keeps it for later lookups.
 */
package galvonia

import com.ralbenex.batterymanager.GalvoNiaUpdateControl.UpdateMessageEventBean
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer

/** The trial and ad counters and the forced-update notice, fetched by TrailConfig from the replacement server. */
@RunWith(RobolectricTestRunner::class)
class TrailConfigServerTest {
    @After
    fun stopServer() {
        AppServer.stop()
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun launchLoadsCountersAndAnnouncesForcedUpdate() {
        AppServer.start()
        AppServer.publishRelease(2, "1.1", true)
        TrailConfig.onLaunch()
        val until = System.currentTimeMillis() + 10_000
        while ((!TrailConfig.isHaveLoadAd() || EventBus.getDefault().getStickyEvent(UpdateMessageEventBean::class.java) == null)
            && System.currentTimeMillis() < until) Thread.sleep(20)

        // The polling loop does not fail on timeout, so a slow fetch shows up here as a wrong
        // count.
        assertEquals(3, TrailConfig.getTrailTimes(TrailConfig.catLanguageKey))
        assertEquals(2, TrailConfig.getBannerStartUpTimes())
        val update = EventBus.getDefault().getStickyEvent(UpdateMessageEventBean::class.java)
        assertEquals("1.1", update.versionName)
        assertEquals("1", update.versionCode) // the installed version, as TrailConfig reports it
    }
}
