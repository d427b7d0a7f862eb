/*
 * Tests the question-and-answer list and the breed list reached from the Tools tab, tapping their
 * hidden entries directly. One test opens the first question and checks the detail screen repeats
 * its title. Another starts AppServer, switches to the dog tab while the list is being fetched,
 * and checks that the fetched list keeps the dog questions in order. The last opens a breed page;
 * AppServer is stopped after every test, including those that never start it.
 */
package com.ralbenex.batterymanager.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.bean.AskBean
import com.ralbenex.batterymanager.fragment.FragmentJobs.click
import com.ralbenex.batterymanager.fragment.FragmentJobs.idle
import com.ralbenex.batterymanager.fragment.FragmentJobs.main
import com.ralbenex.batterymanager.fragment.FragmentJobs.row
import com.ralbenex.batterymanager.fragment.FragmentJobs.tools
import com.ralbenex.batterymanager.fragment.FragmentJobs.top
import com.ralbenex.batterymanager.fragment.FragmentJobs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer
import android.view.View

/** Questions and answers, and the breed encyclopedia: their entries are hidden while ads are off (as written), so they are tapped directly. */
@RunWith(RobolectricTestRunner::class)
class EncyclopediaJobsTest {
    @After
    fun stopServer() = AppServer.stop()

    @Test
    fun questionOpensItsAnswer() {
        val a = main()
        tools(a)
        // The entry is hidden, yet performClick still runs its listener, which is why it can be
        // tapped below.
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_petEncyclopedia).visibility)
        click(a, R.id.ll_petEncyclopedia)
        val rv = top<PetEncyclopediaFragment>(a).requireView().findViewById<RecyclerView>(R.id.rv_main)
        assertTrue(rv.adapter!!.itemCount > 0)
        val question = row(rv, 0).findViewById<TextView>(R.id.tv_title).text.toString()
        row(rv, 0).performClick()
        // Details open in the second container, over the list in fl_container.
        val detail = top<AskDetailFragment>(a, R.id.fl_container2).requireView()
        assertEquals(question, detail.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun dogTabKeepsItsQuestionsWhenTheFetchedListArrives() {
        AppServer.start()
        val a = main()
        tools(a)
        a.findViewById<View>(R.id.ll_petEncyclopedia).performClick()
        // Runs the fragment transaction without draining the looper, so the fetched list has not
        // yet been delivered when the dog tab is tapped.
        a.supportFragmentManager.executePendingTransactions() // the list is being fetched
        val root = a.supportFragmentManager.findFragmentById(R.id.fl_container)!!.requireView()
        root.findViewById<View>(R.id.cb_dog).performClick()
        val adapter = root.findViewById<RecyclerView>(R.id.rv_main).adapter as BaseQuickAdapter<*, *>
        // The list as shown before the fetched data lands; the wait below compares by identity to
        // see it replaced.
        val shown = adapter.data
        val dogs = shown.map { (it as AskBean).question }
        // waitFor gives up after about 10 seconds without failing, so the assertion below is what
        // catches a list that never arrived or came back wrong.
        waitFor { adapter.data !== shown }
        assertEquals(dogs, adapter.data.map { (it as AskBean).question })
    }

    @Test
    fun breedOpensItsPage() {
        val a = main()
        tools(a)
        click(a, R.id.ll_varietyEncyclopedia)
        val rv = top<PetNameFragment>(a).requireView().findViewById<RecyclerView>(R.id.rv_main)
        // The breed list shows exactly three breeds.
        assertEquals(3, rv.adapter!!.itemCount)
        row(rv, 0).performClick()
        idle()
        // Breed pages open in the second container.
        assertTrue(top<PetInfoFragment>(a, R.id.fl_container2).isAdded)
    }
}
