/*
 * Walks the app by synthetic touches from the launch screen through its privacy dialog and splash
 * to the main screen. For each of four tabs it opens a fresh main activity, taps the tab and then
 * each distinct control id on the page shown. Every screen reached goes through check, whose
 * findings are added to the shared faults list instead of failing at once, so one run reports all
 * problems. The test fails at the end with that list as its message.
 */
package com.fullstack.AnimalTranslator

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.LaunchActivity
import com.ralbenex.batterymanager.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import java.time.Duration

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: consent, each tab, each entry of a tab. On every
 * screen reached, each control (a view with an id that takes clicks) has a size, lies on the screen (or in a list or
 * scroll view) and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class StartWalkTest {
    /**
     * Filled by check and tap across the whole walk, and read only by the final assertion.
     */
    private val faults = ArrayList<String>()

    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun everyControlWithinThreeTouchesIsReached() {
        AppServer.start()
        // Makes unbindService no longer call onServiceDisconnected on the connection.
        shadowOf(BaseApp.getInstance()).setUnbindServiceCallsOnServiceDisconnected(false)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val privacy = ShadowDialog.getLatestDialog()
        check("privacy", privacy.window!!.decorView, privacy.window!!.decorView)
        tap("privacy", privacy.window!!.decorView, privacy.findViewById(R.id.tv_agree))
        // Three seconds of simulated time lets delayed work after agreeing run, so the next
        // started intent is recorded.
        idle(3_000)
        val toSplash = shadowOf(launch).nextStartedActivity
        // Robolectric only records started intents, so each next activity is built by hand from
        // its intent, keeping the extras it was started with.
        val splash = Robolectric.buildActivity(activityClass(toSplash.component!!.className), toSplash).setup().get()
        val firstMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, firstMain.component!!.className)
        // first start of a non-member: the main screen opens the membership intro
        check("membership intro", Robolectric.buildActivity(MainActivity::class.java, firstMain).setup().get())

        val tabs = listOf(R.id.rb_home3, R.id.tb_remind, R.id.rb_diary, R.id.rb_mine)
        for (tab in tabs) {
            val main = openTab(tab)
            val name = main.resources.getResourceEntryName(tab)
            val page = page(main)
            check(name, main.window.decorView, page)
            // Ids come from one instance, and each is tapped on a freshly opened tab, so one tap's
            // result does not carry into the next. Distinct drops repeated ids, since findViewById
            // finds only the first view with an id.
            for (entry in controls(page).map { it.id }.distinct()) {
                val again = openTab(tab)
                val control = page(again).findViewById<View>(entry)
                // A control the touch does not reach is already a fault and has no resulting
                // screen to check.
                if (!tap(name, again.window.decorView, control)) continue
                idle(500)
                check("$name > ${again.resources.getResourceEntryName(entry)}", again)
            }
        }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /**
     * Dismisses earlier dialogs so they are not taken for this screen's, then builds a new main
     * activity. Any dialog it shows within half a second is checked and closed before the tab is
     * tapped.
     */
    private fun openTab(tab: Int): MainActivity {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach(Dialog::dismiss)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        // the rating prompt comes at random over the main screen: checked when it does, then closed
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            check("rating prompt", it.window!!.decorView, it.window!!.decorView)
            it.dismiss()
        }
        tap("main", main.window.decorView, main.findViewById(tab))
        idle(500)
        return main
    }

    /** The screen a touch led to: a dialog, another activity, or the page shown over or in the main screen. */
    private fun check(name: String, from: Activity) {
        // The latest showing dialog wins over a started activity, and only activities under the
        // app's own package prefix are followed. Failing both, a main activity is checked on its
        // current page.
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        val next = shadowOf(from).nextStartedActivity
        when {
            dialog != null -> check(name, dialog.window!!.decorView, dialog.window!!.decorView)
            next?.component?.className?.startsWith("com.ralbenex") == true -> {
                val opened = Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().get()
                idle(500)
                check(name, opened.window.decorView, opened.window.decorView)
            }
            from is MainActivity -> check(name, from.window.decorView, page(from))
        }
    }

    /**
     * Tries fl_container2 before fl_container and returns the first fragment view that is shown.
     * When neither has one, main_container is the page.
     */
    private fun page(main: MainActivity): View {
        for (container in listOf(R.id.fl_container2, R.id.fl_container)) {
            main.supportFragmentManager.findFragmentById(container)?.view?.takeIf { it.isShown }?.let { return it }
        }
        return main.findViewById(R.id.main_container)
    }

    /**
     * A zero width or height is a fault, and so is a control outside the window unless it has a
     * scrolling ancestor. Otherwise its centre must lie inside every scroller and the window, and
     * a touch there must reach the control or a view inside it. For example, a 100 by 40 px view
     * at 20,600 is tested at 70,620.
     */
    private fun check(name: String, window: View, screen: View) {
        for (v in controls(screen)) {
            val id = "$name: ${v.resources.getResourceEntryName(v.id)}"
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val scrollers = scrollers(v)
            when {
                v.width == 0 || v.height == 0 -> faults.add("$id is ${v.width} x ${v.height} px")
                scrollers.isEmpty() && (at[0] < 0 || at[1] < 0 || at[0] + v.width > window.width || at[1] + v.height > window.height) ->
                    faults.add("$id lies off the screen at ${at[0]},${at[1]} ${v.width} x ${v.height} px")
                else -> {
                    val x = at[0] + v.width / 2
                    val y = at[1] + v.height / 2
                    val inView = (scrollers + window).all { s ->
                        val shown = IntArray(2).also { s.getLocationInWindow(it) }
                        x >= shown[0] && y >= shown[1] && x < shown[0] + s.width && y < shown[1] + s.height
                    }
                    // a control scrolled out of its list's sight is reached by scrolling first
                    val hit = if (inView) touched(window, x, y) else v
                    if (hit !== v && !isInside(hit, v)) faults.add("$id is covered by ${hit?.let(::describe)}")
                }
            }
        }
    }

    /** Touches the centre of the control through its window; false (and a fault) where the touch does not reach it. */
    private fun tap(name: String, window: View, v: View): Boolean {
        // True asks for an immediate scroll, and idle(0) runs what that posted before the position
        // is read.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true) // scrolled into sight, as a person does
        idle(0)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(200)
        // Scrolling parents can delay the pressed state by a tap timeout, hence the 200 ms idle;
        // being pressed afterwards shows the down event reached this view.
        val reached = v.width > 0 && v.height > 0 && v.isPressed
        // The up event keeps the same down time and comes 250 ms later, so it is a short tap
        // rather than a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 250, MotionEvent.ACTION_UP, x, y, 0))
        idle(0)
        if (!reached) faults.add("$name: ${v.resources.getResourceEntryName(v.id)} does not take a touch at its centre")
        return reached
    }

    private fun controls(root: View): List<View> {
        if (!root.isShown) return emptyList()
        // A view counts as a control when it has an id and is clickable or is a text field. Views
        // not shown are left out together with their subtrees.
        val own = if (root.id > 0 && (root.isClickable || root is EditText)) listOf(root) else emptyList()
        if (root !is ViewGroup) return own
        return own + (0 until root.childCount).flatMap { controls(root.getChildAt(it)) }
    }

    /** The view a touch at (x, y) goes to: the topmost shown view there that takes it. */
    private fun touched(v: View, x: Int, y: Int): View? {
        if (!v.isShown) return null
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        // Children are tried from last to first, since the last one drawn lies on top, and the
        // first child hit wins. A group with no taker among its children takes the touch only if
        // it takes clicks itself.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) touched(v.getChildAt(i), x, y)?.let { return it }
        return if (v.isClickable || v.isLongClickable || v is EditText) v else null
    }

    private fun ancestors(v: View): Sequence<View> = generateSequence(v.parent as? View) { it.parent as? View }

    private fun scrollers(v: View): List<View> = ancestors(v).filter {
        it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView || it is ViewPager
    }.toList()

    private fun isInside(v: View?, parent: View): Boolean =
        v != null && ancestors(v).any { it === parent }

    private fun describe(v: View): String = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<out Activity>

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
