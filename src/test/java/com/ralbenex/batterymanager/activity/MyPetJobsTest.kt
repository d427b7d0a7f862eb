/*
 * Works the pet list on MyPetActivityNew and the diary screens, with data saved straight into
 * MMKVUtils. The first test lists two pets and edits one through the dialog's neutral button. It
 * deletes the other through the positive button, then checks that the pet's reminders and diaries
 * went with it, matched by pet id. The second test writes a diary on NewDiaryActivity, finds it on
 * AllDiaryListActivity, opens it in DiaryDetailActivity and deletes it from the list. row and idle
 * come from FragmentJobs and are used as they stand.
 */
package com.ralbenex.batterymanager.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.bean.DiaryBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.bean.RemindBean
import com.ralbenex.batterymanager.fragment.FragmentJobs.idle
import com.ralbenex.batterymanager.fragment.FragmentJobs.row
import com.ralbenex.batterymanager.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** My pets and the pet diary, driven on their own screens. */
@RunWith(RobolectricTestRunner::class)
class MyPetJobsTest {
    /**
     * The first argument is the pet id, 3 for the cat and 5 for the dog; the diaries and the
     * reminder key below refer to these ids.
     */
    private val cat = MyAnimalBean(3L, "Mimi", "", true, true, "2021-02-03", true, true)
    private val dog = MyAnimalBean(5L, "Bobby", "", false, false, "2023-01-01", true, false)

    /**
     * Reads the name text from the row at the given position.
     */
    private fun name(rv: RecyclerView, position: Int) =
        row(rv, position).findViewById<TextView>(R.id.tv_name).text.toString()

    @Test
    fun listEditAndDeleteAPet() {
        MMKVUtils.saveAnimals(arrayListOf(cat, dog))
        // Reminders are saved under the key 5, the dog's id as a string, so deleting the dog must
        // empty this list.
        MMKVUtils.saveReminds("5", arrayListOf(RemindBean(1L, "Bobby: walk", 0L, 0L)))
        // The last argument ties each diary to a pet id, 5 for the dog and 3 for the cat; the
        // first argument is the time value the later check reads.
        MMKVUtils.saveDiaries(arrayListOf(
            DiaryBean(100L, "2026-12-01", "walked", "Bobby", "", "Tue", false, 5L),
            DiaryBean(200L, "2026-12-02", "purred", "Mimi", "", "Wed", true, 3L)
        ))
        val a = Robolectric.buildActivity(MyPetActivityNew::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_main)
        // Bobby, saved second, is shown first, so the list does not keep the saved order.
        assertEquals("Bobby", name(rv, 0))
        assertEquals("Mimi", name(rv, 1))

        // Tapping a row opens an AlertDialog whose neutral button leads to editing.
        row(rv, 1).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        val edit: Intent = shadowOf(a).nextStartedActivity
        assertEquals(AddPetActivity::class.java.name, edit.component!!.className)
        // The edit screen receives the whole pet as the parcelable pet extra, the same extra
        // AddPetActivity reads when editing.
        assertEquals("Mimi", edit.getParcelableExtra<MyAnimalBean>("pet")!!.name)

        // Row 0 is the dog, and the positive button deletes it.
        row(rv, 0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Only the cat is left, compared as a whole by equals.
        assertEquals(listOf(cat), MMKVUtils.getAnimals())
        assertTrue(MMKVUtils.getReminds("5").isEmpty())
        // Only the cat's diary, time 200, remains; the dog's diary, tied to pet id 5, went with
        // the dog.
        assertEquals(listOf(200L), MMKVUtils.getDiaries().map { it.time })
        // The adapter shrinks along with storage, so the screen needs no reload.
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("Mimi", name(rv, 0))
    }

    @Test
    fun writeListViewAndDeleteADiary() {
        MMKVUtils.saveAnimals(arrayListOf(dog))
        val context = RuntimeEnvironment.getApplication()
        val write = Robolectric.buildActivity(NewDiaryActivity::class.java,
            Intent(context, NewDiaryActivity::class.java).putExtra("bean", dog)
                .putExtra("date", "2026-12-16").putExtra("isCat", false).putExtra("week", 4)
        ).setup().get()
        assertEquals("Bobby", write.findViewById<TextView>(R.id.tv_name).text.toString())
        // Advances the main looper by one second so work the screen posts on opening has run
        // before typing and saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        write.findViewById<TextView>(R.id.et_content).text = "Bobby ate his dinner"
        write.findViewById<TextView>(R.id.tv_save).performClick()
        assertTrue(write.isFinishing)
        // The weekday text is read after saving so the detail screen can be compared with what the
        // writer showed.
        val week = write.findViewById<TextView>(R.id.tv_week).text.toString()

        val list = Robolectric.buildActivity(AllDiaryListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_main)
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("Bobby ate his dinner", row(rv, 0).findViewById<TextView>(R.id.tv_detail).text.toString())
        assertEquals("Bobby", name(rv, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        BaseApp.lastCheckTime = 0 // the list's double-tap guard: no tap of an earlier test within 500 ms
        row(rv, 0).performClick()
        val open: Intent = shadowOf(list).nextStartedActivity
        // The detail screen is built from the exact intent the list started.
        val detail = Robolectric.buildActivity(DiaryDetailActivity::class.java, open).setup().get()
        assertEquals("Bobby ate his dinner", detail.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("2026-12-16", detail.findViewById<TextView>(R.id.tv_month).text.toString())
        assertEquals(week, detail.findViewById<TextView>(R.id.tv_week).text.toString())
        assertEquals("Bobby", detail.findViewById<TextView>(R.id.tv_name).text.toString())

        // The delete control sits on the row itself, with no dialog, and clears both storage and
        // the adapter.
        row(rv, 0).findViewById<android.view.View>(R.id.iv_delete).performClick()
        idle()
        assertTrue(MMKVUtils.getDiaries().isEmpty())
        assertEquals(0, rv.adapter!!.itemCount)
    }
}
