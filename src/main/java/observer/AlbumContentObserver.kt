/*
 * Registers one observer on both the image and video collections, including their descendant uris,
 * and turns each change notice into a type mask for the listener. unregister removes the observer
 * from both collections at once.
 */
package observer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.database.ContentObserver

/**
 * Watches the image and video collections of the media store and reports the changed type.
 */
open class AlbumContentObserver(
    private val listener: AlbumChangeListener?,
    handler: Handler?
) : ContentObserver(handler) {

    open fun register(context: Context) {
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this)
        context.contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this)
    }

    open fun unregister(context: Context) {
        context.contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val path = uri?.toString() ?: ""
        // Matches by uri prefix: an image uri gives 1, a video uri gives 2, and a null or other
        // uri gives 3, meaning either type may have changed.
        val mediaTypes = when {
            path.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) -> 1
            path.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) -> 2
            else -> 3
        }
        listener?.onAlbumChange(mediaTypes)
    }
}
