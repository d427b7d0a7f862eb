/*
 * Runs a ContentResolver query on first use and exposes its rows as a sequence of MediaFile built
 * by the given transform. The query, cursor and row count are set up lazily by the first call to
 * iterator() or count(). Rows are wrapped with cached(50, false), so iterating again replays rows
 * already read instead of querying again, and close() releases the cursor if one was opened.
 */
package com.ralbenex.utils.album.sequence

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.ralbenex.utils.album.data.MediaFile

class CursorSequence(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val imageProjections: Array<String>,
    private val selection: String? = null,
    private val selectionArgs: Array<String> = emptyArray(),
    private val sortColumns: List<String> = emptyList(),
    private val sortDirection: Int = ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
    private val limit: Int = Int.MIN_VALUE,
    private val offset: Int = 0,
    private val transform: (Cursor, Map<String, Int>) -> MediaFile
) : MediaSequence {

    private lateinit var cursor: Cursor

    private var count: Int = -1

    private val lazySequence by lazy {
        val cursor = try {
            val bundle = Bundle().apply {
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, sortColumns.toTypedArray())
                putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, sortDirection)
                // A limit of Int.MIN_VALUE or an offset of 0 means the value is not set, so that
                // query argument is left out of the bundle.
                if (limit != Int.MIN_VALUE) {
                    putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                }
                if (offset != 0) {
                    putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                }
                if (selection != null) {
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                }
                if (selectionArgs.isNotEmpty()) {
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                }
            }
            contentResolver.query(uri, imageProjections, bundle, null)
        } catch (e: Throwable) {
            null
        } ?: return@lazy emptySequence<MediaFile>()
        this.cursor = cursor
        this.count = cursor.count
        // Maps each projected column name to its cursor index and drops columns the cursor lacks
        // (index -1), so transform only receives valid indices.
        val projectionMap = imageProjections.associateWith { cursor.getColumnIndex(it) }.filterValues { it != -1 }
        generateSequence {
            // The cursor is closed as soon as the rows run out, and returning null ends the
            // generated sequence.
            if (cursor.isClosed || !cursor.moveToNext()) {
                cursor.close()
                return@generateSequence null
            }
            transform(cursor, projectionMap)
        }.cached(50, false)
    }

    override fun close() {
        if(::cursor.isInitialized){
            try {
                cursor.close()
            }catch (_:Exception){
            }
        }
    }

    override fun count(): Int {
        // Only a successful query produces a CachedMediaSequence, so this returns 0 after a failed
        // query; reading lazySequence here also triggers the query.
        if(lazySequence !is CachedMediaSequence<*>){
            return 0
        }
        return count
    }

    override fun iterator(): Iterator<MediaFile> {
        return lazySequence.iterator()
    }
}
