package com.ralbenex.batterymanager.grade

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.activity.AboutUsActivity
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

/** J4: the review config from the replacement server opens the rating prompt; "later" closes it (GradeUtil on a built host activity). */
@RunWith(RobolectricTestRunner::class)
class GradeServerTest {
    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun reviewConfigOpensRatingPrompt() {
        AppServer.start()
        AppServer.setReview(true, 101) // every start is asked
        val activity: FragmentActivity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        GradeUtil(activity, "fullstackAnimalTranslator").showGrade()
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
