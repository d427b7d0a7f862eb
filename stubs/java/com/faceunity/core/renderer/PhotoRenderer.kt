// Stand-in for the FaceUnity SDK (com.faceunity:core, not served): the photo renderer; the frames
// handed on are the photo at the path, unchanged (decoded at most 1280 px on its long side).
// Member names as the app calls them: h0/i0/j0 = destroy/pause/resume.
package com.faceunity.core.renderer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLSurfaceView
import listener.FrameListener

class PhotoRenderer(glView: GLSurfaceView, val path: String, listener: FrameListener) :
    BaseFURenderer(glView, listener) {

    private val photo: Bitmap? by lazy {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    override fun sourceFrame(): Bitmap? = photo

    fun h0() = destroy()

    fun i0() = pause()

    fun j0() = resume()
}
