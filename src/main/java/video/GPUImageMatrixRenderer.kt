package video

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.LinkedList
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * A GLSurfaceView renderer that draws one texture through a GPUImage filter, placed on the
 * surface by a Matrix from image pixels to surface pixels. Work for the GL thread is queued with
 * runOnDraw and runs at the next frame.
 */
open class GPUImageMatrixRenderer(val filter: GPUImageFilter, private val imageMatrix: Matrix) :
    GLSurfaceView.Renderer {

    /** The texture drawn; -1 until one is created. */
    var textureId = -1
    var surfaceTexture: SurfaceTexture? = null

    var outputWidth = 0f
        private set
    var outputHeight = 0f
        private set
    private var imageWidth = 0
    private var imageHeight = 0

    val runOnDraw = LinkedList<Runnable>()
    val runOnDrawEnd = LinkedList<Runnable>()

    val glCubeBuffer: FloatBuffer = floatBuffer(CUBE)
    val glTextureBuffer: FloatBuffer = floatBuffer(TEXTURE)

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        filter.ifNeedInit()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        outputWidth = width.toFloat()
        outputHeight = height.toFloat()
        GLES20.glViewport(0, 0, width, height)
        GLES20.glUseProgram(filter.program)
        filter.onOutputSizeChanged(width, height)
        adjustImagePlacement()
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        runAll(runOnDraw)
        filter.onDraw(textureId, glCubeBuffer, glTextureBuffer)
        runAll(runOnDrawEnd)
    }

    /** Sets the size of the image in the texture, and places it on the surface by the matrix. */
    fun setImageSize(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
        adjustImagePlacement()
    }

    /** The image's corners mapped by the matrix, in the cube's order, as GL coordinates. */
    private fun adjustImagePlacement() {
        if (imageWidth == 0 || imageHeight == 0 || outputWidth == 0f || outputHeight == 0f) return
        val w = imageWidth.toFloat()
        val h = imageHeight.toFloat()
        val corners = floatArrayOf(0f, h, w, h, 0f, 0f, w, 0f)
        imageMatrix.mapPoints(corners)
        for (i in corners.indices step 2) {
            corners[i] = corners[i] * 2f / outputWidth - 1f
            corners[i + 1] = 1f - corners[i + 1] * 2f / outputHeight
        }
        glCubeBuffer.clear()
        glCubeBuffer.put(corners).position(0)
    }

    fun runOnDraw(runnable: Runnable) {
        synchronized(runOnDraw) { runOnDraw.add(runnable) }
    }

    fun runOnDrawEnd(runnable: Runnable) {
        synchronized(runOnDrawEnd) { runOnDrawEnd.add(runnable) }
    }

    fun runAll(queue: LinkedList<Runnable>) {
        synchronized(queue) {
            while (queue.isNotEmpty()) {
                queue.poll()?.run()
            }
        }
    }

    companion object {
        /** Bottom-left, bottom-right, top-left, top-right. */
        val CUBE = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)

        /** A SurfaceTexture's image has its origin at the bottom left. */
        val TEXTURE = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)

        private fun floatBuffer(values: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().apply { put(values).position(0) }
    }
}
