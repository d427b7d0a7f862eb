/*
 * Marks a backend source as an image and adds image reads on top of it. Every stream and
 * descriptor call is forwarded to baseSource, while mediaType is fixed at 1 whatever the wrapped
 * source holds. The helpers open a fresh read descriptor for each step, close it in a finally
 * block, and turn failures into null. Only the wrapped source is parceled.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.system.Os
import android.util.Size
import com.ralbenex.utils.album.util.MediaUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

class ImageSource(
    val baseSource: BaseMediaSource
) : MediaSource() {

    companion object CREATOR : Parcelable.Creator<ImageSource> {
        override fun createFromParcel(parcel: Parcel): ImageSource {
            // The parcel holds just the nested source written by writeToParcel; the !! throws if
            // it was null.
            return ImageSource(parcel.readParcelable(ImageSource::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ImageSource?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(context, mode)
    }

    override fun getFileDescriptor(mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(mode)
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return baseSource.getInputStream(context)
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(): InputStream? {
        return baseSource.getInputStream()
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return baseSource.getOutputStream(context)
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(): OutputStream? {
        return baseSource.getOutputStream()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(baseSource, flags)
    }

    /**
     * Fixed at 1, the value MediaSource.create uses to pick ImageSource.
     */
    override val mediaType get() = 1

    fun getImageFormat(): String? {
        return BitmapFactory.Options().also {
            // Bounds-only decoding reads the header and fills outMimeType without allocating
            // pixels; if no descriptor opens, the options stay untouched and the result is null.
            it.inJustDecodeBounds = true
            getFileDescriptor("r")?.let { fd ->
                try {
                    BitmapFactory.decodeFileDescriptor(fd, null, it)
                } finally {
                    // Closed here because nothing else in this call releases the descriptor.
                    Os.close(fd)
                }
            }
        }.outMimeType
    }

    fun getSize(): Size? {
        try {
            return getFileDescriptor("r")?.let { fd ->
                try {
                    // The orientation is read on its own descriptor, which is closed before
                    // decode(options) opens another for the bounds.
                    MediaUtils.readOrientation(fd)
                } finally {
                    Os.close(fd)
                }.let { ori ->
                    BitmapFactory.Options().also {
                        it.inJustDecodeBounds = true
                        decode(it)
                    }.let {
                        // Non-positive dimensions mean the header could not be decoded, so no size
                        // is reported.
                        if (it.outWidth > 0 && it.outHeight > 0) {
                            // orientations from 5 on swap width and height
                            if (5 > ori) {
                                // Returns from getSize directly; e.g. a 4000x3000 image with
                                // orientation 6 comes back as 3000x4000.
                                return Size(it.outWidth, it.outHeight)
                            } else {
                                return Size(it.outHeight, it.outWidth)
                            }
                        } else {
                            null
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            return null
        }
    }

    fun decode(maxSize: Int): Bitmap? {
        return try {
            // Scaling is done by MediaUtils on baseSource, and any exception becomes null.
            MediaUtils.loadScaledBitmap(baseSource, maxSize, Int.MIN_VALUE, true)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * When options has inJustDecodeBounds set, this returns null and only fills the options, which
     * is how getSize uses it.
     */
    fun decode(options: BitmapFactory.Options): Bitmap? {
        try {
            return getFileDescriptor("r")?.let { fd ->
                try {
                    BitmapFactory.decodeFileDescriptor(fd, null, options)
                } finally {
                    Os.close(fd)
                }
            }
        } catch (ex: Exception) {
            return null
        }
    }

    fun getUri(): Uri? {
        // A UriSource gives its current uri, which may have been rewritten after a
        // SecurityException, and a FileSource converts its path through UriUtils.
        return when (baseSource) {
            is UriSource -> {
                baseSource.uri
            }

            is FileSource -> {
                UriUtils.file2Uri(File(baseSource.path))
            }
        }
    }
}
