/*
 * Parcelable reminder record whose identity rests on its id alone, with a companion that maps
 * repeat-type codes to string resources.
 */
package com.ralbenex.batterymanager.bean

import android.os.Parcelable
import com.fullstack.AnimalTranslator.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemindBean(
    var id: Long,
    var remindSet: String = "",
    var startTime: Long = 0,
    var remindTime: Long = 0,
    var type: Int = 0,
    var remarks: String = "",
    var switch: Boolean = true

) : Parcelable {

    /**
     * Overrides data-class equality so two reminders with the same id match even if their times,
     * remarks or switch differ; hashCode follows id to stay consistent in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RemindBean
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {

        /**
         * Any code not listed, such as 1 or 106, falls through the when and returns
         * R.string.without_repetition.
         */
        fun getType(type: Int): Int {
            var res = R.string.without_repetition
            when (type) {
                no_repeat -> {
                    res = R.string.without_repetition
                }
                onces -> {
                    res = R.string.onces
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
                years -> {
                    res = R.string.years
                }
            }
            return res
        }

        // 从不
        const val no_repeat = 0
        /**
         * Repeat codes start at 101, apart from no_repeat at 0, which is also the default type.
         */
        const val onces = 101
        const val everyday = 102
        const val weekly = 103
        const val monthly = 104
        const val years = 105
    }


}
