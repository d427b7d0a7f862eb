/*
 * Builds sequences of video and image entries from the MediaStore external collections, turning
 * each row into a MediaFile. Both factories pass CursorSequence a query: a projection, a
 * selection, the collection uri and a one-entry list holding DATE_MODIFIED. They also pass a
 * lambda that turns the current cursor row into a MediaFile. The lambda finds column indexes by
 * name in the map it receives, and the private Cursor helpers return a default instead of reading
 * when an index is -1. Each item's content uri is the collection uri with the row id appended.
 */
package com.ralbenex.utils.album.sequence

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.ralbenex.utils.album.data.MediaFile

fun createVideoSequence(contentResolver: ContentResolver): MediaSequence {
    var projection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.BUCKET_ID,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DURATION
    )
    // The placeholder is bound to "0" below, so rows whose size column equals zero are left out.
    var selection = "${MediaStore.Video.Media.SIZE}!=?"
    var selectionArgs = arrayOf("0")
    var uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    return CursorSequence(
        contentResolver,
        uri,
        projection,
        selection,
        selectionArgs,
        listOf(MediaStore.Video.Media.DATE_MODIFIED)
    ) { cursor, columns ->
        val idCol = columns[MediaStore.Video.Media._ID] ?: -1
        // A name missing from the map resolves to -1, so getLongColumn gives -1 and
        // getStringColumn gives null for it, and the empty-string fallbacks below absorb those
        // nulls.
        val dataCol = columns[MediaStore.Video.Media.DATA] ?: -1
        val nameCol = columns[MediaStore.Video.Media.DISPLAY_NAME] ?: -1
        val bucketIdCol = columns[MediaStore.Video.Media.BUCKET_ID] ?: -1
        val bucketNameCol = columns[MediaStore.Video.Media.BUCKET_DISPLAY_NAME] ?: -1
        val mimeTypeCol = columns[MediaStore.Video.Media.MIME_TYPE] ?: -1
        val dateModifyCol = columns[MediaStore.Video.Media.DATE_MODIFIED] ?: -1
        val sizeCol = columns[MediaStore.Video.Media.SIZE] ?: -1
        // Unlike its neighbours' names, this holds a column index, not a duration; the value read
        // from it is duration1.
        val duration = columns[MediaStore.Video.Media.DURATION] ?: -1

        val fileId = cursor.getLongColumn(idCol)
        val path = cursor.getStringColumn(dataCol)
        val name = cursor.getStringColumn(nameCol)
        val groupId = cursor.getLongColumn(bucketIdCol)
        val groupName = cursor.getStringColumn(bucketNameCol)
        val mimeType = cursor.getStringColumn(mimeTypeCol)
        val dateModify = cursor.getLongColumn(dateModifyCol)
        val size = cursor.getLongColumn(sizeCol)
        val duration1 = cursor.getLongColumn(duration)
        // The literal 2 is the value MediaSource.create maps to VideoSource, and the uri is built
        // from the row id, e.g. id 57 gives EXTERNAL_CONTENT_URI/57.
        var msItem = MediaFile(
            fileId,
            2,
            name ?: "",
            path ?: "",
            Uri.withAppendedPath(uri, fileId.toString()),
            groupId,
            groupName,
            duration1,
            mimeType ?: "",
            size,
            dateModify,
        )
        msItem
    }
}

fun createImageSequence(contentResolver: ContentResolver): MediaSequence {
    var projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.SIZE
    )
    var selection = "${MediaStore.Images.Media.SIZE}!=?"
    var selectionArgs = arrayOf("0")
    var uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    return CursorSequence(
        contentResolver,
        uri,
        projection,
        selection,
        selectionArgs,
        listOf(MediaStore.Images.Media.DATE_MODIFIED)
    ) { cursor, columns ->
        val idCol = columns[MediaStore.Images.Media._ID] ?: -1
        val dataCol = columns[MediaStore.Images.Media.DATA] ?: -1
        val nameCol = columns[MediaStore.Images.Media.DISPLAY_NAME] ?: -1
        val bucketIdCol = columns[MediaStore.Images.Media.BUCKET_ID] ?: -1
        val bucketNameCol = columns[MediaStore.Images.Media.BUCKET_DISPLAY_NAME] ?: -1
        val mimeTypeCol = columns[MediaStore.Images.Media.MIME_TYPE] ?: -1
        val dateModifyCol = columns[MediaStore.Images.Media.DATE_MODIFIED] ?: -1
        val sizeCol = columns[MediaStore.Images.Media.SIZE] ?: -1

        val fileId = cursor.getLongColumn(idCol)
        val path = cursor.getStringColumn(dataCol)
        val name = cursor.getStringColumn(nameCol)
        val groupId = cursor.getLongColumn(bucketIdCol)
        val groupName = cursor.getStringColumn(bucketNameCol)
        val mimeType = cursor.getStringColumn(mimeTypeCol)
        val dateModify = cursor.getLongColumn(dateModifyCol)
        val size = cursor.getLongColumn(sizeCol)
        // Images pass 1, the value MediaSource.create maps to ImageSource, and 0 where the video
        // mapping passes the duration, since this projection has no duration column.
        var msItem = MediaFile(
            fileId,
            1,
            name ?: "",
            path ?: "",
            Uri.withAppendedPath(uri, fileId.toString()),
            groupId,
            groupName,
            0,
            mimeType ?: "",
            size,
            dateModify,
        )
        msItem
    }
}

/**
 * An index of -1 returns the default, -1 unless another is given, so a column absent from the map
 * is never read.
 */
private fun Cursor.getLongColumn(columnIndex: Int, default: Long = -1): Long {
    return if (columnIndex == -1) default else this.getLong(columnIndex)
}

/**
 * Same -1 convention as getLongColumn, with null as the result; a NULL value in a present column
 * also comes back as null from getString.
 */
private fun Cursor.getStringColumn(columnIndex: Int): String? {
    return if (columnIndex == -1) null else this.getString(columnIndex)
}
