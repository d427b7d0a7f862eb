/*
 * Top-level grade response parsed by Gson, made of a code, a message and a Data.
 */
package com.ralbenex.batterymanager.grade

data class GradeBean(
    val code: String,
    val `data`: Data,
    val msg: String
)
