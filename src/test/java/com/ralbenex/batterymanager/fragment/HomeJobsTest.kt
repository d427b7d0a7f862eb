/*
 * Exercises the Home tab's entries through FragmentJobs: the cat and dog boards and their trial
 * counts in TrailConfig, the hypnosis scenes and how back closes the player before the screen, the
 * camera's filters, sticker and saved picture, and the cut screen with no picture. Trial counts
 * are read before and after the taps, so the tests depend on the counts they find rather than on
 * fixed values. A started activity recorded by the shadow marks the page shown to non-members;
 * none is expected while trials remain.
 */
package com.ralbenex.batterymanager.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.fragment.FragmentJobs.click
import com.ralbenex.batterymanager.fragment.FragmentJobs.idle
import com.ralbenex.batterymanager.fragment.FragmentJobs.main
import com.ralbenex.batterymanager.fragment.FragmentJobs.row
import com.ralbenex.batterymanager.fragment.FragmentJobs.top
import com.ralbenex.batterymanager.fragment.FragmentJobs.waitFor
import galvonia.TrailConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Home tab's entries. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @Test
    fun catBoardSpendsTheTrialsThenAsksForMembership() {
        val a = main()
        click(a, R.id.toCatLang)
        val rv = top<CatLangFg>(a).requireView().findViewById<RecyclerView>(R.id.rv_main_cat)
        assertEquals(4, rv.adapter!!.itemCount)
        // The trials left are read, not assumed; the loop spends them all, e.g. 3 trials give
        // three taps with no page started.
        val trials = TrailConfig.getTrailTimes(TrailConfig.catLanguageKey)
        assertTrue(trials > 0)
        repeat(trials) {
            row(rv, 0).performClick()
            idle()
            // While a trial remains, a tap starts no other activity.
            assertNull(shadowOf(a).nextStartedActivity)
        }
        assertEquals(0, TrailConfig.getTrailTimes(TrailConfig.catLanguageKey))
        // The tap after the last trial is refused.
        row(rv, 0).performClick()
        // read at once: ToastUtil reuses one Toast, and a trial's late playback failure may reword it
        assertTrue(ShadowToast.showedToast("This feature is for members"))
        idle()
        assertNotNull(shadowOf(a).nextStartedActivity)
        // The refused tap spends nothing, so the count stays at 0 instead of going below it.
        assertEquals(0, TrailConfig.getTrailTimes(TrailConfig.catLanguageKey))
    }

    @Test
    fun dogBoardRowSpendsADogTrial() {
        val a = main()
        click(a, R.id.toDogLang)
        val rv = top<DogLangFg>(a).requireView().findViewById<RecyclerView>(R.id.rv_main_dog)
        assertEquals(4, rv.adapter!!.itemCount)
        val before = TrailConfig.getTrailTimes(TrailConfig.dogLanguageKey)
        row(rv, 1).performClick()
        idle()
        assertEquals(before - 1, TrailConfig.getTrailTimes(TrailConfig.dogLanguageKey))
    }

    @Test
    fun hypnosisThirdSceneAsksANonMemberToSubscribeAndBackClosesThePlayerFirst() {
        val a = main()
        click(a, R.id.toZhumian)
        a.onBackPressed() // a fresh screen is left at once
        idle()
        // as? lets the check pass whether the container is empty or holds some other fragment.
        assertNull(a.supportFragmentManager.findFragmentById(R.id.fl_container) as? HypnosisFg)
        click(a, R.id.toZhumian)
        val fg = top<HypnosisFg>(a)
        val rv = fg.requireView().findViewById<RecyclerView>(R.id.rv_main)
        assertEquals(3, rv.adapter!!.itemCount)
        // The third row is the paid scene tapped next.
        assertEquals("Hypnosis scene 三", row(rv, 2).findViewById<TextView>(R.id.tv_title).text.toString())
        row(rv, 2).performClick()
        idle()
        assertEquals("Subscribe to unlock this feature", ShadowToast.getTextOfLatestToast())
        // A non-member tapping the paid scene gets a toast and a started activity, and the result
        // area stays hidden as checked below.
        assertNotNull(shadowOf(a).nextStartedActivity)

        val result = fg.requireView().findViewById<View>(R.id.cl_result)
        assertEquals(View.GONE, result.visibility)
        row(rv, 0).performClick() // a free scene plays; the result area shows once the player is ready
        // Each round also moves the main looper clock 20 ms forward, so delayed player callbacks
        // can fire; waitFor stops after 500 rounds.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); result.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, result.visibility)
        // The first back press hides the result area while the hypnosis screen stays in the
        // container.
        a.onBackPressed()
        idle()
        assertEquals(View.GONE, result.visibility)
        assertSame(fg, a.supportFragmentManager.findFragmentById(R.id.fl_container))
    }

    @Test
    fun cameraShowsFiltersAndSavesOnePicturePerShot() {
        // Camera and audio permissions are granted before the screen opens, so it does not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO
        )
        val a = main()
        click(a, R.id.toCamera)
        val fg = top<PetCameraFragment>(a)
        val root = fg.requireView()
        root.findViewById<View>(R.id.showFilter).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.filterBar).visibility)
        // The filter bar lists 76 filters.
        assertEquals(76, root.findViewById<RecyclerView>(R.id.filters).adapter!!.itemCount)
        root.findViewById<View>(R.id.showSticker).performClick()
        // Picks the first sticker, so the saved picture includes a sticker.
        row(root.findViewById(R.id.stickers), 0).performClick()
        val stickerView = root.findViewById<View>(R.id.stickerView)
        // Evaluated on each call, so it counts the image inserts made so far.
        val saved = { shadowOf(a.contentResolver).insertStatements.count { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI } }
        root.findViewById<View>(R.id.takePhoto).performClick()
        // Moves the main looper clock 300 ms forward so the shot's delayed work and toast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("Saved to the album", ShadowToast.getTextOfLatestToast())
        // The sticker view saves the composite when it next draws, as the screen draws it.
        val frame = Canvas(Bitmap.createBitmap(stickerView.width, stickerView.height, Bitmap.Config.ARGB_8888))
        // Draws into an offscreen bitmap the size of the sticker view until an image insert
        // appears.
        waitFor { stickerView.draw(frame); saved() > 0 }
        // Waits, drains and draws once more, so a second save would show up; exactly one insert
        // must remain.
        Thread.sleep(200)
        idle()
        stickerView.draw(frame)
        assertEquals(1, saved())
    }

    @Test
    fun cutWithoutAPictureSaysToPickOne() {
        val a = main()
        click(a, R.id.toCut)
        val fg = top<CutPictureFragment>(a)
        fg.requireView().findViewById<View>(R.id.startCut).performClick()
        idle()
        assertEquals("Pick a picture first", ShadowToast.getTextOfLatestToast())
        // The cut screen stays shown after the toast.
        assertTrue(fg.isVisible)
    }
}
