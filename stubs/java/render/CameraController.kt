// Stand-in for the FaceUnity SDK's camera (FUCamera and its config; the app names it
// render.CameraController). No camera stream reaches this host: its frame is a blank grey image
// of the view's size. B() switches between the back and front camera.
package render

import android.graphics.Bitmap
import android.graphics.Color
import camera.CameraFacing

class CameraController {
    var facing: CameraFacing = CameraFacing.CAMERA_FRONT
        private set
    private var frame: Bitmap? = null

    fun setFacing(facing: CameraFacing) {
        this.facing = facing
    }

    fun open(facing: CameraFacing) {
        this.facing = facing
    }

    fun B() {
        facing = if (facing == CameraFacing.CAMERA_BACK) CameraFacing.CAMERA_FRONT else CameraFacing.CAMERA_BACK
    }

    fun frame(viewWidth: Int, viewHeight: Int): Bitmap {
        val w = if (viewWidth > 0) viewWidth / 2 else 360
        val h = if (viewHeight > 0) viewHeight / 2 else 640
        val current = frame
        if (current != null && current.width == w && current.height == h) return current
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            it.eraseColor(Color.GRAY)
            frame = it
        }
    }
}
