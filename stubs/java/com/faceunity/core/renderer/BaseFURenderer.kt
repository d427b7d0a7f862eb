// Stand-in for the FaceUnity SDK (com.faceunity:core, not served): the base of its GL renderers.
// Without the native engine, each frame of the source is handed on unchanged: while resumed, the
// source bitmap is published as the output texture and the listener's onFrame is called (10/s).
package com.faceunity.core.renderer

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import gl.GlConstants
import listener.FrameListener
import render.FrameData
import render.FrameOutput

abstract class BaseFURenderer(val glView: GLSurfaceView, protected val listener: FrameListener) {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var started = false
    private var textureId = 0

    protected abstract fun sourceFrame(): Bitmap?

    private val frameLoop = object : Runnable {
        override fun run() {
            if (!running) return
            val frame = sourceFrame()
            if (frame != null) {
                if (textureId == 0) textureId = TextureStore.put(frame) else TextureStore.set(textureId, frame)
                listener.onFrame(
                    FrameOutput(FrameOutput.Texture(textureId, frame.width, frame.height)),
                    FrameData(GlConstants.textureCoords.copyOf())
                )
            }
            handler.postDelayed(this, 100)
        }
    }

    protected fun resume() {
        if (running) return
        if (!started) {
            started = true
            listener.onStart()
            val frame = sourceFrame()
            listener.onSizeChanged(frame?.width ?: glView.width, frame?.height ?: glView.height)
            listener.onPrepared()
        }
        running = true
        handler.post(frameLoop)
    }

    protected fun pause() {
        running = false
        handler.removeCallbacks(frameLoop)
    }

    protected fun destroy() {
        pause()
        if (textureId != 0) TextureStore.remove(textureId)
        textureId = 0
        if (started) listener.onRelease()
        started = false
    }
}

/** The stand-in's textures: id to the frame it holds. */
object TextureStore {
    private val textures = HashMap<Int, Bitmap>()
    private var next = 1

    @Synchronized
    fun put(bitmap: Bitmap): Int {
        val id = next++
        textures[id] = bitmap
        return id
    }

    @Synchronized
    fun set(id: Int, bitmap: Bitmap) {
        textures[id] = bitmap
    }

    @Synchronized
    fun get(id: Int): Bitmap? = textures[id]

    @Synchronized
    fun remove(id: Int) {
        textures.remove(id)
    }
}
