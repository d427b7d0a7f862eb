/*
 * Opens media through a content uri with the app's ContentResolver. Each open runs inside
 * withCheckDocuments. On a SecurityException, a document uri for an image, video or audio is
 * rewritten once to the matching MediaStore uri and the open is retried. Because uri is mutable,
 * later opens and parceling use the rewritten value.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.system.Os
import com.blankj.utilcode.util.Utils
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

class UriSource(
    var uri: Uri,
    override val mediaType: Int
) : BaseMediaSource() {

    companion object CREATOR : Parcelable.Creator<UriSource> {
        override fun createFromParcel(parcel: Parcel): UriSource {
            return UriSource(
                parcel.readParcelable(UriSource::class.java.classLoader)!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UriSource?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Set on the first rewrite attempt whether or not it succeeds, so later SecurityExceptions are
     * rethrown at once.
     */
    private var isRecreate = false

    // Turns a document uri into the matching MediaStore uri; tried only once.
    private fun recreateUri(): Boolean {
        if (isRecreate) return false
        isRecreate = true

        val context = Utils.getApp()
        if (!DocumentsContract.isDocumentUri(context, uri)) return false

        DocumentsContract.getDocumentId(uri)?.let { id ->
            id.split(':').let { ids ->
                if (ids.size != 2) return false
                // For example the document id "image:42" splits into type "image" and id "42",
                // giving the images collection uri with 42 appended; any other number of parts
                // returns false.
                var type = ids.first()
                var id = ids.last()
                // An unknown type yields null, and the elvis returns false before assigning,
                // leaving uri unchanged.
                uri = when (type) {
                    "image" -> {
                        Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    }

                    "video" -> {
                        Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    }

                    "audio" -> {
                        Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                    }

                    else -> {
                        null
                    }
                } ?: return false
                return true
            }
        }
        return false
    }

    private inline fun <T> withCheckDocuments(block: () -> T): T {
        return try {
            // The block reads the uri field each time it runs, so the retry after a successful
            // recreateUri uses the new uri; a SecurityException from the retry propagates.
            block.invoke()
        } catch (ex: SecurityException) {
            if (recreateUri()) {
                block.invoke()
            } else {
                throw ex
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        try {
            return withCheckDocuments {
                context.contentResolver
                    ?.openFileDescriptor(uri, mode)
                    ?.use { pfd -> Os.dup(pfd.fileDescriptor) }
            }
        } catch (ex: Exception) {
            // Any failure, including a SecurityException that could not be cured, becomes null
            // here, whereas the stream methods let exceptions propagate.
            return null
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return withCheckDocuments {
            context.contentResolver?.openInputStream(uri)
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return withCheckDocuments {
            context.contentResolver?.openOutputStream(uri)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the current, possibly rewritten, uri and then mediaType, the order CREATOR reads
        // them.
        parcel.writeParcelable(uri, flags)
        parcel.writeInt(mediaType)
    }
}
