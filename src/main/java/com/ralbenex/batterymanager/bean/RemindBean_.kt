/*
 * Parcelable reminder variant that adds timeRemaining and sorts by it, keeping equality on id
 * alone as RemindBean does.
 */
package com.ralbenex.batterymanager.bean

import android.os.Parcelable
import com.fullstack.AnimalTranslator.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemindBean_(
    var id: Long,
    var remindSet: String = "",
    var startTime: Long = 0,
    var remindTime: Long = 0,
    var type: Int = 1,
    var remarks: String = "",
    var switch: Boolean = true,
    var timeRemaining: Long

) : Parcelable, Comparable<RemindBean_> {

    /**
     * Equality and hashCode both use only id, so reminders with an equal id collapse in hash sets
     * even when their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RemindBean_
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Maps only four codes, numbered 1 to 4 unlike RemindBean, and any other value returns
         * without_repetition.
         */
        fun getType(type: Int): Int {
            var res = R.string.without_repetition
            when (type) {
                no_repeat -> {
                    res = R.string.without_repetition
                }
                everyday -> {
                    res = R.string.every_day
                }
                weekly -> {
                    res = R.string.weekly
                }
                monthly -> {
                    res = R.string.per_month
                }
            }
            return res
        }

        // 从不
        const val no_repeat = 1
        const val everyday = 2
        const val weekly = 3
        const val monthly = 4
    }

    /**
     * Orders by timeRemaining descending: for 500 against 200 this returns -1, so sorting puts the
     * 500 reminder first, and equal values give 0.
     */
    override fun compareTo(other: RemindBean_): Int {
        return if (this.timeRemaining > other.timeRemaining) {
            -1
        } else if (this.timeRemaining == other.timeRemaining) {
            0
        } else {
            1
        }
    }

}
