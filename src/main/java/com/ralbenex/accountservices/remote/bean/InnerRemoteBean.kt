/*
 * Carries a nullable base root string and an optional MemUIConfigBean. It parcels them as the
 * string, then a presence flag, then the nested config written inline when the flag is set.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class InnerRemoteBean(
    val baseRoot: String? = null,
    val memUIConfig: MemUIConfigBean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseRoot)

		if (memUIConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memUIConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InnerRemoteBean> {
        override fun createFromParcel(parcel: Parcel): InnerRemoteBean {
            return InnerRemoteBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else
                    MemUIConfigBean.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InnerRemoteBean?> {
            return arrayOfNulls(size)
        }
    }
}
