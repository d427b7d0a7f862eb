// Stand-in for the FaceUnity SDK's PhotoRecordHelper (the app names it record.PhotoRecordHelper):
// reads one output texture back into a bitmap and hands it to the callback.
package record

import com.faceunity.core.renderer.TextureStore

class PhotoRecordHelper(private val callback: BitmapCallback) {
    fun recordFrame(texId: Int, texMatrix: FloatArray, mvpMatrix: FloatArray, width: Int, height: Int) {
        val frame = TextureStore.get(texId) ?: return
        val copy = frame.copy(frame.config ?: android.graphics.Bitmap.Config.ARGB_8888, false)
        callback.onRecordSuccess(copy)
    }
}
