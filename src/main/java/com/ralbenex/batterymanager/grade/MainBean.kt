package com.ralbenex.batterymanager.grade

/**
 * open gates the dialog; probability is percent against a 1..100 roll, so 30 shows on rolls 1–29.
 */
data class MainBean(
    val open: Boolean,
    val probability: Int
)
