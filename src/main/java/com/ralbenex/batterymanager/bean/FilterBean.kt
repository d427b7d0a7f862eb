/*
 * Pairs name with enumStr; equality and hashing use both, so the same two strings make equal set
 * elements or map keys.
 */
package com.ralbenex.batterymanager.bean

class FilterBean(val name:String,val enumStr:String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FilterBean

        if (name != other.name) return false
        if (enumStr != other.enumStr) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // For example, hashes of 4 and 5 give 31*4+5 = 129.
        result = 31 * result + enumStr.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterBean(name='$name', enumStr='$enumStr')"
    }
}
