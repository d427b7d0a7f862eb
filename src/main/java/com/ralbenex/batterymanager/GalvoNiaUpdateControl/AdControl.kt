/*
 * Holds a list of Data entries as one immutable value.
 */
package com.ralbenex.batterymanager.GalvoNiaUpdateControl

data class AdControl(
    val data: List<Data>
)
