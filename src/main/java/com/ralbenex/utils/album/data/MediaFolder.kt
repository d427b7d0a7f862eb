/*
 * Holds one album folder's type, bucket, count and optional thumbnail, and writes them to a parcel
 * by hand. A listener set through setMediaCountObserver is told the count only when
 * notifyMediaCountChanged is called, not when mediaCount changes.
 */
package com.ralbenex.utils.album.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class MediaFolder(
    var mediaType: Int,
    /**同一目录文件bucketId相同*/
    var bucketId: Long?,
    /**路径展示名称*/
    var bucketName: String?,
    /**相册媒体文件总数*/
    var mediaCount: Int,

    var thumbnail: MediaFile?

) : Parcelable {

    /**
     * Not written to the parcel, so a folder rebuilt from one has no listener.
     */
    @Transient
    private var mediaCountObserver: MediaCountObserver? = null

    override fun describeContents(): Int {
        return 0
    }

    fun setMediaCountObserver(mediaCountObserver: MediaCountObserver?) {
        this.mediaCountObserver = mediaCountObserver
    }

    fun notifyMediaCountChanged() {
        mediaCountObserver?.onMediaCountChanged(mediaCount)
    }

    /**
     * Nullable bucketId and thumbnail are each preceded by an int flag, 0 for null and 1 for
     * present; a thumbnail is embedded using MediaFile's own layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaType)
        if (bucketId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bucketId as Long)
        }
        parcel.writeString(bucketName)
        parcel.writeInt(mediaCount)
        if (thumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnail?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MediaFolder> {
        override fun createFromParcel(parcel: Parcel): MediaFolder {
            // Named arguments here still run in source order, which matches the write order; for
            // example, a null bucketId reads flag 0 and skips the long.
            return MediaFolder(
                mediaType = parcel.readInt(),
                bucketId = if (parcel.readInt() == 0) null else parcel.readLong(),
                bucketName = parcel.readString(),
                mediaCount = parcel.readInt(),
                thumbnail = if (parcel.readInt() == 0) null else MediaFile.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MediaFolder?> {
            return arrayOfNulls(size)
        }
    }

    interface MediaCountObserver {
        fun onMediaCountChanged(count: Int)
    }
}
