/*
 * Holds two strings; equality and hashing both use text and voice together.
 */
package com.ralbenex.batterymanager.bean

data class AnimalBean(var text: String, var voice: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimalBean) return false

        if (text != other.text) return false
        if (voice != other.voice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // For a text hash of 2 and a voice hash of 3, the result is 31*2+3 = 65.
        result = 31 * result + voice.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimalBean(text=$text, voice=$voice)"
    }
}
