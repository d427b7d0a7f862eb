/*
 * Plays a file through MediaPlayer into an external GL texture and draws it with BlackKeyFilter,
 * so near-black video pixels become transparent. startPlayback queues all setup to run in the next
 * onDrawFrame. That setup releases any previous player and surfaces, wires a new SurfaceTexture to
 * the texture and prepares synchronously. It then fits the video into the output using the shared
 * matrix. Each frame clears to transparent, runs the queued tasks, draws the current texture and
 * then latches the next video frame.
 */
package video

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface
import javax.microedition.khronos.opengles.GL10

/**
 * 视频(Media)渲染器
 *
 */
class VideoRenderer(val matrix: Matrix = Matrix(), val isHandstand : Boolean = false) : GPUImageMatrixRenderer(BlackKeyFilter(),matrix) {

    lateinit var mediaPlayer : MediaPlayer

    private var surface: Surface? = null

    fun startPlayback(afd: String ,mute : Boolean) {
        runOnDraw{
            if (this::mediaPlayer.isInitialized) {
                mediaPlayer.release()
            }
            surface?.release()
            surfaceTexture?.release()
            mediaPlayer =   MediaPlayer()
            mediaPlayer.setDataSource(afd)
            if(mute){
                mediaPlayer.setVolume(0F,0F)
            }
            // Reuses the current texture id when there is one; a new texture is generated only
            // while the id is -1.
            textureId = createVideoTexture(textureId)
            surfaceTexture = SurfaceTexture(textureId)
            surface = Surface(surfaceTexture)
            mediaPlayer.setSurface(surface)
            mediaPlayer.isLooping = true
            try {
                mediaPlayer.prepare()
            } catch (e: Exception) {
                mediaPlayer.release()
                throw e
            }
            val mediaWidth = mediaPlayer.videoWidth
            val mediaHeight = mediaPlayer.videoHeight
            val src = RectF(0f, 0f, mediaWidth.toFloat(), mediaHeight.toFloat())
            val dst = RectF(0f, 0f, outputWidth, outputHeight)
            // CENTER keeps the aspect ratio. For example, a 1920x1080 video in a 1080x1080 output
            // scales by 0.5625 to 1080x607.5 and is shifted down by 236.25.
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
            // 倒置时绕视频中心做垂直翻转
            if (isHandstand) {
                // preScale applies before the fit, so the flip pivots in source coordinates and
                // the fitted position is unchanged.
                matrix.preScale(1.0f, -1.0f, src.width() / 2, src.height() / 2)
            }
            setImageSize(mediaWidth, mediaHeight)
            mediaPlayer.start()
        }
    }
    fun createVideoTexture(textureId: Int): Int {
        val textures = IntArray(1)
        // A newly generated texture gets linear filtering and clamp-to-edge wrapping on both axes.
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                textures[0]
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR.toFloat()
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR.toFloat()
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
        } else {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            textures[0] = textureId
        }
        return textures[0]
    }


    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glClearColor(0f,0f,0f,0f)
        runAll(runOnDraw)
        filter.onDraw(textureId, glCubeBuffer, glTextureBuffer)
        runAll(runOnDrawEnd)
        surfaceTexture?.updateTexImage()
    }


}
