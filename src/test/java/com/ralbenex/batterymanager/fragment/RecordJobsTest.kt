/*
 * Tests the Reminders tab and the weight, symptom and case pages for a stored dog, checking what
 * MMKVUtils holds afterwards and what reaches a calendar provider kept in memory by the test.
 * Before each test that provider is registered under the calendar authority, calendar permissions
 * are granted and only Bobby is stored. openFromReminders opens a record page from the tab,
 * editFirst drives the reminder edit screen, and moveFirstRecordToRex reassigns a record from
 * Bobby to Rex; the move tests then check the record has left key "7" and sits only under key "8".
 * Each save is preceded by a 600 ms sleep so it is not dropped as a repeat tap.
 */
package com.ralbenex.batterymanager.fragment

import android.Manifest
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.activity.AbnormalActivity
import com.ralbenex.batterymanager.activity.CaseActivity
import com.ralbenex.batterymanager.activity.PetRemindActivity
import com.ralbenex.batterymanager.bean.AbnormalBean
import com.ralbenex.batterymanager.bean.CaseBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.bean.RemindBean
import com.ralbenex.batterymanager.fragment.FragmentJobs.click
import com.ralbenex.batterymanager.fragment.FragmentJobs.idle
import com.ralbenex.batterymanager.fragment.FragmentJobs.main
import com.ralbenex.batterymanager.fragment.FragmentJobs.row
import com.ralbenex.batterymanager.fragment.FragmentJobs.waitFor
import com.ralbenex.batterymanager.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Reminders tab and its record pages, for one stored dog. */
@RunWith(RobolectricTestRunner::class)
class RecordJobsTest {
    /**
     * Bobby, id 7; his records are read back under the key "7".
     */
    private val dog = MyAnimalBean(7L, "Bobby", "", false, false, "2023-01-01", true, false)
    /**
     * Rex, id 8, is stored only by moveFirstRecordToRex, as the target of a move.
     */
    private val rex = MyAnimalBean(8L, "Rex", "", false, false, "2022-01-01", true, false)

    /** The system calendar: accounts and events are kept as rows with ids (a deleted row is null). */
    class Calendar : ContentProvider() {
        // One entry per insert, in order; a row's id is its index plus one, and a deleted row's
        // slot is set to null so later ids do not shift. Each entry keeps the URI it was inserted
        // under, which lets query and events() tell events from other rows.
        val rows = mutableListOf<Pair<Uri, ContentValues>?>()
        override fun onCreate() = true
        // Projection, selection and sort are ignored: each live row inserted under the same path
        // is returned with its id, title and start, e.g. the second insert into /events comes back
        // with _id 2. A missing title reads as empty and a missing start as 0.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id", "title", "dtstart")).apply {
                rows.forEachIndexed { i, row ->
                    if (row?.first?.path == uri.path) addRow(arrayOf<Any>(i + 1, row!!.second.getAsString("title") ?: "", row.second.getAsLong("dtstart") ?: 0L))
                }
            }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The values are copied into a new ContentValues, so later changes by the caller do
            // not alter the stored row.
            rows += uri to ContentValues(values)
            // The returned id equals the new list size, matching the index plus one rule used by
            // query and delete.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        // Updates change nothing and report zero rows.
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?): Int {
            // The trailing id of any URI is used as a list index whatever its path; an unknown or
            // already deleted id reports 0 rows and changes nothing.
            val i = ContentUris.parseId(uri).toInt() - 1
            return if (rows.getOrNull(i) == null) 0 else 1.also { rows[i] = null }
        }
        override fun getType(uri: Uri): String? = null
    }

    private lateinit var calendar: Calendar

    @Before
    fun storeADog() {
        // Registers the provider under the calendar authority so the app's calendar queries and
        // inserts reach it.
        calendar = Robolectric.setupContentProvider(Calendar::class.java, "com.android.calendar")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
        )
        // Only Bobby is stored, so the Reminders tab shows him.
        MMKVUtils.saveAnimals(arrayListOf(dog))
    }

    /** Opens the Reminders tab, taps an entry and starts the page it asked for. */
    private fun openFromReminders(entry: Int): AppCompatActivity {
        val a = main()
        click(a, R.id.rb_diary)
        // Confirms the tab shows the stored dog before the entry is tapped.
        assertEquals("Bobby", a.findViewById<TextView>(R.id.tv_pet_name).text.toString())
        click(a, entry)
        // The page is built from the intent the tab tried to start, so it gets the same extras;
        // its class comes from the intent's component name.
        val intent: Intent = shadowOf(a).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        val page = Robolectric.buildActivity(cls, intent).setup().get()
        // Taps the page's add button and drains the looper before the page is handed back.
        page.findViewById<View>(R.id.iv_add).performClick()
        idle()
        return page
    }

    @Test
    fun reminderSwitchAndKindAreStored() {
        // One reminder due a day later (86,400,000 ms), repeating every day, with its switch on.
        MMKVUtils.saveReminds("7", arrayListOf(RemindBean(1L, "Bobby: feeding", System.currentTimeMillis() + 86_400_000L,
            System.currentTimeMillis(), RemindBean.everyday, "", true)))
        val a = main()
        click(a, R.id.rb_diary)
        val rv = a.findViewById<RecyclerView>(R.id.rv_main)
        // The list may fill after the tab opens, so this waits for its first row.
        waitFor { rv.adapter!!.itemCount > 0 }
        assertEquals(1, rv.adapter!!.itemCount)
        val switch = row(rv, 0).findViewById<CompoundButton>(R.id.sc_switch)
        assertTrue(switch.isChecked)
        assertEquals(listOf<String>(), events()) // showing the list adds no event
        // Turning the switch off is written to the stored reminder at once.
        switch.performClick()
        idle()
        assertFalse(MMKVUtils.getReminds("7")[0].switch)
        row(rv, 0).findViewById<CompoundButton>(R.id.sc_switch).performClick() // the row as laid out again
        idle()
        // Turning it back on adds one calendar event titled with the reminder.
        assertEquals(listOf("Bobby: feeding"), events())
        // the kind list closed without confirming leaves the kind as it was
        editFirst(a, rv, R.id.tv_cancel)
        assertEquals("Bobby: feeding", MMKVUtils.getReminds("7").single().remindSet)
        // Cancelling adds or removes no calendar event either.
        assertEquals(listOf("Bobby: feeding"), events())
        // a new kind replaces the stored reminder and its calendar event
        editFirst(a, rv, R.id.tv_confirm) { it.findViewById<View>(R.id.cl_vaccinate).performClick() }
        assertEquals("Remind about Bobby: vaccination", MMKVUtils.getReminds("7").single().remindSet)
        // The old event is gone and only the new title remains, so a replaced reminder leaves no
        // duplicate event.
        assertEquals(listOf("Remind about Bobby: vaccination"), events())
    }

    /** Opens the first reminder, opens its kind list, picks, closes the list with [button] and saves. */
    private fun editFirst(a: AppCompatActivity, rv: RecyclerView, button: Int, pick: (Dialog) -> Unit = {}) {
        row(rv, 0).performClick()
        idle()
        // The edit screen opens in the second container, over the tab.
        val edit = a.supportFragmentManager.findFragmentById(R.id.fl_container2) as RemindDetailFragment
        // The edit screen starts from the stored kind.
        assertEquals(MMKVUtils.getReminds("7")[0].remindSet, edit.requireView().findViewById<TextView>(R.id.tv_remind_set).text.toString())
        edit.requireView().findViewById<View>(R.id.cl_remind_set).performClick()
        // The kind list is the latest dialog shown after tapping the kind field.
        val kinds = ShadowDialog.getLatestDialog()
        // pick runs before the closing button, e.g. tapping the vaccination kind; by default it
        // does nothing.
        pick(kinds)
        kinds.findViewById<View>(button).performClick()
        idle()
        Thread.sleep(600) // saving ignores taps within 500 ms of the last one
        edit.requireView().findViewById<View>(R.id.tv_save).performClick()
        idle()
    }

    /**
     * Titles of live rows inserted under /events, in insert order; the null-safe filter skips
     * deleted rows.
     */
    private fun events() = calendar.rows.filter { it?.first?.path == "/events" }.map { it!!.second.getAsString("title") }

    @Test
    fun weightRecordIsSavedAndEdited() {
        val page = openFromReminders(R.id.tv_weight)
        // The weight is typed as text and checked back as the same string.
        page.findViewById<EditText>(R.id.et_weight).setText("12.5")
        Thread.sleep(600) // saving ignores taps within 500 ms of the last one
        page.findViewById<View>(R.id.tv_save).performClick()
        idle()
        assertEquals("12.5", MMKVUtils.getWeights("7").single().weight)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the first page holds the
        // first pet's records list.
        val pets = page.findViewById<ViewPager2>(R.id.vp2_main).getChildAt(0) as RecyclerView
        // Tapping the first record loads it into the form for editing.
        row(row(pets, 0).findViewById(R.id.rv_main), 0).performClick()
        idle()
        page.findViewById<EditText>(R.id.et_weight).setText("12.9")
        Thread.sleep(600)
        page.findViewById<View>(R.id.tv_save).performClick()
        idle()
        // Editing replaces the record, so a single record remains, holding the new weight.
        assertEquals("12.9", MMKVUtils.getWeights("7").single().weight)
    }

    @Test
    fun symptomRecordIsSaved() {
        val page = openFromReminders(R.id.tv_abnormal)
        page.findViewById<EditText>(R.id.et_exception_types).setText("Cough")
        Thread.sleep(600) // saving ignores taps within 500 ms of the last one
        page.findViewById<View>(R.id.tv_save).performClick()
        idle()
        assertEquals("Cough", MMKVUtils.getAbnormals("7").single().exceptionTypes)
    }

    /** Opens the record page of the dog, taps its first record, picks Rex instead and saves. */
    private fun moveFirstRecordToRex(cls: Class<out AppCompatActivity>) {
        // Both dogs are stored so Rex can be picked.
        MMKVUtils.saveAnimals(arrayListOf(dog, rex))
        // The page is opened for Bobby through the animal extra.
        val page = Robolectric.buildActivity(cls,
            Intent(RuntimeEnvironment.getApplication(), cls).putExtra("animal", dog)).setup().get()
        val pets = page.findViewById<ViewPager2>(R.id.vp2_main).getChildAt(0) as RecyclerView
        row(row(pets, 0).findViewById(R.id.rv_main), 0).performClick()
        idle()
        page.findViewById<View>(R.id.cl_choose_pet).performClick()
        // Collects a view and all its descendants depth-first, so the picker's widgets can be
        // found without ids.
        fun all(v: View): List<View> =
            listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())
        val picker = all(ShadowDialog.getLatestDialog().window!!.decorView)
        // Sets the second picker to the position of Rex among its displayed names.
        picker.filterIsInstance<NumberPicker>()[1].run { value = displayedValues.indexOf("Rex") } // among the dogs
        // The dialog's OK text confirms the choice.
        picker.filterIsInstance<TextView>().first { it.text == "OK" }.performClick()
        Thread.sleep(600) // saving ignores taps within 500 ms of the last one
        page.findViewById<View>(R.id.tv_save).performClick()
        idle()
    }

    @Test
    fun symptomMovedToAnotherPetIsNotKeptTwice() {
        // One cough record stored under Bobby.
        MMKVUtils.saveAbnormals("7", arrayListOf(AbnormalBean(1L, "Cough", 1L, "")))
        moveFirstRecordToRex(AbnormalActivity::class.java)
        assertTrue(MMKVUtils.getAbnormals("7").isEmpty())
        assertEquals("Cough", MMKVUtils.getAbnormals("8").single().exceptionTypes)
    }

    @Test
    fun reminderMovedToAnotherPetIsNotKeptTwice() {
        MMKVUtils.saveReminds("7", arrayListOf(RemindBean(1L, "Bobby: feeding", System.currentTimeMillis() + 86_400_000L,
            System.currentTimeMillis(), RemindBean.everyday, "", true)))
        moveFirstRecordToRex(PetRemindActivity::class.java)
        assertTrue(MMKVUtils.getReminds("7").isEmpty())
        assertEquals("Bobby: feeding", MMKVUtils.getReminds("8").single().remindSet)
    }

    @Test
    fun caseMovedToAnotherPetIsNotKeptTwice() {
        // One case record stored under Bobby.
        MMKVUtils.saveCases("7", arrayListOf(CaseBean(1L, "City Vet", 1L, "Flu", "")))
        moveFirstRecordToRex(CaseActivity::class.java)
        assertTrue(MMKVUtils.getCases("7").isEmpty())
        assertEquals("Flu", MMKVUtils.getCases("8").single().disease)
    }

    @Test
    fun caseRecordIsSaved() {
        val page = openFromReminders(R.id.tv_case)
        // Hospital and disease are both filled before saving.
        page.findViewById<EditText>(R.id.et_hospital).setText("City Vet")
        page.findViewById<EditText>(R.id.et_disease).setText("Flu")
        Thread.sleep(600) // saving ignores taps within 500 ms of the last one
        page.findViewById<View>(R.id.tv_save).performClick()
        idle()
        assertEquals("Flu", MMKVUtils.getCases("7").single().disease)
    }
}
