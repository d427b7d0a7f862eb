package com.ralbenex.batterymanager.bean

/** One animal of the translator grid: its key, its picture and its shown name (tag). */
data class TranslateItem(val key: String, val resId: Int, val tag: String)
