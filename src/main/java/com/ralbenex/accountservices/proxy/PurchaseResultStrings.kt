package com.ralbenex.accountservices.proxy

import com.ralbenex.accountservices.R

/**
 * The named ids are getters over the lettered ids, so repointing one only changes which resource a
 * result resolves.
 */
object PurchaseResultStrings {

    val successStringId: Int
        get() = yStringId
    val cancelledStringId: Int
        get() = tStringId
    val unknownErrorStringId: Int
        get() = xStringId
    val timeoutStringId: Int
        get() = hStringId
    val purchaseFailedStringId: Int
        get() = jStringId
    val loginFailedStringId: Int
        get() = gStringId
    val payFailedStringId: Int
        get() = fStringId

    /**
     * Every id here is read once, when this object is first accessed.
     */
    val AStringId = R.string.A
    val BStringId = R.string.B
    val CStringId = R.string.C
    val DStringId = R.string.D
    val EStringId = R.string.E
    val FStringId = R.string.F
    val GStringId = R.string.G
    val HStringId = R.string.H
    @JvmField val hStringId = R.string.h
    @JvmField val fStringId = R.string.f
    @JvmField val gStringId = R.string.g
    val zStringId = R.string.z
    val yStringId = R.string.y
    val iStringId = R.string.i
    val jStringId = R.string.j
    val kStringId = R.string.k
    val lStringId = R.string.l
    val mStringId = R.string.m
    val nStringId = R.string.n
    val oStringId = R.string.o
    val pStringId = R.string.p
    val qStringId = R.string.q
    val rStringId = R.string.r
    val sStringId = R.string.s
    val tStringId = R.string.t
    val uStringId = R.string.u
    val vStringId = R.string.v
    val wStringId = R.string.w
    val xStringId = R.string.x

}
