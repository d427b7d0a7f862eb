package com.ralbenex.batterymanager.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.batterymanager.activity.MainActivity
import com.fullstack.AnimalTranslator.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Drives the main screen the way a person does: tabs, entries, list rows. */
object FragmentJobs {
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background work (threads, the replacement server) land on the main thread until check holds (10 s at most). */
    fun waitFor(check: () -> Boolean) {
        repeat(500) {
            idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    fun click(a: MainActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    /** The screen opened on top of the tabs. */
    inline fun <reified T : Fragment> top(a: MainActivity, container: Int = R.id.fl_container): T {
        idle()
        return a.supportFragmentManager.findFragmentById(container) as T
    }

    fun tools(a: MainActivity) = click(a, R.id.tb_remind)

    fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
