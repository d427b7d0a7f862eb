/*
 * Describes one media store item and writes it to a parcel by hand, field by field;
 * createFromParcel must read in exactly the order writeToParcel writes, so adding or reordering a
 * field means changing both.
 */
package com.ralbenex.utils.album.data

import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MediaFile(
    var rowId: Long, var mediaType: Int,
    /**展示名称（文件名称）*/
    var displayName: String,
    /**文件路径（API < 29），（API >= 29时使用uri）*/
    var path: String,
    var uri: Uri,
    /**同一目录文件bucketId相同*/
    var bucketId: Long,
    /**路径展示名称*/
    var bucketName: String?,
    /**视频长度*/
    var duration: Long,
    /**文件类型*/
    var mimeType: String,
    /**文件大小*/
    var size: Long,
    /**修改时间*/
    var modifiedData: Long

) : Parcelable {
    /**
     * Gives the uri on Android 10 (Q) and later, otherwise the file path, so callers can load
     * either form.
     */
    val source: Any
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri
        } else {
            path
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rowId)
        parcel.writeInt(mediaType)
        parcel.writeString(displayName)
        parcel.writeString(path)
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(bucketId)
        parcel.writeString(bucketName)
        parcel.writeLong(duration)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
        parcel.writeLong(modifiedData)
    }

    /**
     * Parcelable requires a static CREATOR field, and naming the companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<MediaFile> {
        /**
         * The non-null strings and the uri are asserted with !!, so a parcel holding null for any
         * of them throws here; only bucketName may come back null.
         */
        override fun createFromParcel(parcel: Parcel): MediaFile {
            return MediaFile(
                rowId = parcel.readLong(),
                mediaType = parcel.readInt(),
                displayName = parcel.readString()!!,
                path = parcel.readString()!!,
                uri = parcel.readParcelable(MediaFile::class.java.classLoader)!!,
                bucketId = parcel.readLong(),
                bucketName = parcel.readString(),
                duration = parcel.readLong(),
                mimeType = parcel.readString()!!,
                size = parcel.readLong(),
                modifiedData = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MediaFile?> {
            return arrayOfNulls(size)
        }
    }
}
