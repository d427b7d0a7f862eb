/*
 * Converts between Date values, millisecond timestamps and date or time strings using
 * SimpleDateFormat with the default locale, reads the current year, month and day from Calendar,
 * and renders durations as text. combineToMillis joins formatDate and formatHourMinute output into
 * the string that parseDateTimeToMillis reads back, so those three patterns must stay matched.
 */
package com.ralbenex.batterymanager.utils

import com.ralbenex.batterymanager.BaseApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    fun formatHourMinute(date: Date):String{
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    fun parseDateToMillis(time: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // SimpleDateFormat.parse throws ParseException on text it cannot read, so the 0L fallback
        // covers only a null result; combineToMillis catches the exception instead.
        val date = simpleDateFormat.parse(time)
        return date?.time ?: 0L
    }

    fun parseDateTimeToMillis(time: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val date = simpleDateFormat.parse(time)
        return date?.time ?: 0L
    }

    fun formatDate(date: Date):String{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    fun formatMonthDay(date: Date):String{
        val simpleDateFormat = SimpleDateFormat("MM月dd日", Locale.getDefault())
        var format = simpleDateFormat.format(date)
        // Only the month's leading zero is dropped: March 5 gives "03月05日", then "3月05日".
        if (format.get(0).toString() == "0") {
            format = format.substring(1)
        }
        return format
    }

    fun getYear():Int{
        return Calendar.getInstance().get(Calendar.YEAR)
    }
    fun getMonth():Int{
        // Calendar.MONTH counts from 0, so January becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH)+1
    }
    fun getDayOfMonth():Int{
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    fun formatDuration(time: Long): String{
        // With day above 0 the hour is the remainder within the day: 90,000,000 ms is 1 day and
        // 1500 minutes, 1500 % 1440 = 60, so "1D1H"; 5,400,000 ms gives "1H30m".
        val day = time / 1000 / 60 / 60 / 24
        return if (day > 0){
            if (BaseApp.isChineseLocale())
                "${day}天${time / 1000 / 60 % 1440 /60}小时"
            else
                "${day}D${time / 1000 / 60 % 1440 /60}H"
        }else{
            if (BaseApp.isChineseLocale())
                "${time / 1000 / 60 / 60}小时${time /1000 / 60 % 60}分钟"
            else
                "${time / 1000 / 60 / 60}H${time /1000 / 60 % 60}m"
        }
    }

    fun combineToMillis(yyyyMMdd: Date, HHmm: Date) = try {
        val s = formatDate(yyyyMMdd) + " " + formatHourMinute(HHmm)
        parseDateTimeToMillis(s)
    }catch (e: Exception){
        0L
    }
}
