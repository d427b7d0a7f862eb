/*
 * Shows each saved pet as one page of a horizontal pager, each page listing that pet's reminders
 * sorted by how soon they next fire, with a row of pet names above it kept in sync with the pager.
 * loadData reads the pets, builds the name row and then calls initViewPager, which gives the same
 * animalList to the pager adapter, so a position means the same pet in both. Each pager page reads
 * its reminders from MMKVUtils, converts them with createRemindBean, and writes switch changes
 * back through MMKVUtils and CalendarUtils. The add button opens a detail fragment for the
 * selected pet, or opens AddPetActivity and reloads everything when it returns.
 */
package com.ralbenex.batterymanager.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.HostActivity
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.bean.RemindBean
import com.ralbenex.batterymanager.bean.RemindBean_
import com.ralbenex.batterymanager.fragment.RemindDetailFragment
import com.ralbenex.batterymanager.utils.CalendarUtils
import com.ralbenex.batterymanager.utils.DateUtils
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import animal.ui.AnimalAdapter
import animal.ui.RemindAdapter
import animal.ui.RemindAdapter.OnSwitchChangedListener
import animal.ui.RemindAdapter.RemindItem
import app.binding.Weight2ActivityBinding
import java.util.Calendar
import java.util.Date

class PetRemindActivity : BaseActivity2() {
    private lateinit var binding: Weight2ActivityBinding
    /**
     * The pet now selected; it stays null only when animalList is empty and no pet arrived in the
     * intent, which makes the add button open AddPetActivity instead of the detail fragment.
     */
    private var animal: MyAnimalBean? = null
    /**
     * Registered in onCreate before the activity starts, as the result API requires, and its
     * callback rebuilds the whole screen through loadData.
     */
    private lateinit var goAppPet: ActivityResultLauncher<Intent>
    /**
     * Index of the pet shown in the pager; refreshCurrentItem uses it to redraw just that page.
     */
    var currentPosition = 0
    lateinit var petRemindAdapter: PetRemindAdapter
    lateinit var animalList: ArrayList<MyAnimalBean>
    lateinit var nameAdapter: AnimalAdapter
    /**
     * Kept so a repeated initViewPager can unregister the previous callback before registering a
     * new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Weight2ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setStatusBarLightMode(this)
        StatusBarUtil.setStatusBarColor2(this, 0xffffffff.toInt(), 0)

        goAppPet = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            loadData()
        }

        initListeners()
    }

    /**
     * Runs on create and again after AddPetActivity returns, each time replacing the name adapter
     * and, through initViewPager, the pager adapter.
     */
    fun loadData() {
        animalList = MMKVUtils.getAnimals()

        // A pet passed in the intent is moved to the front so it becomes page 0; with no such pet,
        // the first saved pet is selected, and an empty list leaves animal as it was.
        val bean = intent.getParcelableExtra<MyAnimalBean?>("animal")
        if (bean != null) {
            animal = bean
            // remove only drops an equal element if one exists; either way the bean ends up at
            // index 0 once.
            animalList.remove(bean)
            animalList.add(0, bean)
        } else {
            if (animalList.size > 0) {
                animal = animalList[0]
            }
        }
        nameAdapter = AnimalAdapter()
        nameAdapter.setList(animalList)
        nameAdapter.setOnItemClickListener { adapter, view, position ->
            onNameItemClick(adapter, view, position)
        }
        binding!!.petList.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding!!.petList.setAdapter(nameAdapter)


        initViewPager()
    }

    /**
     * Changing the pager item also fires onPageSelected, which repeats these same updates and
     * scrolls the name row.
     */
    private fun onNameItemClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {
        nameAdapter.setSelectedPosition(position)
        animal = animalList[position]
        binding!!.viewPager.currentItem = position
        currentPosition = position
    }

    /**
     * loadData is called here, after both click listeners are set, so the first data load happens
     * during onCreate.
     */
    fun initListeners() {
        binding!!.ivAdd.setOnClickListener { view -> onAddButtonClick(view) }
        binding!!.ivBack.setOnClickListener { view -> onBackButtonClick(view) }
        loadData()
    }

    /**
     * With a pet selected, opens the reminder detail fragment for it in fl_container; otherwise
     * asks the user to add a pet first.
     */
    fun onAddButtonClick(view: View?) {
        if (animal != null) {
            replaceFragment(
                R.id.fl_container,
                RemindDetailFragment.newInstance(animal!!)
            )
            return
        }

        goAppPet.launch(Intent(this, AddPetActivity::class.java))
    }

    fun onBackButtonClick(view: View?) {
        finish()
    }

    /**
     * With an empty animalList the adapter is attached with no pages and the callback is still
     * registered.
     */
    fun initViewPager() {
        petRemindAdapter = PetRemindAdapter(this)

        if (animalList.size > 0) {
            petRemindAdapter.setList(animalList)
        }

        binding!!.viewPager.setAdapter(petRemindAdapter)
        // Without this, each reload would add one more callback and every page change would run
        // the sync more than once.
        pageChangeCallback?.let { binding!!.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Keeps the name row's highlight, the selected animal and currentPosition on the page
            // just shown; position indexes animalList because both adapters were given that list.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                nameAdapter.setSelectedPosition(position)
                animal = animalList[position]
                binding!!.petList.smoothScrollToPosition(position)
                currentPosition = position
            }
        }
        binding!!.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    /**
     * Each page shows one pet's reminders; parentActivity is needed both as a context and to swap
     * fragments when a reminder is tapped.
     */
    class PetRemindAdapter(private val parentActivity: HostActivity) :
        BaseQuickAdapter<MyAnimalBean, BaseViewHolder>(R.layout.item_pet_remind) {
        /**
         * Reminders are reloaded from MMKVUtils each time the page is bound, so a rebind always
         * shows what is stored; an empty result hides the list and shows tv_no_data.
         */
        override fun convert(holder: BaseViewHolder, animal: MyAnimalBean) {
            val tvNoData = holder.getView<TextView>(R.id.tv_no_data)
            val mainRecyclerView = holder.getView<RecyclerView>(R.id.rv_main)
            val remindBeans: ArrayList<RemindBean> = MMKVUtils.getReminds(animal.id.toString())
            if (remindBeans.size > 0) {
                mainRecyclerView.visibility = View.VISIBLE
                tvNoData.visibility = View.GONE
                // Each item keeps the pet, the computed RemindBean_ and the stored RemindBean it
                // came from, so toggles and edits can reach the stored record.
                val items: MutableList<RemindItem?> =
                    ArrayList<RemindItem?>()
                for (remindBean in remindBeans) {
                    val item: RemindBean_ = createRemindBean(remindBean)
                    items.add(RemindItem(animal, item, remindBean))
                }
                // Sorted by timeRemaining ascending, so the next reminder to fire comes first; a
                // negative value, which a past reminder of type 0 can produce, sorts ahead of all.
                if (items.size > 1) {
                    items.sortWith(Comparator { o1: RemindItem?, o2: RemindItem? ->
                        compareValues(
                            o1!!.remind.timeRemaining,
                            o2!!.remind.timeRemaining
                        )
                    })
                }
                val adapter = RemindAdapter(parentActivity)
                // position indexes the sorted items list, which lines up with the adapter because
                // setList is given those same items in the same order.
                adapter.setOnSwitchChangedListener(object : OnSwitchChangedListener {
                    override fun onCheckedChanged(position: Int, isChecked: Boolean) {
                        // The switch is set on srcRemind and then remindBeans, the list the items
                        // were built from, is saved for this pet.
                        items[position]!!.srcRemind!!.switch = isChecked
                        MMKVUtils.saveReminds(animal.id.toString(), remindBeans)
                        val remindBean = items[position]!!.srcRemind!!
                        // The row refresh is posted so it runs after the switch callback returns,
                        // and passing isChecked as the payload lets the row rebind only the switch
                        // state.
                        mainRecyclerView.post(Runnable {
                            adapter.notifyItemChanged(
                                position,
                                isChecked
                            )
                        })
                        // Calendar events are keyed by the date part of startTime joined with the
                        // clock part of remindTime, and the same string is used to add and to
                        // delete, so both reach the same time.
                        val timeStr = DateUtils.formatDate(Date(remindBean.startTime)) + " " +
                                DateUtils.formatHourMinute(Date(remindBean.remindTime))
                        if (isChecked) {
                            CalendarUtils.addEvent(
                                parentActivity,
                                remindBean.remindSet,
                                remindBean.remarks,
                                DateUtils.parseDateTimeToMillis(timeStr),
                                remindBean.type
                            )
                        } else {
                            CalendarUtils.deleteEvent(
                                parentActivity,
                                remindBean.remindSet,
                                DateUtils.parseDateTimeToMillis(timeStr)
                            )
                        }
                    }
                })


                // Opens the edit form for the tapped reminder in the host's fl_container; the null
                // checks skip rows without a stored record.
                adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                    val remindItem = items[position]
                    if (remindItem != null && remindItem.srcRemind != null) {
                        parentActivity.replaceFragment(
                            R.id.fl_container, RemindDetailFragment.newEditInstance(
                                animal, remindItem.srcRemind!!
                            )
                        )
                    }
                })
                // filterNotNull keeps the order, and every item added above is non-null, so
                // adapter positions still match indexes in items.
                adapter.setList(items.filterNotNull())
                mainRecyclerView.layoutManager =
                    LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false)
                mainRecyclerView.setAdapter(adapter)
            } else {
                mainRecyclerView.visibility = View.GONE
                tvNoData.visibility = View.VISIBLE
            }
        }

        /**
         * The payload overload is used by partial rebinds such as refreshCurrentItem, and it
         * reloads and rebuilds the reminder list the same way as the full bind.
         */
        override fun convert(
            helper: BaseViewHolder,
            item: MyAnimalBean,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            val animal = item
            val tvNoData = helper.getView<TextView>(R.id.tv_no_data)
            val mainRecyclerView = helper.getView<RecyclerView>(R.id.rv_main)
            // Reading again here is what makes refreshCurrentItem show reminders saved since the
            // page was first bound.
            val remindBeans: ArrayList<RemindBean> = MMKVUtils.getReminds(animal.id.toString())
            if (remindBeans.size > 0) {
                mainRecyclerView.visibility = View.VISIBLE
                tvNoData.visibility = View.GONE
                val items: MutableList<RemindItem?> =
                    ArrayList<RemindItem?>()
                for (remindBean in remindBeans) {
                    val item: RemindBean_ = createRemindBean(remindBean)
                    items.add(RemindItem(animal, item, remindBean))
                }
                if (items.size > 1) {
                    items.sortWith(Comparator { o1: RemindItem?, o2: RemindItem? ->
                        compareValues(
                            o1!!.remind.timeRemaining,
                            o2!!.remind.timeRemaining
                        )
                    })
                }
                val adapter = RemindAdapter(parentActivity)
                adapter.setOnSwitchChangedListener(object : OnSwitchChangedListener {
                    override fun onCheckedChanged(position: Int, isChecked: Boolean) {
                        items[position]!!.srcRemind!!.switch = isChecked
                        MMKVUtils.saveReminds(animal.id.toString(), remindBeans)
                        val remindBean = items[position]!!.srcRemind!!
                        mainRecyclerView.post(Runnable {
                            adapter.notifyItemChanged(
                                position,
                                isChecked
                            )
                        })
                        val timeStr = DateUtils.formatDate(Date(remindBean.startTime)) + " " +
                                DateUtils.formatHourMinute(Date(remindBean.remindTime))
                        if (isChecked) {
                            CalendarUtils.addEvent(
                                parentActivity,
                                remindBean.remindSet,
                                remindBean.remarks,
                                DateUtils.parseDateTimeToMillis(timeStr),
                                remindBean.type
                            )
                        } else {
                            CalendarUtils.deleteEvent(
                                parentActivity,
                                remindBean.remindSet,
                                DateUtils.parseDateTimeToMillis(timeStr)
                            )
                        }
                    }
                })

                adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                    val remindItem = items[position]
                    if (remindItem != null && remindItem.srcRemind != null) {
                        parentActivity.replaceFragment(
                            R.id.fl_container, RemindDetailFragment.newEditInstance(
                                animal, remindItem.srcRemind!!
                            )
                        )
                    }
                })
                adapter.setList(items.filterNotNull())
                mainRecyclerView.layoutManager =
                    LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false)
                mainRecyclerView.setAdapter(adapter)
            } else {
                mainRecyclerView.visibility = View.GONE
                tvNoData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The false payload makes the pager use its payload convert for the current page, which
     * reloads that pet's reminders.
     */
    fun refreshCurrentItem() {
        petRemindAdapter.notifyItemChanged(currentPosition, false)
    }

    companion object {
        /**
         * Copies the reminder into a RemindBean_ and sets timeRemaining to the milliseconds until
         * it next fires as of now; for a type not matched below, timeRemaining keeps the value the
         * constructor gave it.
         */
        fun createRemindBean(remindBean: RemindBean): RemindBean_ {
            val timeBean = RemindBean_(
                remindBean.id,
                remindBean.remindSet,
                remindBean.startTime,
                remindBean.remindTime,
                remindBean.type,
                remindBean.remarks,
                remindBean.switch,
                0
            )
            val currentTime = System.currentTimeMillis()
            val dateString = DateUtils.formatDate(Date(remindBean.startTime))
            val timeString = DateUtils.formatHourMinute(Date(remindBean.remindTime))
            // The first firing: the calendar date of startTime at the clock time of remindTime.
            val remindMillis = DateUtils.parseDateTimeToMillis("$dateString $timeString")

            when (remindBean.type) {
                // Type 0 is never moved forward, so once its time has passed timeRemaining stays
                // negative.
                0 -> timeBean.timeRemaining = remindMillis - currentTime
                102 -> {
                    // Type 102 uses the first firing while it is still ahead, then today's date at
                    // the reminder clock time, then tomorrow's; e.g. remindTime 08:00 at 10:00 now
                    // gives tomorrow 08:00, 22 hours away.
                    if (remindMillis - currentTime > 0) {
                        timeBean.timeRemaining = remindMillis - currentTime
                    } else {
                        //今天
                        val date = DateUtils.formatDate(Date(currentTime))
                        val time = DateUtils.formatHourMinute(Date(remindBean.remindTime))
                        val time1 = DateUtils.parseDateTimeToMillis("$date $time")
                        if (time1 - currentTime > 0) {
                            timeBean.timeRemaining = time1 - currentTime
                        } else {
                            //明天
                            val dao = DateUtils.formatDate(Date(currentTime + 24 * 60 * 60 * 1000))
                            // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an Int.
                            val time2 = DateUtils.formatHourMinute(Date(remindBean.remindTime))
                            val time3 = DateUtils.parseDateTimeToMillis("$dao $time2")
                            timeBean.timeRemaining = time3 - currentTime
                        }
                    }
                }

                103 -> {
                    if (remindMillis - currentTime > 0) {
                        timeBean.timeRemaining = remindMillis - currentTime
                    } else {
                        val instance = Calendar.getInstance()
                        instance.setTime(Date(remindMillis))

                        val currentInstance = Calendar.getInstance()
                        val dayOfWeek = instance.get(Calendar.DAY_OF_WEEK)
                        val currentDayOfWeek = currentInstance.get(Calendar.DAY_OF_WEEK)
                        // Type 103 moves a past first firing to the same weekday; n is that
                        // weekday minus today's, using Calendar.DAY_OF_WEEK values 1 to 7.
                        val n = dayOfWeek - currentDayOfWeek
                        var timeStr: String? = null
                        // When the weekdays are equal, combineToMillis of now and remindTime is
                        // compared with now, so the reminder stays in this week only while that
                        // value is still ahead; otherwise it goes to next week.
                        if (n > 0 || (n == 0 &&
                                    DateUtils.combineToMillis(Date(currentTime), Date(remindBean.remindTime)) > currentTime)
                        ) {
                            //本周
                            instance.setTime(Date(currentInstance.getTime().getTime() + n * 24 * 60 * 60 * 1000))
                            val date1 = instance.getTime()
                            timeStr = DateUtils.formatDate(date1) + " " +
                                    DateUtils.formatHourMinute(Date(remindBean.remindTime))
                        } else {
                            //下周
                            val weekStart = 7 - (currentDayOfWeek - dayOfWeek)
                            // weekStart counts the days to that weekday next week; e.g. reminder
                            // Tuesday (3) and today Thursday (5) give 7 - (5 - 3) = 5 days, and
                            // equal weekdays give 7. At most 7 days is 604,800,000 ms, still
                            // within Int.
                            instance.setTime(Date(currentInstance.getTime().getTime() + weekStart * 24 * 60 * 60 * 1000))
                            val date2 = instance.getTime()
                            timeStr = DateUtils.formatDate(date2) + " " +
                                    DateUtils.formatHourMinute(Date(remindBean.remindTime))
                        }

                        // Only the date of the shifted instance is used, joined again with the
                        // reminder clock time before subtracting now.
                        timeBean.timeRemaining = DateUtils.parseDateTimeToMillis(timeStr) - currentTime
                    }
                }

                // Type 104 moves a past first firing to the same day of the month, in this month
                // or the next one.
                104 -> {
                    if (remindMillis - currentTime > 0) {
                        timeBean.timeRemaining = remindMillis - currentTime
                    } else {
                        val instance = Calendar.getInstance()
                        instance.setTime(Date(remindMillis))

                        val currentInstance = Calendar.getInstance()
                        // e.g. first firing on the 15th and today the 20th gives next month's
                        // 15th, while the 25th gives this month's 25th.
                        val dayOfMonth = instance.get(Calendar.DAY_OF_MONTH)
                        val currentDayOfMonth = currentInstance.get(Calendar.DAY_OF_MONTH)

                        // A day equal to today's stays in this month only while its clock time
                        // is still ahead; otherwise it goes to next month.
                        if (dayOfMonth > currentDayOfMonth || (dayOfMonth == currentDayOfMonth &&
                                    DateUtils.combineToMillis(Date(currentTime), Date(remindBean.remindTime)) > currentTime)
                        ) {
                            //本月
                            instance.set(
                                currentInstance.get(Calendar.YEAR),
                                currentInstance.get(Calendar.MONTH),
                                dayOfMonth
                            )
                            val date2 = instance.getTime()
                            timeBean.timeRemaining = DateUtils.parseDateTimeToMillis(
                                DateUtils.formatDate(date2) + " " +
                                        DateUtils.formatHourMinute(Date(remindBean.remindTime))
                            ) - currentTime
                        } else {
                            //月份
                            val month =
                                if (currentInstance.get(Calendar.MONTH) < 11) currentInstance.get(
                                    Calendar.MONTH
                                ) + 1 else 0
                            // 十二月之后跳到下一年
                            val year =
                                if (month == 0) currentInstance.get(Calendar.YEAR) + 1 else currentInstance.get(
                                    Calendar.YEAR
                                )
                            // Only the date of instance is read afterwards, through formatDate, so
                            // the clock fields it took from remindMillis do not affect the result.
                            instance.set(year, month, dayOfMonth)
                            val date3 = instance.getTime()
                            timeBean.timeRemaining = DateUtils.parseDateTimeToMillis(
                                DateUtils.formatDate(date3) + " " +
                                        DateUtils.formatHourMinute(Date(remindBean.remindTime))
                            ) - currentTime
                        }
                    }
                }
            }

            // The returned bean is built fresh on every call and nothing here stores it, so
            // timeRemaining is correct only for the moment it was computed.
            return timeBean
        }
    }
}
