/*
 * Holds two Int values, image and name, which are compared and hashed together; @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.ralbenex.batterymanager.bean

import androidx.annotation.Keep

@Keep
data class AnimalsBean(var image: Int, var name: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimalsBean) return false

        if (image != other.image) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image
        // For example, image 2 and name 3 give 31*2+3 = 65.
        result = 31 * result + name
        return result
    }

    override fun toString(): String {
        return "AnimalsBean(image=$image, name=$name)"
    }
}
