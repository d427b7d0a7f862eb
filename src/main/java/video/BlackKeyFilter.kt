/*
 * GPUImage filter that samples an external OES texture through a transformable coordinate matrix
 * and turns near-black pixels fully transparent. The matrix is created lazily as the identity.
 * onInit looks up its uniform location, and onInitialized uploads the stored matrix, so a matrix
 * set earlier still reaches the shader. onDraw binds the texture to unit 0 and draws a four-vertex
 * triangle strip.
 */
package video

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import java.nio.FloatBuffer

/**
 * 外部纹理滤镜：纹理坐标经 vaMatrix 变换，接近黑色的像素输出为透明
 */
class BlackKeyFilter : GPUImageFilter(VERTEX_SHADER, FRAGMENT_SHADER){

    companion object{
       /**
        * Texture coordinates are extended to (x, y, 1, 1) before the multiply, so both the third
        * and fourth matrix columns add to the result. With the identity matrix the coordinates
        * pass through unchanged.
        */
       const val VERTEX_SHADER = ("precision mediump float;\n"
                + "attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n"
                + "uniform mat4 vaMatrix;\n"
                + "varying vec2 textureCoordinate;\n"
                + " \n"
                + "void main()\n"
                + "{\n"
                + "    gl_Position = position;\n"
                + "    textureCoordinate = (vaMatrix*vec4(inputTextureCoordinate.xy,1.0,1.0)).xy;\n"
                + "}")

       /**
        * All three channels must be at or below 0.05, and alpha is ignored. For example, (0.03,
        * 0.04, 0.05, 1) becomes transparent black, while (0.06, 0.0, 0.0, 1) is kept.
        */
       const val FRAGMENT_SHADER = ("#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                " \n" +
                "uniform samplerExternalOES inputImageTexture; \n" +
                "void main()\n" +
                "{\n" +
                "     vec4 color = texture2D(inputImageTexture, textureCoordinate);  \n" +
                "     if(color.r <=0.05 && color.g <=0.05 && color.b <=0.05){\n" +
                "           gl_FragColor = vec4(0.0,0.0,0.0,0.0);\n" +
                "     }else{\n" +
                "           gl_FragColor = color;\n" +
                "     }" +
                "}")

    }



    private var matrixLocation  = 0
    private var matrix: FloatArray? = null

    override fun onDraw(textureId: Int, cubeBuffer: FloatBuffer, textureBuffer: FloatBuffer) {
        GLES20.glUseProgram(getProgram())
        // Queued tasks, such as uniform matrix updates, run after glUseProgram so that they apply
        // to this program.
        runPendingOnDrawTasks()
        if(!isInitialized()) return

        cubeBuffer.position(0)
        GLES20.glVertexAttribPointer(getAttribPosition(),2,GLES20.GL_FLOAT,false,0,cubeBuffer)
        GLES20.glEnableVertexAttribArray(getAttribPosition())

        textureBuffer.position(0)
        GLES20.glVertexAttribPointer(getAttribTextureCoordinate(),2,GLES20.GL_FLOAT,false,0,textureBuffer)
        GLES20.glEnableVertexAttribArray(getAttribTextureCoordinate())
        // A texture id of -1 skips binding, so no texture is attached to unit 0 by this call.
        if(textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glUniform1i(getUniformTexture(), 0)
        }
        onDrawArraysPre()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4)
        GLES20.glDisableVertexAttribArray(getAttribPosition())
        GLES20.glDisableVertexAttribArray(getAttribTextureCoordinate())
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
    }

    override fun onInit() {
        super.onInit()
        matrixLocation = GLES20.glGetUniformLocation(getProgram(),"vaMatrix")
    }

    override fun onInitialized() {
        super.onInitialized()
        setMatrix(getMatrix())
    }




    fun getMatrix() : FloatArray {
        if (matrix == null){
            matrix = FloatArray(16)
            Matrix.setIdentityM(matrix,0)
        }
        return matrix!!
    }
    /**
     * Keeps the caller's array itself, so later edits to it show through getMatrix but reach the
     * shader only on the next setMatrix.
     */
    fun setMatrix(matrix: FloatArray) {
        this.matrix = matrix
        setUniformMatrix4f(matrixLocation, matrix)
    }

}
