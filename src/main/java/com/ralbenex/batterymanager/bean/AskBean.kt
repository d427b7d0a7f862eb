/*
 * Holds a question, an answer and an image string, compares by all three, and can pass between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the
 * same field order, because a Parcel is read back in sequence with no field names.
 */
package com.ralbenex.batterymanager.bean

import android.os.Parcel
import android.os.Parcelable

data class AskBean(var question: String = "", var answer: String = "", var image: String = "") :
    Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskBean) return false

        if (question != other.question) return false
        if (answer != other.answer) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answer.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "AskBean(question=$question, answer=$answer, image=$image)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written as question, answer, image; reordering these lines without changing
        // createFromParcel would put values in the wrong fields.
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AskBean> {
        override fun createFromParcel(parcel: Parcel): AskBean {
            return AskBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AskBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AskBean> = Creator()
    }
}
