/*
 * Wraps a filesystem path as a parcelable media backend. Streams are opened with java.io directly
 * on the path. File descriptors are opened through a content uri made from the file and the app's
 * ContentResolver. The parcel holds the path followed by mediaType, and CREATOR reads them back in
 * that order.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.system.Os
import com.blankj.utilcode.util.UriUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class FileSource(
    val path: String,
    override val mediaType: Int
) : BaseMediaSource() {

    companion object CREATOR : Parcelable.Creator<FileSource> {
        override fun createFromParcel(parcel: Parcel): FileSource {
            // readString()!! throws if the parcel held a null path.
            return FileSource(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<FileSource?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return try {
            return UriUtils.file2Uri(File(path))
                ?.let {
                    context.contentResolver
                        ?.openFileDescriptor(it, mode)
                        ?.use { pfd -> Os.dup(pfd.fileDescriptor) }
                }
        } catch (ex: Exception) {
            // A failed uri conversion or open, such as for a missing file, yields null rather than
            // an exception.
            null
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return FileInputStream(File(path))
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        // FileOutputStream truncates an existing file at this path.
        return FileOutputStream(File(path))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(mediaType)
    }
}
