// Stand-in for the FaceUnity SDK's frame data (FURenderFrameData; the app names it render.FrameData).
package render

class FrameData(private val texMatrix: FloatArray) {
    fun matrix(): FloatArray = texMatrix
}
