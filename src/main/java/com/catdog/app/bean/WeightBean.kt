package com.catdog.app.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One weight record of a pet. Saved sorted by MMKVUtils.saveWeights: the newest record time first.
 */
@Parcelize
data class WeightBean(
    var id: Long,
    var creationTime: Long,
    var writeTime: Long,
    var weight: String,
) : Comparable<WeightBean>, Parcelable {
    // Equality and hash use id alone, as the other record beans do, so an edited record still
    // matches its stored copy.
    override fun equals(other: Any?) = other is WeightBean && id == other.id

    override fun hashCode() = id.hashCode()

    // Newest first
    override fun compareTo(other: WeightBean): Int {
        return if (writeTime > other.writeTime) -1 else if (writeTime == other.writeTime) 0 else 1
    }
}
