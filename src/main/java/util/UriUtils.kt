package util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Resolves a content uri to a file path through the media store's DATA column; a file uri, or a row
 * without that column, answers the uri's own path.
 */
object UriUtils {
    @JvmStatic
    fun getAbsolutePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
            }
        return uri.path
    }
}
