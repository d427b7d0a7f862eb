/*
 * Lists the stored pets of one kind, cats or non-cats as chosen by the "cat" argument, and lets
 * the user delete, edit or write a diary entry for a pet. On each resume the pets are reloaded
 * from MMKVUtils and split into two lists. Tapping a row opens a dialog. Delete removes the pet,
 * its reminders, their calendar events and its diaries, then reloads and broadcasts "diary". Edit
 * opens AddPetActivity with the pet. The diary child view opens NewDiaryActivity for today.
 */
package com.ralbenex.batterymanager.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import animal.ui.MyPetAdapter
import app.binding.MyPetPageBinding
import com.ralbenex.batterymanager.activity.AddPetActivity
import com.ralbenex.batterymanager.activity.NewDiaryActivity
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.CalendarUtils
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.fullstack.AnimalTranslator.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyPetFragment: BaseFragment() {
    private var binding: MyPetPageBinding? = null
    private lateinit var petAdapter :MyPetAdapter
    /**
     * Non-cat pets; catList holds the cats. Adapter positions index whichever list isCat selects,
     * so both are rebuilt together.
     */
    private val animals = ArrayList<MyAnimalBean>()
    private val catList = ArrayList<MyAnimalBean>()
    /**
     * Read from the arguments in onCreateView before the list is set up.
     */
    var isCat = false
    fun getBinding(): MyPetPageBinding {
        return binding!!
    }

     /**
      * Joins the calendar day of startTime with the hour and minute of remindTime in the default
      * time zone and parses the result. For example, a day D at 09:15 and a remind time of 20:30
      * give D at 20:30, with seconds and milliseconds dropped. A null parse falls back to the
      * current time.
      */
     fun toTimestamp(startTime: Long, remindTime: Long): Long {
        val dateFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        val dateStr = dateFormat1.format(Date(startTime))
        val timeStr = timeFormat.format(Date(remindTime))
        val combinedStr = "$dateStr $timeStr"

        // 将组合后的字符串转换为时间戳
        val dateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val date = dateFormat2.parse(combinedStr)
        return date?.time ?: System.currentTimeMillis()
    }
    private fun refreshPetList(){
        animals.clear()
        catList.clear()
        MMKVUtils.getAnimals().forEach{
            if(it.isCat){
                catList.add(it)
            }else animals.add(it)
        }
        // An empty selected list is passed to the adapter as null, and a non-empty one is passed
        // as the list itself.
        if(if(isCat) catList.size == 0 else animals.size == 0)petAdapter.setList(null)
        else petAdapter.setList(if(isCat)catList else animals)
    }
    private fun setupRecyclerView() {
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
        petAdapter = MyPetAdapter(requireContext())
        getBinding().recyclerView.adapter = petAdapter
        petAdapter.setOnItemClickListener { _, _, position ->
            val alertDialog = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.is_delete_pet))
                .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                    val allAnimals = MMKVUtils.getAnimals()
                    // remove(element) matches by equals against the freshly loaded pets, not by
                    // reference to the shown item.
                    allAnimals.remove(if(isCat)catList[position] else animals[position])
                    //源数据删除后，其他的关联数据一起删除
                    val id = if(isCat)catList[position].id.toString() else animals[position].id.toString()
                    // Reminders are keyed by the pet id as a string, and the same key is used to
                    // store the emptied list below.
                    val reminds = MMKVUtils.getReminds(id) //用来删除相关日历
                    reminds.forEach {
                        // Each calendar event is found by its remindSet and the timestamp rebuilt
                        // from the reminder's start day and time.
                        CalendarUtils.deleteEvent(requireContext(), it.remindSet, toTimestamp(it.startTime,it.remindTime)) //删除和该提醒关联的日历事件
                    }
                    val diaries = MMKVUtils.getDiaries()
                    val newDiaries = MMKVUtils.getDiaries()
                    // The loop walks diaries while removing from newDiaries, so it never modifies
                    // the list it is iterating.
                    diaries.forEach {
                        if(it.animalBeanId == if(isCat) catList[position].id else animals[position]?.id) {
                            newDiaries.remove(it)
                        }
                    }
                    // The pet's reminder entry is saved back as an empty list rather than removed.
                    reminds.clear()
                    MMKVUtils.saveDiaries(newDiaries)
                    MMKVUtils.saveReminds(id,reminds)
                    MMKVUtils.saveAnimals(allAnimals)
                    refreshPetList()
                    // Sent after all saves and the reload, so receivers of "diary" read the
                    // updated data.
                    val intent = Intent("diary")
                    requireContext().sendBroadcast(intent) //发送日记广播
                }
                .setNeutralButton(getString(R.string.edit_pet)){ dialog, which ->
                    startActivity(Intent(requireContext(),AddPetActivity::class.java).putExtra("pet",if(isCat)catList[position] else animals[position]))
                }
                .setNegativeButton(getString(R.string.cancel), null).create()
            alertDialog.show()// 弹出对话框
        }
        // Only clicks on tv_diary reach the child click listener below.
        petAdapter.addChildClickViewIds(R.id.tv_diary) //点击日记
        petAdapter.setOnItemChildClickListener{ adapter, view, position->
            val calendar = Calendar.getInstance()
            var year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, hence the +1; month 3 and day 7 format as "-03-07".
            // The week value is DAY_OF_WEEK, where Sunday is 1.
            var month = calendar.get(Calendar.MONTH) + 1
            var day = calendar.get(Calendar.DAY_OF_MONTH)
            var week = calendar.get(Calendar.DAY_OF_WEEK)
            val curDate = "$year-${if(month < 10) "0$month" else month}-${if(day < 10) "0$day" else day}"
            // The pet is read from the adapter's data at the clicked position.
            startActivity(Intent(requireContext(),NewDiaryActivity::class.java).putExtra("bean",adapter.data[position] as MyAnimalBean).putExtra("date",curDate).putExtra("isCat",isCat).putExtra("week",week))
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyPetPageBinding.inflate(
            inflater,
            container,
            false
        )
        arguments?.let {
            isCat = it.getBoolean("cat")
        }
        setupRecyclerView()
        return getBinding().root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reloads from MMKV on every resume, including when returning from the activities this list
     * starts.
     */
    override fun onResume() {
        super.onResume()
        refreshPetList()
    }
    companion object {
        /**
         * The isCat flag travels in the arguments under "cat", the same key that onCreateView
         * reads.
         */
        fun newInstance(isCat: Boolean) = MyPetFragment().apply {
            arguments = Bundle().apply {
                putBoolean("cat",isCat)
            }
        }
    }
}
