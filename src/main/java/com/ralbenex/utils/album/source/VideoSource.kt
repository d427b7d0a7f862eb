/*
 * Wraps a BaseMediaSource as a video media item. Every descriptor and stream request, with or
 * without a Context, is passed unchanged to baseSource, and mediaType is fixed at 2. Parcelling
 * stores only baseSource, and the CREATOR companion rebuilds a VideoSource around it, so the
 * wrapped source is the whole parcelled state.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

class VideoSource(val baseSource: BaseMediaSource) : MediaSource() {

    companion object CREATOR : Parcelable.Creator<VideoSource> {
        override fun createFromParcel(parcel: Parcel): VideoSource {
            // Reads back exactly what writeToParcel wrote, using this class's loader to resolve
            // the concrete BaseMediaSource type; a null value fails at the !! assertion.
            val baseMediaSource = parcel.readParcelable<BaseMediaSource>(VideoSource::class.java.classLoader)
            return VideoSource(baseMediaSource!!)
        }

        override fun newArray(size: Int): Array<VideoSource?> {
            return arrayOfNulls(size)
        }

    }

    override val mediaType: Int = 2

    override fun getFileDescriptor(mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(mode)
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(): InputStream? {
        return baseSource.getInputStream()
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(): OutputStream? {
        return baseSource.getOutputStream()
    }

    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(context, mode)
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return baseSource.getInputStream(context)
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return baseSource.getOutputStream(context)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeParcelable(baseSource, flag)
    }

}
