package com.ralbenex.batterymanager.grade

import android.os.Looper
import android.widget.Button
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import java.time.Duration

/** The review config from the replacement server opens the rating prompt; "later" closes it on the main screen. */
@RunWith(RobolectricTestRunner::class)
class GradeServerTest {
    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun reviewConfigOpensRatingPrompt() {
        AppServer.start()
        AppServer.setReview(true, 101) // every start is asked
        Robolectric.buildActivity(MainActivity::class.java).setup() // asks GradeUtil on start
        val until = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the prompt waits 30 s
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.btn_later).performClick()
        assertFalse(dialog.isShowing)
    }
}
