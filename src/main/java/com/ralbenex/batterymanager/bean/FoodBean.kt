/*
 * Bundles four strings, image, foodName, dog and cat, as a Parcelable so they can move between
 * Android components. Equality and hashing cover all four fields. writeToParcel and
 * createFromParcel share one field order, because Parcel values are read back by position, not by
 * name.
 */
package com.ralbenex.batterymanager.bean

import android.os.Parcel
import android.os.Parcelable

data class FoodBean(
    var image: String = "",
    val foodName: String ="",
    val dog: String = "",
    val cat: String = "",
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FoodBean) return false

        if (image != other.image) return false
        if (foodName != other.foodName) return false
        if (dog != other.dog) return false
        if (cat != other.cat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + foodName.hashCode()
        result = 31 * result + dog.hashCode()
        // Each step multiplies by 31 before adding, so swapping the dog and cat text usually
        // changes the hash.
        result = 31 * result + cat.hashCode()
        return result
    }

    override fun toString(): String {
        return "FoodBean(image=$image, foodName=$foodName, dog=$dog, cat=$cat)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order, which lets createFromParcel pass its reads
        // straight to the constructor.
        parcel.writeString(image)
        parcel.writeString(foodName)
        parcel.writeString(dog)
        parcel.writeString(cat)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FoodBean> {
        override fun createFromParcel(parcel: Parcel): FoodBean {
            // The properties are non-null, so these !! reads hold for parcels written by
            // writeToParcel.
            return FoodBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FoodBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodBean> = Creator()
    }

}
