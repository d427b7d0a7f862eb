/*
 * Holds an id, a type text, a date number and remarks, sorts by date, and can pass between Android
 * components as a Parcelable. Equality and hashing use only id, while sorting uses only date.
 * CREATOR rebuilds an instance by reading the fields in the same order that writeToParcel writes
 * them.
 */
package com.ralbenex.batterymanager.bean

import android.os.Parcel
import android.os.Parcelable

data class AbnormalBean(
    var id: Long,
    var exceptionTypes: String="", //异常分类
    var date: Long =0,
    var remarks: String ="",
):Comparable<AbnormalBean>, Parcelable {
    // Newest first
    override fun compareTo(o: AbnormalBean): Int {
        // With date 200 against 100 this returns -1, so 200 comes first; equal dates give 0
        // whatever the ids.
        return if (date > o.date) -1 else if (date == o.date) 0 else 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(exceptionTypes)
        parcel.writeLong(date)
        parcel.writeString(remarks)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AbnormalBean

        // Two beans with the same id are equal even if their other fields differ.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "AbnormalBean(exceptionTypes='$exceptionTypes', date=$date, remarks='$remarks')"
    }


    class Creator : Parcelable.Creator<AbnormalBean> {
        override fun createFromParcel(parcel: Parcel): AbnormalBean {
            return AbnormalBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AbnormalBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbnormalBean> = Creator()
    }
}
