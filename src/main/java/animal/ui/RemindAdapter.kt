/*
 * Binds reminder rows, each a RemindItem that pairs an animal with a reminder, and works out when
 * the reminder next fires relative to nowTimeLong. The full convert first builds the first due
 * time from the start date plus remindTime's clock time. It then branches on repeat type: 0 and
 * 101 are one-off, 102 daily, 103 weekly, 104 monthly and 105 yearly. Each branch picks the next
 * occurrence and shows its month-day and a countdown. Switch taps go to the listener by adapter
 * position, and both convert paths share showSwitchState for the on/off colours.
 */
package animal.ui

import android.content.Context
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.bean.RemindBean
import com.ralbenex.batterymanager.bean.RemindBean_
import com.ralbenex.batterymanager.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import java.util.Calendar
import java.util.Date

/**
 * nowTimeLong is a val that defaults to construction time, so every countdown is measured from
 * that instant until a new adapter is built.
 */
class RemindAdapter(
    val mContext: Context,
    var listener: OnSwitchChangedListener? = null,

    val nowTimeLong  : Long = System.currentTimeMillis() ) :
    BaseQuickAdapter<RemindAdapter.RemindItem, BaseViewHolder>(R.layout.item_remind) {


    private fun onSwitchChanged(
        holder: BaseViewHolder,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // The position is read when the tap happens, not at bind time, so it follows moves made
        // since the bind; it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        listener?.onCheckedChanged(holder.adapterPosition, isChecked)
    }

    override fun convert(holder: BaseViewHolder, item: RemindItem) {
        val animal = item.animalBean
        val remind = item.remind
        // 开始日期加上提醒时刻，得到完整的提醒时间
        val startTime = Date(remind.startTime)
        val newTimeString = DateUtils.formatDate(startTime)
        val completeTime  = newTimeString + " " + DateUtils.formatHourMinute(Date(remind.remindTime))
        // Every branch below compares this first occurrence with nowTimeLong; a positive
        // difference means it is still ahead and is shown unchanged.
        val needTime = DateUtils.parseDateTimeToMillis(completeTime)

        holder.setText(R.id.tv_remind, remind.remindSet)
        holder.setText(R.id.tv_time, DateUtils.formatHourMinute(Date(remind.remindTime)))
        // For any type outside the six cases, tv_type, tv_date and tv_time_hint are not set here
        // and keep whatever a recycled row last showed.
        when(remind.type){
            //不重复
            0 -> {
                holder.setText(R.id.tv_type, mContext.getString(R.string.without_repetition)+" | "+mContext.getString(R.string.remarks_))
                holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(remind.startTime)))
                // Types 0 and 101 behave the same: a future first time shows its countdown, while
                // a past one clears the hint and still shows the start date.
                val timeStamp = needTime - nowTimeLong
                if (timeStamp>0){
                    holder.setText(R.id.tv_time_hint, DateUtils.formatDuration(timeStamp)+mContext.getString(R.string.distance_next_int))
                } else {
                    holder.setText(R.id.tv_time_hint, "")
                }
            }
            //一次
            101 -> {
                holder.setText(R.id.tv_type, mContext.getString(R.string.onces)+" | "+mContext.getString(R.string.remarks_))
                holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(remind.startTime)))
                val timeStamp = needTime - nowTimeLong
                if (timeStamp>0){
                    holder.setText(R.id.tv_time_hint, DateUtils.formatDuration(timeStamp)+mContext.getString(R.string.distance_next_int))
                } else {
                    holder.setText(R.id.tv_time_hint, "")
                }
            }
            //每天
            102 -> {
                holder.setText(R.id.tv_type, mContext.getString(R.string.every_day) +" | "+mContext.getString(R.string.remarks_))
                // Daily fallback example: now is 20:00 and the reminder is 08:30. Today's 08:30
                // has passed, so tomorrow's date is shown with a countdown of 12 h 30 min.
                val timeStamp =   needTime - nowTimeLong
                if (timeStamp>0){
                    // 开始日期
                    holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(remind.startTime)))
                    holder.setText(R.id.tv_time_hint,
                        DateUtils.formatDuration(timeStamp)+mContext.getString(R.string.distance_next_int))
                }else{
                    // 过去了  先看今天的提醒时间，今天的也过了就是明天的提醒时间
                    // 获取今天的时间
                    val nowTime1 = Date(nowTimeLong)
                    val today = DateUtils.formatDate(nowTime1)
                    // 今天的提醒时间
                    val needTime1 = DateUtils.parseDateTimeToMillis(today + " " + DateUtils.formatHourMinute(Date(remind.remindTime)))
                    // Today's date comes from nowTimeLong, so a reminder later today wins before
                    // tomorrow is considered.
                    val timeStamp1 = needTime1 - nowTimeLong

                    if (timeStamp1>0){
                        // 设置今天的提醒日期
                        holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date()))
                        holder.setText(R.id.tv_time_hint,
                            DateUtils.formatDuration(timeStamp1)+mContext.getString(R.string.distance_next_int))
                    }else{
                        // Adds 86,400,000 ms, one day, to reach tomorrow's date, then rebuilds
                        // that day at the reminder's clock time for the countdown.
                        holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(nowTimeLong+(24 * 60 * 60 * 1000))))
                        holder.setText(R.id.tv_time_hint,  DateUtils.formatDuration(
                            DateUtils.parseDateTimeToMillis(DateUtils.formatDate(Date(nowTimeLong+(24 * 60 * 60 * 1000))) + " " +
                                    DateUtils.formatHourMinute(Date(remind.remindTime))) - nowTimeLong )   +mContext.getString(R.string.distance_next_int))
                    }
                }
            }
            //每周
            103 -> {
                holder.setText(R.id.tv_type, mContext.getString(R.string.weekly) +" | "+mContext.getString(R.string.remarks_))
                val timeStamp =  needTime - nowTimeLong
                if (timeStamp>0){
                    // 开始日期
                    holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(remind.startTime)))
                    holder.setText(R.id.tv_time_hint,
                        DateUtils.formatDuration(timeStamp)+mContext.getString(R.string.distance_next_int))
                }else{
                    // 过去了  那么计算距离今天最近的同一星期几
                    val weekDay = Calendar.getInstance()
                    // weekDay starts at the first occurrence only so its weekday can be read; it
                    // is overwritten below with the target day.
                    weekDay.time = Date(needTime)
                    // 获取当前日期的星期数
                    val nowWeekDay = Calendar.getInstance()

                    val weekOfDay = weekDay.get(Calendar.DAY_OF_WEEK)
                    // nowOfDay comes from Calendar.getInstance(), the real current time rather
                    // than nowTimeLong; DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                    val nowOfDay = nowWeekDay.get(Calendar.DAY_OF_WEEK)


                    val string : String
                    // Example: reminder on Wednesday (4), today Monday (2), gives 2 days ahead;
                    // today Friday (6) gives 7 - (6 - 4) = 5 days. The same weekday stays today
                    // while its clock time is still ahead, else lands 7 days ahead.
                    val todayAtRemindTime = DateUtils.combineToMillis(Date(nowTimeLong), Date(remind.remindTime))
                    if (weekOfDay - nowOfDay > 0 || (weekOfDay == nowOfDay && todayAtRemindTime > nowTimeLong)){
                        // Whole days are added to the current instant, and only the date part is
                        // kept in the string; the clock part comes from remindTime.
                        weekDay.time = Date(nowWeekDay.time.time + (weekOfDay - nowOfDay) * 24 * 60 * 60 * 1000 )
                        string = weekDay.time.let { DateUtils.formatDate(it) + " " +
                                DateUtils.formatHourMinute(Date(remind.remindTime)) }
                    }else{
                        weekDay.time = Date(nowWeekDay.time.time + (7 -  (nowOfDay - weekOfDay )) * 24 * 60 * 60 * 1000 )
                        string = weekDay.time.let { DateUtils.formatDate(it) + " " +
                                DateUtils.formatHourMinute(Date(remind.remindTime)) }
                    }

                    // Parsing the built string back to millis gives the exact next occurrence, so
                    // the countdown runs from nowTimeLong to the reminder minute.
                    val stringToMillis =  DateUtils.parseDateTimeToMillis(string)
                    // 设置下次的提醒日期
                    holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(stringToMillis)))
                    holder.setText(R.id.tv_time_hint,
                        DateUtils.formatDuration(stringToMillis-nowTimeLong) +mContext.getString(R.string.distance_next_int) )
                }
            }
            //每月
            104 -> {
                holder.setText(R.id.tv_type, mContext.getString(R.string.per_month)+" | "+mContext.getString(R.string.remarks_))
                val timeStamp =  needTime - nowTimeLong
                if (timeStamp>0){
                    // 开始日期
                    holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(remind.startTime)))
                    holder.setText(R.id.tv_time_hint,
                        DateUtils.formatDuration(timeStamp)+mContext.getString(R.string.distance_next_int))
                }else{
                    val monthDay = Calendar.getInstance()
                    // Only the day of month of the first occurrence is read from this calendar;
                    // the year and month are replaced below.
                    monthDay.time = Date(needTime)
                    // 获取当前日期的月数
                    val nowMonthDay = Calendar.getInstance()

                    val monthOfDay = monthDay.get(Calendar.DAY_OF_MONTH)
                    // Like the weekly case, today's day comes from the real current time, while
                    // the clock comparison below uses nowTimeLong.
                    val nowOfDay = nowMonthDay.get(Calendar.DAY_OF_MONTH )

                    val string : Long
                    // A reminder day later in the month than today stays in this month, and so
                    // does today while its clock time is still ahead; otherwise it moves to next
                    // month.
                    val todayAtRemindTime = DateUtils.combineToMillis(Date(nowTimeLong), Date(remind.remindTime))
                    if (monthOfDay > nowOfDay || (monthOfDay == nowOfDay && todayAtRemindTime > nowTimeLong)){
                        // 本月的提醒日期
                        monthDay.set(nowMonthDay.get(Calendar.YEAR), nowMonthDay.get(Calendar.MONTH), monthOfDay);
                        string = DateUtils.parseDateTimeToMillis(DateUtils.formatDate(monthDay.time)+ " "+DateUtils.formatHourMinute(Date(remind.remindTime)))
                        // 设置下次的提醒日期
                        holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(string)))
                        holder.setText(R.id.tv_time_hint,
                            DateUtils.formatDuration(string-nowTimeLong)+mContext.getString(R.string.distance_next_int))
                    }else{
                        // Calendar.MONTH is 0-based, so 11 is December; month 11 gives nextMonth
                        // 0, and the year is increased on the next line.
                        val nextMonth = if (nowMonthDay.get(Calendar.MONTH) < 11) nowMonthDay.get(Calendar.MONTH) + 1 else 0;
                        // 十二月的下个月在明年
                        val nextYear = if (nextMonth == 0) nowMonthDay.get(Calendar.YEAR) + 1 else nowMonthDay.get(Calendar.YEAR)
                        monthDay.set(nextYear, nextMonth, monthOfDay)
                        // The date comes from monthDay and the clock time from remindTime; the
                        // parsed result feeds both the shown date and the countdown.
                        string = DateUtils.parseDateTimeToMillis(DateUtils.formatDate(monthDay.time)+ " "+DateUtils.formatHourMinute(Date(remind.remindTime)))
                        holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(string)))
                        holder.setText(R.id.tv_time_hint,
                            DateUtils.formatDuration(string-nowTimeLong)+mContext.getString(R.string.distance_next_int))
                    }
                }

            }
            //每年
            105 -> {
                holder.setText(R.id.tv_type, mContext.getString(R.string.years)+" | "+mContext.getString(R.string.remarks_))
                val timeStamp =  needTime - nowTimeLong
                if (timeStamp>0){
                    // 開始日期
                    holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(remind.startTime)))
                    holder.setText(R.id.tv_time_hint,
                        DateUtils.formatDuration(timeStamp)+mContext.getString(R.string.distance_next_int))
                }else{
                    val yearDay = Calendar.getInstance()
                    // Only the day of year is read here; the month and day of the first occurrence
                    // stay in yearDay for the rebuilt date.
                    yearDay.time = Date(needTime)
                    // 獲取當前日期的年數
                    val nowYearDay = Calendar.getInstance()

                    val yearOfDay = yearDay.get(Calendar.DAY_OF_YEAR)
                    val nowOfDay = nowYearDay.get(Calendar.DAY_OF_YEAR)

                    val string : Long
                    // Unlike the weekly and monthly cases, an equal day of year falls to the else
                    // branch and so always moves to next year, whatever the clock time.
                    if (yearOfDay > nowOfDay){
                        // Only the year changes to the current one; the month and day of the first
                        // occurrence are kept.
                        yearDay.set(Calendar.YEAR, nowYearDay.get(Calendar.YEAR))
                        string = DateUtils.parseDateTimeToMillis(DateUtils.formatDate(yearDay.time)+ " "+
                                DateUtils.formatHourMinute(Date(remind.remindTime)))
                        // 設置下次的提醒日期
                        holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(string)))
                        holder.setText(R.id.tv_time_hint,
                            DateUtils.formatDuration(string-nowTimeLong)+mContext.getString(R.string.distance_next_int))
                    }else{
                        // Next year's date on the same month and day, combined with the reminder
                        // clock time, gives the countdown target.
                        yearDay.set(Calendar.YEAR, nowYearDay.get(Calendar.YEAR) + 1)
                        string = DateUtils.parseDateTimeToMillis(DateUtils.formatDate(yearDay.time)+ " "+
                                DateUtils.formatHourMinute(Date(remind.remindTime)))
                        holder.setText(R.id.tv_date, DateUtils.formatMonthDay(Date(string)))
                        holder.setText(R.id.tv_time_hint,
                            DateUtils.formatDuration(string-nowTimeLong)+mContext.getString(R.string.distance_next_int))
                    }
                }
            }
        }
        // Remarks and the switch are set for every type, including unlisted ones.
        holder.setText(R.id.tv_remarks, remind.remarks)
        val scSwitch = holder.getView<SwitchCompat>(R.id.sc_switch)
        // The state is set with no listener attached (a rebound row still holds its last one),
        // so showing a row reports no change; only a tap does.
        scSwitch.setOnCheckedChangeListener(null)
        scSwitch.isChecked = remind.switch
        scSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            onSwitchChanged(
                holder,
                buttonView,
                isChecked
            )
        }

        // The full bind applies the switch state's colours, as the payload rebind below does.
        showSwitchState(holder, remind.switch)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: RemindItem,
        payloads: List<Any>
    ) {
        // Runs for payload notifications: the switch itself and every text keep their last bound
        // values, and only the on/off colours are reapplied.
        super.convert(holder, item, payloads)
        val animal = item.animalBean
        val remind = item.remind
        // 当 payloads 非空时，执行局部更新
        // Texts stay as last bound.
        showSwitchState(holder, remind.switch)
    }

    /**
     * Changes only text colours and the countdown's visibility, so calling it on a payload rebind
     * leaves every computed date and countdown intact.
     */
    private fun showSwitchState(holder: BaseViewHolder, on: Boolean) {
        if (on) {
            // On rows use text_33 for titles and text_66 for secondary lines; off rows use text_99
            // and hide the countdown.
            holder.setTextColor(R.id.tv_remind, mContext.getColor(R.color.text_33))
            holder.setTextColor(R.id.tv_time, mContext.getColor(R.color.text_33))
            holder.setTextColor(R.id.tv_type, mContext.getColor(R.color.text_66))
            holder.setTextColor(R.id.tv_remarks, mContext.getColor(R.color.text_66))
            holder.setVisible(R.id.tv_time_hint, true)
        } else {
            holder.setTextColor(R.id.tv_remind, mContext.getColor(R.color.text_99))
            holder.setTextColor(R.id.tv_time, mContext.getColor(R.color.text_99))
            holder.setTextColor(R.id.tv_type, mContext.getColor(R.color.text_99))
            holder.setTextColor(R.id.tv_remarks, mContext.getColor(R.color.text_99))
            holder.setVisible(R.id.tv_time_hint, false)
        }
    }


    /**
     * Replaces any listener given to the constructor; only one is held at a time.
     */
    fun setOnSwitchChangedListener(listener: OnSwitchChangedListener) {
        this.listener = listener
    }

    interface OnSwitchChangedListener {
        /**
         * Receives the row's adapter position at tap time and the switch's new checked state.
         */
        fun onCheckedChanged(position: Int, isChecked: Boolean)
    }

    /**
     * remind drives every displayed value; srcRemind is optional and not read in this
     * adapter.
     */
    data class RemindItem(val animalBean: MyAnimalBean, val remind: RemindBean_,
                    val srcRemind: RemindBean? = null)
}
