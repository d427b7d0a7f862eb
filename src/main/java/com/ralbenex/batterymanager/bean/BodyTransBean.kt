/*
 * Holds an Int resId and two strings, with equals, hashCode and toString written by hand, each
 * using all three fields.
 */
package com.ralbenex.batterymanager.bean

class BodyTransBean(val resId:Int,val text1:String,val text2:String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as BodyTransBean

        if (resId != other.resId) return false
        if (text1 != other.text1) return false
        if (text2 != other.text2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resId
        // For example, resId 1 and a text1 hash of 2 give 31*1+2 = 33 before text2 is folded in.
        result = 31 * result + text1.hashCode()
        result = 31 * result + text2.hashCode()
        return result
    }

    override fun toString(): String {
        return "BodyTransBean(resId=$resId, text1='$text1', text2='$text2')"
    }
}
