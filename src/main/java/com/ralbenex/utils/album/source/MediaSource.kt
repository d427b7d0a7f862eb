/*
 * Sealed base for all media sources, each parcelable and carrying a mediaType. The create
 * factories turn their argument into a backend, then wrap it by type: 1 gives ImageSource, 2 gives
 * VideoSource, other values leave it bare.
 */
package com.ralbenex.utils.album.source

import android.net.Uri
import android.os.Parcelable
import com.ralbenex.utils.album.data.MediaFile
import java.io.File

sealed class MediaSource : ContextMediaSource, Parcelable {

    companion object {

        @JvmStatic
        fun create(any: Any): MediaSource {
            return create(any, 0)
        }

        @JvmStatic
        fun create(any: Any, type: Int): MediaSource {
            // BaseMediaSource must be tested before MediaSource, since a backend is also a
            // MediaSource and would skip wrapping; e.g. create(file, 1) yields
            // ImageSource(FileSource(path, 1)).
            return when (any) {
                is BaseMediaSource -> any
                is Uri -> UriSource(any, type)
                is File -> FileSource(any.absolutePath, type)
                is String -> FileSource(any, type)
                // a source that is already wrapped is returned unchanged
                is MediaSource -> return any
                is MediaFile -> return create(
                    any.source,
                    if (type == 0) any.mediaType else type
                )

                else -> throw IllegalArgumentException("unknown media source{${any}}")
            }.let {
                when (type) {
                    1 -> ImageSource(it)
                    2 -> VideoSource(it)
                    else -> it
                }
            }
        }
    }

    abstract val mediaType: Int
}
