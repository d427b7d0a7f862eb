// Stand-in for the FaceUnity SDK (com.faceunity:core, not served): the camera renderer. There is
// no camera stream here, so the frames handed on are the camera controller's blank frame.
// Member names as the app calls them: p0() = the camera, w0/x0/y0 = destroy/pause/resume.
package com.faceunity.core.renderer

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import listener.FrameListener
import render.CameraController

class CameraRenderer(glView: GLSurfaceView, private val camera: CameraController, listener: FrameListener) :
    BaseFURenderer(glView, listener) {

    override fun sourceFrame(): Bitmap? = camera.frame(glView.width, glView.height)

    fun p0(): CameraController = camera

    fun w0() = destroy()

    fun x0() = pause()

    fun y0() = resume()
}
