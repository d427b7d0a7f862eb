// Stand-in for the FaceUnity SDK's photo recording listener (OnPhotoRecordingListener; the app
// names it record.BitmapCallback).
package record

import android.graphics.Bitmap

fun interface BitmapCallback {
    fun onRecordSuccess(bitmap: Bitmap)
}
