/*
 * Immutable record of three Int fields, compared and copied field by field.
 */
package com.ralbenex.batterymanager.GalvoNiaUpdateControl

data class Data(
    val adType: Int,
    val id: Int,
    val minStartUpAd: Int
)
