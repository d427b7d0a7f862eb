/*
 * Runs the cut-picture flow from the main screen: it opens the cut screen, hands the fragment a
 * picker result whose content URI the shadow resolver serves as a PNG, then taps start and expects
 * a toast and nine image inserts. The picture reaches the fragment only through onActivityResult,
 * so the URI must be registered before that call.
 */
package com.ralbenex.batterymanager.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.fragment.FragmentJobs.click
import com.ralbenex.batterymanager.fragment.FragmentJobs.idle
import com.ralbenex.batterymanager.fragment.FragmentJobs.main
import com.ralbenex.batterymanager.fragment.FragmentJobs.top
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** A picked photo is cut into nine tiles, each saved to the gallery. */
@RunWith(RobolectricTestRunner::class)
class CutPictureJobTest {

    @Test
    fun pickedPhotoIsCutIntoNineSavedTiles() {
        val a = main()
        click(a, R.id.toCut)
        val fg = top<CutPictureFragment>(a)
        // The photo as the picker hands it back: a content uri the resolver opens.
        val photo = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
        // A 1000 by 1000 PNG of one colour; the stream registered below returns these bytes when
        // the URI is opened.
        val png = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/35")
        shadowOf(a.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        // Request code 1 with RESULT_OK is delivered as the picker's answer, carrying the
        // registered URI.
        fg.onActivityResult(1, Activity.RESULT_OK, Intent().setData(uri))
        // Lets the fragment finish reading the picture before the cut is started.
        idle()

        fg.requireView().findViewById<View>(R.id.startCut).performClick()
        idle()
        assertEquals("Saved the nine pictures to the album", ShadowToast.getTextOfLatestToast())
        // Only inserts into the external images table are counted, so each saved tile counts once.
        val saved = shadowOf(a.contentResolver).insertStatements
            .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals(9, saved.size)
    }
}
