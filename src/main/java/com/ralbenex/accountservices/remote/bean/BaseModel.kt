/*
 * Holds a response code and an optional message, and parcels them as two strings; CREATOR must
 * read them back in the same order they were written.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

open class BaseModel(
    var code: String = "",
    var msg: String? = null
): Parcelable {

    fun create() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseModel> {
        override fun createFromParcel(parcel: Parcel): BaseModel {
            // The code field is a non-null String, so writeToParcel never stores null for it,
            // which the !! on the first read relies on.
            return BaseModel(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
