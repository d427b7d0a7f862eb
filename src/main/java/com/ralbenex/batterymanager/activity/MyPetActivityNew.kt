/*
 * Shows the saved pets in a vertical list and lets the user add, edit or delete a pet, or start a
 * diary entry for one. The pet list is reloaded from MMKVUtils in onResume, so changes saved by
 * AddPetActivity appear on return. The pets field mirrors the adapter contents, and the delete and
 * edit actions index into it by adapter position. Deleting a pet also removes its calendar
 * reminder events, its reminders and its diaries, then broadcasts a "diary" intent.
 */
package com.ralbenex.batterymanager.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animal.ui.MyPetAdapter
import app.binding.ActivityMyPetNewBinding
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.CalendarUtils
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fullstack.AnimalTranslator.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyPetActivityNew : BaseActivity2() {

    private lateinit var binding: ActivityMyPetNewBinding
    /**
     * Never reassigned in this class, so AddPetActivity always receives true as its "isDog" extra
     * from here.
     */
    private var isDog: Boolean = true
    /**
     * Holds the same order as the adapter, so a click position maps straight to a pet here.
     */
    private val pets: ArrayList<MyAnimalBean> = ArrayList()
    private lateinit var petAdapter: MyPetAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPetNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        Log.d("mypetnew", "onCreate()---------")
    }

    private fun initViews() {
        binding.backToolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.addText.setOnClickListener { onAddPetClick(it) }
        binding.petList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        petAdapter = MyPetAdapter(this)
        binding.petList.adapter = petAdapter
        petAdapter.setOnItemClickListener { adapter, view, position ->
            showPetOptionsDialog(
                adapter,
                view,
                position
            )
        }

        // Child clicks reach the listener below only for view ids registered with the adapter
        // here.
        petAdapter.addChildClickViewIds(R.id.tv_diary)

        // 设置子view点击监听器
        petAdapter.setOnItemChildClickListener { adapter, view, position ->
            openNewDiary(
                adapter,
                view,
                position
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up pets added or edited in AddPetActivity.
        refreshPets()
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onAddPetClick(view: View) {
        startActivity(Intent(this, AddPetActivity::class.java).putExtra("isDog", isDog))
    }

    private fun showPetOptionsDialog(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val confirmDialog =
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.is_delete_pet))
                .setPositiveButton(getString(R.string.confirm)) { d, w -> deletePet(position, d, w) }
                .setNeutralButton(getString(R.string.edit_pet)) { d, w -> editPet(position, d, w) }
                .setNegativeButton(getString(R.string.cancel),null)
                .create()
        confirmDialog.show()
    }

    /**
     * Removes the pet together with everything tied to it: calendar events, reminders and diaries.
     * All lookups use pets[position], so it must still match the adapter until refreshPets runs at
     * the end.
     */
    private fun deletePet(position: Int, d: DialogInterface, w: Int) {
        val animalsList = MMKVUtils.getAnimals()
        animalsList.remove(pets[position])
        val petId = pets[position].id.toString()
        val reminds = MMKVUtils.getReminds(petId)
        reminds.forEach {
            // Calendar events are deleted before the reminders are cleared, because their times
            // come from each reminder's fields.
            val timeInMillis = computeRemindTimeMillis(it.startTime, it.remindTime)
            CalendarUtils.deleteEvent(this,it.remindSet, timeInMillis)
        }
        val diaries  = MMKVUtils.getDiaries()
        // A second copy is read so entries can be removed from it while the first is iterated,
        // which avoids a ConcurrentModificationException.
        val newDiaries = MMKVUtils.getDiaries()

        // 关联日记
        diaries.forEach {
            if (it.animalBeanId == pets[position].id) {
                newDiaries.remove(it)
            }
        }

        //值清除
        reminds.clear()

        MMKVUtils.saveDiaries(newDiaries)

        // Saving the now empty list leaves no reminders stored under this pet id.
        MMKVUtils.saveReminds(petId, reminds)

        MMKVUtils.saveAnimals(animalsList)
        refreshPets()
        // Sends a broadcast with the "diary" action so receivers can react to the removed diaries.
        sendBroadcast(Intent("diary"))
    }

    private fun editPet(position: Int, d: DialogInterface, w: Int) {
        startActivity(Intent(this, AddPetActivity::class.java).putExtra("pet", pets[position]))
    }

    private fun openNewDiary(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March reads as 2 and becomes 3 here.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        val week: Int = calendar.get(Calendar.DAY_OF_WEEK)
        // Pads to two digits so the date keeps the yyyy-MM-dd shape; month 3 gives "03", month 11
        // stays 11.
        val monthText = if (month < 10) "0$month" else month
        val dayText = if (day < 10) "0$day" else day
        val date = "$year-$monthText-$dayText"
        startActivity(
            Intent(this, NewDiaryActivity::class.java)
                .putExtra("bean", adapter.data[position] as MyAnimalBean)
                .putExtra("date", date)
                .putExtra("isCat", (adapter.data[position] as MyAnimalBean).isCat)
                .putExtra(
                    "week",
                    week
                )
        )
    }

    /**
     * Joins the calendar day of startTime with the hour and minute of remindTime, for example that
     * day at 09:30 from a remindTime showing 09:30. Seconds are dropped by the "HH:mm" format. If
     * parsing returns null, the current time is used instead.
     */
    private fun computeRemindTimeMillis(startTime: Long, remindTime: Long): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sdf1 = SimpleDateFormat("HH:mm", Locale.getDefault())
        val date = sdf.format(Date(startTime))
        val time = sdf1.format(Date(remindTime))
        val dateTime = "$date $time"
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val parsed = simpleDateFormat.parse(dateTime)
        return parsed?.time ?: System.currentTimeMillis()
    }

    private fun refreshPets() {
        val list = MMKVUtils.getAnimals()
        pets.clear()
        for (item in list) {
            pets.add(item)
        }
        // Hands the adapter the same list instance that is used for position lookups.
        petAdapter.setList(pets)
    }
}
