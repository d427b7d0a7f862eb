/*
 * Parcelable category entry: a fixed name with a reassignable image string.
 */
package com.ralbenex.batterymanager.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KindBean(var image:String ,
                    val name:String):Parcelable
