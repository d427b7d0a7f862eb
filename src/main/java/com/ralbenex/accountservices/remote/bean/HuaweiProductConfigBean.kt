/*
 * Parcels two nullable lists of HWPdsBean. For each list it writes a presence flag, then the list
 * size, then every element inline. createFromParcel replays the same layout, subPds first and
 * prePds second, so both lists come back in order and null stays distinct from empty.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HuaweiProductConfigBean(
    val subPds: List<HWPdsBean>?,
    val prePds: List<HWPdsBean>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Flag 0 marks a null list and is followed by nothing, while an empty list is written as
		// flag 1 and size 0.
		if (subPds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subPds.size)
            subPds.forEach {
                it.writeToParcel(parcel, flags)
			}
		}

		if (prePds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prePds.size)
            prePds.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HuaweiProductConfigBean> {
        override fun createFromParcel(parcel: Parcel): HuaweiProductConfigBean {
	        val subPds = if (parcel.readInt() == 0) {
			    null
            } else {
			    // For example, flag 1 and size 2 make List call HWPdsBean.createFromParcel twice,
			    // and each call consumes two strings.
			    List(parcel.readInt()) {
				    HWPdsBean.createFromParcel(parcel)
                }
			}

		    val prePds = if (parcel.readInt() == 0) {
		        null
            } else {
	            List(parcel.readInt()) {
	                HWPdsBean.createFromParcel(parcel)
	            }
	        }

		    return HuaweiProductConfigBean(subPds, prePds)
		}

        override fun newArray(size: Int): Array<HuaweiProductConfigBean?> {
            return arrayOfNulls(size)
		}
	}
}
