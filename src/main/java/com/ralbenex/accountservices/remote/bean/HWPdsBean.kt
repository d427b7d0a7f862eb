/*
 * A Parcelable pair of nullable strings, a product id and a sort value, written and read back in
 * that fixed order so that HuaweiProductConfigBean can embed each instance inline in its own
 * parcel.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HWPdsBean (
    val product_id: String?,
    val sort: String?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_id)
        parcel.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HWPdsBean> {
        override fun createFromParcel(parcel: Parcel): HWPdsBean {
            return HWPdsBean(parcel.readString(), parcel.readString())
		}

        override fun newArray(size: Int): Array<HWPdsBean?> {
            return arrayOfNulls(size)
		}
	}
}
