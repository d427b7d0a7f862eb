/*
 * Drives the album picker against a fake media store registered under the "media" authority. The
 * first test launches the picker through AlbumLauncher from a host activity, narrows the list to
 * one folder, picks the video and checks that it reaches the result callback. The second test
 * starts the picker straight in choice mode 1 and checks that a card's selection stroke follows
 * the file its holder is bound to. Both tests grant the media read permissions first and poll the
 * main looper until each adapter holds the expected number of items.
 */
package com.ralbenex.common_base.album

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fullstack.AnimalTranslator.R
import com.ralbenex.utils.album.data.MediaFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A caller opens the album, sees images and videos newest first by folder, picks one, gets it back. */
@RunWith(RobolectricTestRunner::class)
class AlbumPickerTest {

    /** The device's media store: two images in "Cats", one video in "Camera". */
    class MediaProvider : ContentProvider() {
        /**
         * The images are dated 300 and 100 and the video 200, so the merged list, newest first, is
         * cat, dog, kitten.
         */
        private val images = listOf(
            mapOf("_id" to 1L, "_data" to "/sdcard/Cats/cat.jpg", "_display_name" to "cat.jpg", "bucket_id" to 10L,
                "bucket_display_name" to "Cats", "mime_type" to "image/jpeg", "date_modified" to 300L, "size" to 1000L),
            mapOf("_id" to 2L, "_data" to "/sdcard/Cats/kitten.jpg", "_display_name" to "kitten.jpg", "bucket_id" to 10L,
                "bucket_display_name" to "Cats", "mime_type" to "image/jpeg", "date_modified" to 100L, "size" to 1000L)
        )
        private val videos = listOf(
            mapOf("_id" to 3L, "_data" to "/sdcard/Camera/dog.mp4", "_display_name" to "dog.mp4", "bucket_id" to 20L,
                "bucket_display_name" to "Camera", "mime_type" to "video/mp4", "date_modified" to 200L, "size" to 5000L,
                "duration" to 4000L)
        )

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // Any URI under the video collection gets the video rows and every other URI gets the
            // image rows; selection and its arguments are ignored.
            val rows = if (uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) videos else images
            // With no projection, the first row's keys become the columns; a requested column that
            // a row lacks, such as duration for an image, is filled with null.
            val columns = projection ?: rows.first().keys.toTypedArray()
            return MatrixCursor(columns).apply {
                // Rows are sorted newest first whatever sort order the query asks for.
                rows.sortedByDescending { it["date_modified"] as Long }.forEach { row -> addRow(columns.map { row[it] }) }
            }
        }

        /**
         * The store is read only: inserts give null, and deletes and updates change nothing and
         * report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Polls for up to 10 seconds, running main-looper tasks, until the adapter holds count items;
     * a timeout does not fail here, so the caller's assertions report it.
     */
    private fun waitFor(list: RecyclerView, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) != count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The list is measured and laid out at 1080 by 1920 by hand so that childCount and
        // findViewHolderForAdapterPosition see bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickFromAlbumReturnsTheFileToTheCaller() {
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

        var picked: MediaFile? = null
        AlbumLauncher.forContext(host).createRequest().withResultAction { picked = it }.launch()
        // The recorded intent is used both to build the picker and to route its result back to the
        // host.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(AlbumAct::class.java.name, started.intent.component?.className)

        // Robolectric only records the started activity, so the picker is built here from the same
        // intent.
        val album = Robolectric.buildActivity(AlbumAct::class.java, started.intent).setup().get()
        val files = album.findViewById<RecyclerView>(R.id.file_list)
        waitFor(files, 3)
        // images and videos merged, newest first
        assertEquals(3, files.adapter!!.itemCount)

        // the folder panel: "All" first, then one row per folder
        album.findViewById<View>(R.id.folder_toggle).performClick()
        val folders = album.findViewById<RecyclerView>(R.id.folder_list)
        waitFor(folders, 3)
        // Reads the names from the laid-out rows, which relies on waitFor having laid the panel
        // out.
        val folderNames = (0 until folders.childCount).map { folders.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("All", "Cats", "Camera"), folderNames)
        // The "All" row counts both images and the video, which makes 3.
        assertEquals("3", folders.getChildAt(0).findViewById<TextView>(R.id.count).text.toString())

        // open "Camera": only the video is left
        folders.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Camera", album.findViewById<TextView>(R.id.folder_name).text.toString())
        assertEquals(View.GONE, album.findViewById<View>(R.id.folder_layout).visibility)
        // "Camera" (bucket 20) holds only dog.mp4, so the list shrinks to 1.
        waitFor(files, 1)
        files.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(album.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
        // Handing the picker's result back to the host by hand is what delivers it to the
        // withResultAction callback.
        shadowOf(host).receiveResult(started.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        assertEquals("dog.mp4", picked?.displayName)
        // Expected to be the video collection URI followed by the row's _id, 3.
        assertEquals(Uri.parse("content://media/external/video/media/3"), picked?.uri)
    }

    @Test
    fun multiChoiceStrokeFollowsTheFileAHolderIsBoundTo() {
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Started directly with choice mode 1, the multi-choice case this test covers, so no host
        // or launcher is needed.
        val album = Robolectric.buildActivity(AlbumAct::class.java,
            Intent(app, AlbumAct::class.java).putExtra("KEY_INPUT_CHOICE_MODE", 1)).setup().get()
        val files = album.findViewById<RecyclerView>(R.id.file_list)
        waitFor(files, 3)
        val adapter = files.adapter as MediaFileAdapter
        // Holders exist only for laid-out rows, which waitFor provides.
        val holder = { i: Int -> files.findViewHolderForAdapterPosition(i) as MediaFileAdapter.ViewHolder }
        val first = holder(0)
        first.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.cardView.strokeWidth > 0)
        // scrolling hands a holder on to another file, as the list does when it recycles
        adapter.onBindViewHolder(first, 1)
        assertEquals(0, first.cardView.strokeWidth)
        val last = holder(2)
        adapter.onBindViewHolder(last, 0)
        assertTrue(last.cardView.strokeWidth > 0)
    }
}
