/*
 * Wraps an optional InnerRemoteBean as a BaseModel subclass and is the type
 * RemoteServices.queryConfig returns. It parcels the bean as a presence flag followed by the
 * nested bean inline.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RemoteBean(
    val data: InnerRemoteBean? = null
): BaseModel() {

    /**
     * createFromParcel reads exactly this layout: one int flag, then InnerRemoteBean's fields when
     * the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RemoteBean> {
        override fun createFromParcel(parcel: Parcel): RemoteBean {
	        val data = if (parcel.readInt() == 0) {
                null
            } else {
                InnerRemoteBean.createFromParcel(parcel)
            }

		    return RemoteBean(data)
		}

        override fun newArray(size: Int): Array<RemoteBean?> {
            return arrayOfNulls(size)
        }
    }
}
