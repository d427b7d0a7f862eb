/*
 * Holds an int value, a boolean button-visibility setting and an optional HuaweiProductConfigBean.
 * It parcels them as two ints, a presence flag, and the nested config inline when present, and
 * createFromParcel reads them back in that order.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class MemUIConfigBean(
    val autoOpen: Int,
    val backBtnVisible: Boolean,
    val huaweiProductConfig: HuaweiProductConfigBean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(autoOpen)
		// Parcel has no boolean write here, so the value is stored as 1 or 0, and reading treats
		// any nonzero int as true.
		parcel.writeInt(if (backBtnVisible) 1 else 0)

		if (huaweiProductConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            huaweiProductConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemUIConfigBean> {
        override fun createFromParcel(parcel: Parcel): MemUIConfigBean {
            val autoOpen = parcel.readInt()
            val backBtnVisible = (parcel.readInt() != 0)
            // Flag 0 skips the nested read and leaves huaweiProductConfig null.
            val huaweiProductConfig = if (parcel.readInt() == 0) {
                null
            } else {
                HuaweiProductConfigBean.createFromParcel(parcel)
			}

		    return MemUIConfigBean(autoOpen, backBtnVisible, huaweiProductConfig)
		}

        override fun newArray(size: Int): Array<MemUIConfigBean?> {
            return arrayOfNulls(size)
		}
	}
}
