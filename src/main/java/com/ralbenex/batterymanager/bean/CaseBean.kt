/*
 * Holds a medical visit record with an id, hospital, visit date number, disease name and remarks;
 * it sorts by date and can pass between Android components as a Parcelable. Equality and hashing
 * depend only on id, so two beans that share id 7 but name different hospitals are equal.
 */
package com.ralbenex.batterymanager.bean

import android.os.Parcel
import android.os.Parcelable

data class CaseBean(
    var id: Long ,
    var hospital: String ="",  //就诊医院
    var date: Long =0,         //就诊时间
    var disease: String=  "", //疾病名称
    var remarks: String = "",
):Comparable<CaseBean>, Parcelable {
    // Newest first
    override fun compareTo(other: CaseBean): Int {
        // A date of 300 against 100 gives -1, which puts the larger date first.
        return if (date > other.date) -1 else if (date == other.date) 0 else 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are written as id, hospital, date, disease, remarks, which is the order
        // createFromParcel reads them back in.
        parcel.writeLong(id)
        parcel.writeString(hospital)
        parcel.writeLong(date)
        parcel.writeString(disease)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CaseBean

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "CaseBean(id=$id, hospital=$hospital, date=$date, disease=$disease, remarks=$remarks)"
    }

    class Creator : Parcelable.Creator<CaseBean> {
        override fun createFromParcel(parcel: Parcel): CaseBean {
            return CaseBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CaseBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaseBean> = Creator()
    }
}
