/*
 * Shows a calendar whose days are marked when a stored diary entry exists, and below it a list of
 * the entries for the selected day, with both read from MMKVUtils. onCreateView inflates the
 * binding, runs initViews (which sets up the calendar and then the list) and then updateDiaryList,
 * so the lateinit adapter exists before it is filled. selectedDate, week and diaryDates are shared
 * between the calendar listener, the calendar cell binders and updateDiaryList, which rewrites
 * them. A broadcast with action "diary", or a delete in the list, reloads the data and redraws the
 * calendar.
 */
package com.ralbenex.batterymanager.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animal.ui.DiaryAdapter2
import app.binding.DiaryBinding
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.AddPetActivity
import com.ralbenex.batterymanager.activity.DiaryDetailActivity
import com.ralbenex.batterymanager.activity.MainActivity
import com.ralbenex.batterymanager.activity.NewDiaryActivity
import com.ralbenex.batterymanager.bean.DiaryBean
import com.ralbenex.common_base.album.dp2px
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.fullstack.AnimalTranslator.R
import dialog.ConfirmDialog
import com.necer.enumeration.DateChangeBehavior
import com.necer.painter.CalendarAdapter
import org.joda.time.LocalDate
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch

class DiaryFragment : BaseFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: DiaryBinding? = null
    lateinit var diaryListAdapter: DiaryAdapter2
    var selectedDate = ""
    /**
     * Date strings of every stored entry, which the cell binders check to mark days. Duplicates
     * are kept when several entries share a day.
     */
    val diaryDates = arrayListOf<String>()
    /**
     * Day of week numbered as in java.util.Calendar, where 1 is Sunday and 7 is Saturday. It is
     * passed on to NewDiaryActivity.
     */
    var week = 0
    fun getBinding(): DiaryBinding {
        // Throws if called before onCreateView or after onDestroyView, because binding is null
        // then.
        return binding!!
    }

    @SuppressLint("SimpleDateFormat")
    fun initViews() {
        // Cleared first, because a recreated view would otherwise append the same dates again.
        diaryDates.clear()
        val diaries = MMKVUtils.getDiaries()
        if (diaries.isNotEmpty()) {
            for (bean in diaries) {
                diaryDates.add(bean.date)
            }
        }

        binding!!.tvToday.setOnClickListener(this)
        binding!!.ivLast.setOnClickListener(this)
        binding!!.ivNext.setOnClickListener(this)
        binding!!.tvNew.setOnClickListener(this)
        initCalendar()
        initDiaryList()

        // Sets the header to the current year and month until the calendar listener first
        // overwrites it.
        val formatter = SimpleDateFormat("yyyy-MM")
        formatter.setTimeZone(TimeZone.getDefault());
        val date = formatter.format(Date(System.currentTimeMillis()))
        binding!!.tvDate.text = date

        // The top margin is the status bar height plus 5dp, so the top bar sits below the status
        // bar.
        MainActivity.StatusBarHelper.setViewMargins(
            binding!!.clTop, 0, MainActivity.StatusBarHelper.getStatusBarHeight(
                requireContext()
            ) + requireContext().dp2px(5f), 0, 0
        )
    }

    fun initCalendar() {


        binding!!.mtCal.setOnCalendarChangedListener { calendar, year, month, localDate, dateChangeBehavior ->
            val t = "$year-$month"
            binding!!.tvDate.text = t

            // Paging only updates the header. Clicks and programmatic jumps such as toToday change
            // the selection and reload the list.
            if (dateChangeBehavior != DateChangeBehavior.PAGE) {
                //点击日期获取日历最后一次选中日期
                selectedDate = localDate.toString()
                //LocalDate 转 这周的第几天
                week = localDate.dayOfWeek
                // Joda numbers Monday as 1 through Sunday as 7, and this shifts the value to
                // Calendar numbering. For example, Monday 1 becomes 2, Saturday 6 becomes 7, and
                // Sunday 7 wraps to 1.
                if (week != 7) {
                    week += 1
                } else {
                    week = 1
                }
                updateDiaryList()
                // Redraws the cells so the new selection outline appears.
                binding!!.mtCal.notifyCalendar()
            }
        }

        //日历自定义显示样式
        binding!!.mtCal.setCalendarAdapter(object : CalendarAdapter() {
            @SuppressLint("InflateParams")
            override fun getCalendarItemView(context: Context): View =
                LayoutInflater.from(context).inflate(R.layout.item_calendar, null)

            // For today's cell, being selected wins over having an entry, and the cell gets an
            // outline. Otherwise a day with an entry is filled and any other day is transparent.
            override fun onBindToadyView(view: View, localDate: LocalDate, totalCheckedDateList: List<LocalDate>) {
                val tv_bg = view.findViewById<View>(R.id.ll_content)
                val textView = view.findViewById<TextView>(R.id.tv_item)
                textView.text = localDate.dayOfMonth.toString()

                // Joda LocalDate.toString gives yyyy-MM-dd. A mark therefore only appears when
                // bean.date uses that same form.
                if (diaryDates.contains(localDate.toString())) {
                    if (selectedDate == localDate.toString()) {
                        textView.setTextColor(getResources().getColor(R.color.yellow, null))
                        tv_bg.setBackgroundResource(R.drawable.shape_yellow_radius5_stroke)
                    } else {
                        textView.setTextColor(Color.WHITE)
                        tv_bg.setBackgroundResource(R.drawable.shape_yellow_radius5)
                    }
                } else {
                    if (selectedDate == localDate.toString()) {
                        textView.setTextColor(getResources().getColor(R.color.yellow, null))
                        tv_bg.setBackgroundResource(R.drawable.shape_yellow_radius5_stroke)
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_gray, null))
                        tv_bg.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }

            override fun onBindLastOrNextMonthView(view: View, localDate: LocalDate, totalCheckedDateList: List<LocalDate>) {
                // Hidden but still laid out, so days of neighbouring months leave blank cells in
                // the grid.
                view.visibility = View.INVISIBLE
            }

            override fun onBindCurrentMonthOrWeekView(view: View, localDate: LocalDate, totalCheckedDateList: List<LocalDate>) {
                val tv_bg = view.findViewById<View>(R.id.ll_content)
                val textView = view.findViewById<TextView>(R.id.tv_item)
                textView.text = localDate.dayOfMonth.toString()

                // Unlike today's cell, here the entry fill wins over the selection outline. A
                // selected day that has entries shows no outline.
                if (diaryDates.contains(localDate.toString())) {
                    textView.setTextColor(Color.WHITE)
                    tv_bg.setBackgroundResource(R.drawable.shape_yellow_radius15)
                } else {
                    if (selectedDate == localDate.toString()) {
                        textView.setTextColor(getResources().getColor(R.color.yellow, null))
                        tv_bg.setBackgroundResource(R.drawable.shape_yellow_radius5_stroke)
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_gray, null))
                        tv_bg.setBackgroundResource(R.drawable.shape_yellow_radius5_transparent)
                    }

                }

            }
        })

    }

    fun initDiaryList() {
        binding!!.rvMain.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val animals = MMKVUtils.getAnimals()
        diaryListAdapter = DiaryAdapter2(requireContext(), animals)
        binding!!.rvMain.adapter = diaryListAdapter
        diaryListAdapter.setOnItemClickListener { adapter, view, position ->
            if (!BaseApp.checkThrottle(500)) {
                val intent = Intent(activity, DiaryDetailActivity::class.java)
                startActivity(intent.putExtra("bean", diaryListAdapter.getItem(position)))
            }
        }

        diaryListAdapter.addChildClickViewIds(R.id.iv_delete)
        diaryListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val beans = MMKVUtils.getDiaries()
            val element = adapter.data[position]
            beans.remove(element)
            MMKVUtils.saveDiaries(beans)
            updateDiaryList()
            binding!!.mtCal.notifyCalendar()
        }

    }

    /**
     * Any broadcast with action "diary" reloads the list and the dates from storage and redraws
     * the calendar marks.
     */
    inner class DiaryReceiver : BroadcastReceiver() {

        /**
         * Ignores the intent's contents and always reloads. binding is dereferenced, so this
         * relies on the receiver being unregistered in onDestroyView.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            updateDiaryList()
            binding!!.mtCal.notifyCalendar()
        }
    }

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it is active only while the
     * view exists.
     */
    val diaryReceiver = DiaryReceiver()

    override fun onBackPressed(): Boolean {
        // Pops the back stack itself and returns true to the caller.
        popBackStack()
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_today -> {
                binding!!.mtCal.toToday()
            }

            R.id.iv_last -> {
                binding!!.mtCal.toLastPager()
            }

            R.id.iv_next -> {
                binding!!.mtCal.toNextPager()
            }

            R.id.tv_new -> {
                showAnimalPicker()
            }
        }
    }

    /**
     * Used when no animals are stored. Confirming opens AddPetActivity.
     */
    fun showAddPetDialog() {
        ConfirmDialog().setMessage(getString(R.string.newpet_hint2))
            .setListener(object : ConfirmDialog.AddPetListener {
                override fun onConfirm() {
                    val intent = Intent(hostActivity, AddPetActivity::class.java)
                    startActivity(intent)
                }
            }).show(hostActivity.supportFragmentManager, "")
    }

    fun showAnimalPicker() {
        val animals = MMKVUtils.getAnimals()
        // With no animals there is nothing to pick, so the user is offered the add-pet screen
        // instead.
        if (animals.size <= 0) {
            showAddPetDialog()
            return
        }
        // The names are built in the same order as animals, so the picker index options1 selects
        // the matching animal.
        val options3Items = arrayListOf<String>()
        for (bean in animals) {
            options3Items.add(bean.name)
        }
        val pvOptions: OptionsPickerView<String> =
            OptionsPickerBuilder(activity) { options1, options2, options3, v ->

                if (options3Items[options1].length > 0) {
                    hostActivity.startActivity(
                        Intent(
                            hostActivity, NewDiaryActivity::class.java
                        ).putExtra("date", selectedDate).putExtra("bean", animals[options1])
                            .putExtra(
                                "isCat", animals[options1].isCat
                            ).putExtra("week", week)
                    )
                } else {
                    hostActivity.startActivity(Intent(hostActivity, AddPetActivity::class.java))
                }
            }.setDividerColor(getResources().getColor(R.color.black, null))
                .setSubCalSize(14).setContentTextSize(18).setSubmitColor(getResources().getColor(R.color.camera_yellow, null))
                .setTitleBgColor(Color.WHITE)
                .setOutSideColor(0).setTextColorCenter(getResources().getColor(R.color.camera_yellow, null))
                .build()

        // Only one column is given, so only options1 is meaningful in the callback.
        pvOptions.setPicker(options3Items)
        pvOptions.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters. initViews creates the adapter that updateDiaryList then fills, and the
        // receiver is registered last.
        binding = DiaryBinding.inflate(inflater, container, false)
        initViews()
        updateDiaryList()
        registerDiaryReceiver()
        return binding!!.root
    }

    private fun registerDiaryReceiver() {
        // Registers for the "diary" action. From API 26 on it uses the flagged overload with
        // RECEIVER_EXPORTED, and below that it uses the plain call.
        if (hostActivity != null) {
            val filter = IntentFilter()
            filter.addAction("diary")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hostActivity.registerReceiver(diaryReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                hostActivity.registerReceiver(diaryReceiver, filter)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerDiaryReceiver, because each view creation registers the same receiver
        // once.
        if (hostActivity != null) {
            hostActivity.unregisterReceiver(diaryReceiver)
        }

        // Clears the binding so the destroyed view is not kept alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The coroutine runs in the view's lifecycle scope and is cancelled when the view is
     * destroyed. It refreshes the adapter's animals, defaults the selection to today, and then
     * rebuilds diaryDates while filtering the entries.
     */
    fun updateDiaryList() {
        //日历所选记录
        viewLifecycleOwner.lifecycleScope.launch {
            val animals = MMKVUtils.getAnimals()
            diaryListAdapter.myAnimalBeans = animals

            // Only on the first load or when nothing is selected. The date uses yyyy-MM-dd, the
            // same form the calendar listener stores.
            if (TextUtils.isEmpty(selectedDate)) {
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                formatter.setTimeZone(TimeZone.getDefault())
                selectedDate = formatter.format(Date(System.currentTimeMillis()))
                val calendar: Calendar = Calendar.getInstance()
                // Calendar.DAY_OF_WEEK already uses 1 for Sunday, so no shift is needed here,
                // unlike the Joda value in the listener.
                week = calendar.get(Calendar.DAY_OF_WEEK)// 1~7  是周日到周六
            }

            val diaries = MMKVUtils.getDiaries()
            val animalDiaryBeans = arrayListOf<DiaryBean>()
            animalDiaryBeans.clear()
            diaryDates.clear()
            if (diaries.isNotEmpty()) {
                for (bean in diaries) {
                    diaryDates.add(bean.date)
                    // Exact string match, so only entries whose date equals the selected day are
                    // listed. If none match, the list is empty.
                    if (bean.date == selectedDate) {
                        animalDiaryBeans.add(bean)
                    }
                }
            }
            // Replaces the adapter's data. The calendar is not redrawn here, so callers call
            // notifyCalendar themselves.
            diaryListAdapter.setList(animalDiaryBeans)
        }

    }
}
