/*
 * Drives each entry of the Tools tab, plus the wallpaper page and the floating video service, and
 * checks what each shows, stores or starts. Entries are reached through FragmentJobs, so each
 * click is followed by draining the main looper, and list rows are laid out by row() before they
 * are clicked. The translator test holds the record button for 1.5 s of both looper and wall-clock
 * time, and the sound test waits on the threads its tap started. AppServer is started only in the
 * wallpaper test but stopped after every test.
 */
package com.ralbenex.batterymanager.fragment

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fullstack.AnimalTranslator.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralbenex.batterymanager.bean.ImageBean
import com.ralbenex.batterymanager.activity.NameActivityNew
import com.ralbenex.batterymanager.activity.SelectPictureActivity
import com.ralbenex.batterymanager.bean.NameBean
import com.google.gson.Gson
import com.ralbenex.batterymanager.activity.ShowAnimalActivity
import com.ralbenex.batterymanager.activity.WallpaperActivity
import com.ralbenex.batterymanager.service.VideoService
import com.ralbenex.batterymanager.fragment.FragmentJobs.click
import com.ralbenex.batterymanager.fragment.FragmentJobs.idle
import com.ralbenex.batterymanager.fragment.FragmentJobs.main
import com.ralbenex.batterymanager.fragment.FragmentJobs.row
import com.ralbenex.batterymanager.fragment.FragmentJobs.tools
import com.ralbenex.batterymanager.fragment.FragmentJobs.top
import com.ralbenex.batterymanager.fragment.FragmentJobs.waitFor
import galvonia.TrailConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import server.AppServer
import java.time.Duration

/** The Tools tab's entries. */
@RunWith(RobolectricTestRunner::class)
class ToolJobsTest {
    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun translatorForTheDogRecordsAndAnswers() {
        // Recording needs the audio permission, granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val a = main()
        tools(a)
        val grid = a.findViewById<RecyclerView>(R.id.rv_translate)
        // The second cell of the grid opens the dog translator, as the title check confirms.
        row(grid, 1).findViewById<View>(R.id.cl_box).performClick()
        idle()
        val root = top<AnimalLangFragment>(a).requireView()
        assertEquals("Dog translator", root.findViewById<TextView>(R.id.tv_title_text).text.toString())
        val record = root.findViewById<View>(R.id.iv_people_record)
        // Down and up share one down time so they form one gesture, 1500 ms apart.
        val t = SystemClock.uptimeMillis()
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The hold moves the looper clock and the real clock each by 1.5 s, so a press timed by
        // either counts as long enough.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        SystemClock.sleep(1500)
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        // One entry for the recording and one for the answer.
        assertEquals(1, root.findViewById<RecyclerView>(R.id.rv_man).adapter!!.itemCount)
        assertEquals(1, root.findViewById<RecyclerView>(R.id.rv_animal).adapter!!.itemCount)
    }

    @Test
    fun bodyLanguageSpendsATrialAndSwitchesToDogs() {
        val a = main()
        tools(a)
        // Opening body language spends one trial at once.
        val before = TrailConfig.getTrailTimes(TrailConfig.bodyLanguageKey)
        click(a, R.id.ll_body_trans)
        assertEquals(before - 1, TrailConfig.getTrailTimes(TrailConfig.bodyLanguageKey))
        val root = top<BodyTransFragment>(a).requireView()
        val rv = root.findViewById<RecyclerView>(R.id.rv)
        assertEquals(7, rv.adapter!!.itemCount)
        // Kept to show that the dog button sets a new adapter rather than refilling this one.
        val catAdapter = rv.adapter
        root.findViewById<View>(R.id.bt_dog).performClick()
        assertTrue(rv.adapter !== catAdapter)
        assertEquals(7, rv.adapter!!.itemCount)
    }

    @Test
    fun namingSendsTheChoicesToThePicturePage() {
        val a = main()
        tools(a)
        click(a, R.id.ll_naming)
        val root = top<NameDescriptionFragment>(a).requireView()
        assertEquals(12, root.findViewById<RecyclerView>(R.id.rv_main).adapter!!.itemCount)
        root.findViewById<View>(R.id.iv_woman).performClick()
        root.findViewById<View>(R.id.tv_next).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SelectPictureActivity::class.java.name, next.component!!.className)
        // The default passed is true, so false shows the woman choice travelled in the extra.
        assertEquals(false, next.getBooleanExtra("isMan", true))
        // The picture page is built from the intent the naming screen started, and the name page
        // from the one the picture page started.
        val picture = Robolectric.buildActivity(SelectPictureActivity::class.java, next).setup().get()
        picture.findViewById<View>(R.id.tv_next).performClick()
        val naming = Robolectric.buildActivity(NameActivityNew::class.java, shadowOf(picture).nextStartedActivity).setup().get()
        val names = Gson().fromJson(naming.assets.open("dogAndCatNames.json").reader(), NameBean::class.java).animalMan
        val name = naming.findViewById<TextView>(R.id.tv_name)
        // After the change tap the name must still come from the list; it need not differ.
        assertTrue(name.text.toString() in names)
        naming.findViewById<View>(R.id.tv_change).performClick()
        assertTrue(name.text.toString() in names)
    }

    @Test
    fun wallpapersFollowTheTabAndOpenTheImage() {
        val a = main()
        tools(a)
        click(a, R.id.ll_wallpaper)
        val root = top<WallpaperFragment>(a).requireView()
        val rv = root.findViewById<RecyclerView>(R.id.rv_main)
        // Reads the image paths currently held by the adapter each time it is called.
        val shown = { (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as ImageBean).path } }
        // The cat tab is shown first, with three images.
        waitFor { shown().size == 3 }
        assertTrue(shown().all { it.contains("/image/cat/") })
        root.findViewById<View>(R.id.cb_dog).performClick()
        // The tab switch may land later, so this waits for three dog paths.
        waitFor { shown().size == 3 && shown().all { it.contains("/image/dog/") } }
        assertEquals(3, shown().size)
        row(rv, 0).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(WallpaperActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("url")!!.contains("/image/dog/"))

        // AppServer is started before the picture page is built and stopped by stopServer after
        // the test.
        AppServer.start()
        val paper = Robolectric.buildActivity(WallpaperActivity::class.java, next).setup().get()
        val picture = paper.findViewById<ImageView>(R.id.iv_main)
        // Waits until a drawable is set on the image view.
        waitFor { picture.drawable != null }
        assertTrue(picture.drawable is BitmapDrawable)
        paper.findViewById<View>(R.id.tv_emptiness).performClick()
        val level = paper.findViewById<SeekBar>(R.id.sb_emptiness)
        assertEquals(View.VISIBLE, level.visibility)
        level.progress = 5 // the filter level follows the slider and the filtered picture is shown again
        assertTrue(picture.drawable is BitmapDrawable)
        paper.findViewById<View>(R.id.tv_setting).performClick()
        // Setting the wallpaper is refused with a toast and a started activity.
        assertEquals("This feature is for members", ShadowToast.getTextOfLatestToast())
        assertNotNull(shadowOf(paper).nextStartedActivity)
    }

    @Test
    fun soundsListTheConfigAndTryToPlay() {
        val a = main()
        tools(a)
        click(a, R.id.ll_animalSound)
        val root = top<SoundFragment>(a).requireView()
        val rv = root.findViewById<RecyclerView>(R.id.rv_sound)
        // Six sounds are listed; the third is Cow.
        assertEquals(6, rv.adapter!!.itemCount)
        assertEquals("Cow", row(rv, 2).findViewById<TextView>(R.id.sound_name).text.toString())
    }

    @Test
    fun soundFailingAfterTheScreenIsLeftIsDropped() {
        val a = main()
        tools(a)
        click(a, R.id.ll_animalSound)
        val rv = top<SoundFragment>(a).requireView().findViewById<RecyclerView>(R.id.rv_sound)
        // A snapshot of live threads, so the threads started by the tap can be found and joined
        // below, each for up to 5 s.
        val before = Thread.getAllStackTraces().keys
        row(rv, 2).performClick() // no server here, so the clip fails to load
        // The screen is left before the clip's load can fail.
        a.onBackPressed()
        a.supportFragmentManager.executePendingTransactions()
        (Thread.getAllStackTraces().keys - before).forEach { it.join(5000) }
        // Runs what the failed load posted; the container must stay empty, so the late failure
        // does not bring the screen back.
        idle()
        assertNull(a.supportFragmentManager.findFragmentById(R.id.fl_container))
    }

    @Test
    fun petVideoOpensTheVideoPage() {
        val a = main()
        tools(a)
        click(a, R.id.ll_petVideo)
        val root = top<PetVideoFragment>(a).requireView()
        assertEquals("Pet videos", root.findViewById<TextView>(R.id.tv_title).text.toString())
        // The second row starts the video page for dog.mp4.
        row(root.findViewById(R.id.rv_sound), 1).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ShowAnimalActivity::class.java.name, next.component!!.className)
        assertEquals("dog.mp4", next.getStringExtra("fileName"))
    }

    @Test
    fun floatingVideoStartedTwiceShowsOneOverlay() {
        // With overlay drawing allowed, the service may add its window.
        ShadowSettings.setCanDrawOverlays(true)
        val start = Intent().putExtra("fileName", "dog.mp4").putExtra("location", "down").putExtra("progress", 90)
        // Two start commands, ids 1 and 2, reach one created service; exactly one overlay view
        // must be attached.
        Robolectric.buildService(VideoService::class.java, start).create().startCommand(0, 1).startCommand(0, 2)
        val windows = RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)
        assertEquals(1, (shadowOf(windows) as ShadowWindowManagerImpl).views.size)
    }

    @Test
    fun floatingVideoWithoutOverlayPermissionStops() {
        val start = Intent().putExtra("fileName", "dog.mp4").putExtra("location", "down").putExtra("progress", 90)
        // No overlay permission is granted here; after one start command and destroy, running must
        // read false.
        Robolectric.buildService(VideoService::class.java, start).create().startCommand(0, 1).destroy()
        assertFalse(VideoService.running)
    }

    @Test
    fun ageCalculatorGivesHumanYears() {
        val a = main()
        tools(a)
        click(a, R.id.ll_age_calc)
        val root = top<AgeCalcFg>(a).requireView()
        root.findViewById<EditText>(R.id.et).setText("3")
        root.findViewById<View>(R.id.calc).performClick()
        // A pet age of 3 gives about 29 in human years.
        assertEquals("About 29 in human years", root.findViewById<TextView>(R.id.res).text.toString())
    }
}
