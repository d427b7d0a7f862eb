/*
 * Binds pairs of a pet and one weight record into list rows: head image, name, sex icon, age at
 * the time of weighing, the weight in kilograms, and two formatted times. Age comes from parsing
 * the birthday string and comparing the years and months of the two timestamps. The write time
 * gets a day label when it falls today or yesterday. Dates, ages and day labels are all worked out
 * in the device's default time zone.
 */
package animal.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.catdog.app.bean.WeightBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WeightAdapter(private val mContext: Context) : BaseQuickAdapter<WeightAdapter.WeightItem, BaseViewHolder>(R.layout.item_weight, null) {

    override fun convert(holder: BaseViewHolder, item: WeightItem) {

        val animalBean = item.animalBean
        val weightBean = item.weightBean

        val ivHeadView = holder.getView<ImageView>(R.id.iv_head)
        if (TextUtils.isEmpty(animalBean.head)) {
            if (animalBean.isCat) {
                Glide.with(mContext).load(R.drawable.ic_default_cat).apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivHeadView)
            } else {
                Glide.with(mContext).load(R.drawable.ic_default_dog).apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivHeadView)
            }
        } else {
            Glide.with(mContext).load(animalBean.head).apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivHeadView)
        }

        holder.setText(R.id.tv_name, animalBean.name)
        if (animalBean.isWoman) {
            holder.setImageResource(R.id.iv_sex, R.drawable.ic_female)
        } else {
            holder.setImageResource(R.id.iv_sex, R.drawable.ic_male)
        }

        val birthday = animalBean.birthday
        // Age is measured up to the write time rather than today, so the row shows the pet's age
        // when it was weighed.
        holder.setText(R.id.tv_age, calculateAge(parseBirthday(birthday), (weightBean.writeTime)))
        holder.setText(R.id.tv_info, weightBean.weight.toString() + mContext.getString(R.string.kg))
        holder.setText(R.id.tv_write_time, mContext.getString(R.string.write_time) + " " + formatWriteTime(weightBean.writeTime))
        // Creation time always uses format 2, the date plus hours and minutes.
        holder.setText(R.id.tv_creation_time, formatTime(weightBean.creationTime, 2))

    }

    private fun calculateAge(birthdate: Long, currentDate: Long): String {
        // A birthday later than now, not later than currentDate, yields an empty string; days of
        // the month are ignored throughout.
        if (birthdate > System.currentTimeMillis()) {
            return ""
        }
        val currentCal = Calendar.getInstance()
        currentCal.timeInMillis = currentDate
        val birthdateCal = Calendar.getInstance()
        birthdateCal.timeInMillis = birthdate
        // When the current month is earlier than the birth month a year is borrowed. Born March
        // 2020 and written January 2023 gives 2023-2020-1 = 2 years and 12-(2-0) = 10 months.
        return if (currentCal[Calendar.MONTH] >= birthdateCal[Calendar.MONTH]) {
            val year = currentCal[Calendar.YEAR] - birthdateCal[Calendar.YEAR]
            val month = currentCal[Calendar.MONTH] - birthdateCal[Calendar.MONTH]
            year.toString() + mContext.getString(R.string.years_old) + month + mContext.getString(R.string.month)
        } else {
            val year = currentCal[Calendar.YEAR] - birthdateCal[Calendar.YEAR] - 1
            val month = 12 - (birthdateCal[Calendar.MONTH] - currentCal[Calendar.MONTH])
            year.toString() + mContext.getString(R.string.years_old) + month + mContext.getString(R.string.month)
        }
    }

    private fun formatTime(time: Long, type: Int): String {
        // Type 1 gives the date only, type 2 adds hours and minutes, and any other type gives an
        // empty string.
        return when (type) {
            1 -> {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                sdf.format(Date(time))
            }
            2 -> {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                sdf.format(Date(time))
            }
            else -> ""
        }
    }

    /** Prefixes the time with "yesterday" or "today" when it applies, otherwise shows the full date. */
    @SuppressLint("SimpleDateFormat")
    private fun formatWriteTime(milSecond: Long): String {
        // Starts with the yesterday label and clears it unless a branch below confirms the day; D
        // is the day of the year, 1 to 366.
        var dateString: String = "\u6628\u5929"
        val date = Date(milSecond)
        val inputYear = SimpleDateFormat("yyyy").format(date).toInt()
        val inputDay = SimpleDateFormat("D").format(date).toInt()
        val current = Date(System.currentTimeMillis())
        val currentYear = SimpleDateFormat("yyyy").format(current).toInt()
        val currentDay = SimpleDateFormat("D").format(current).toInt()

        val yearDiff = currentYear - inputYear
        // Across a year boundary only 1 January following the input year's last day keeps the
        // label. 31 December 2023 is day 365, so on 1 January 2024 it stays; leap years such as
        // 2024 count 366 days.
        if (yearDiff == 1) {
            if (currentDay == 1) {
                val totalDays = if (inputYear % 400 == 0 || inputYear % 4 == 0 && inputYear % 100 != 0) 366 else 365
                if (inputDay != totalDays) {
                    dateString = ""
                }
            } else {
                dateString = ""
            }
        } else {
            // Within one year a one-day gap keeps the yesterday label, a zero gap switches to the
            // today label, and any other gap, including a future time, clears it.
            if (yearDiff != 0 || currentDay - inputDay != 1) {
                dateString = ""
            }
            if (yearDiff == 0 && currentDay - inputDay == 0) {
                dateString = "\u4eca\u5929"
            }
        }
        // Without a label the full date and time is shown, e.g. 2023-11-02 08:15; with a label
        // only the label and the time follow.
        return if (TextUtils.isEmpty(dateString))
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        else
            dateString + " " + SimpleDateFormat("HH:mm").format(date)
    }

    private fun parseBirthday(time: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: Date? = simpleDateFormat.parse(time)
        // Falls back to 0, the epoch, when no date comes back.
        return date?.time ?: 0L
    }

    /**
     * Carries the pet and its weight record together as one list item, with toString printing
     * under the name Bean.
     */
    data class WeightItem (
            val animalBean: MyAnimalBean,
            val weightBean: WeightBean) {
        override fun toString(): String {
            return "Bean(animalBean=$animalBean, weightBean=$weightBean)"
        }
    }


}
