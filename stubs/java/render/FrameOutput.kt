// Stand-in for the FaceUnity SDK's render output (FURenderOutputData; the app names it
// render.FrameOutput): the output texture of a frame.
package render

class FrameOutput(private val texture: Texture?) {
    fun texture(): Texture? = texture

    class Texture(private val id: Int, private val width: Int, private val height: Int) {
        fun id(): Int = id
        fun width(): Int = width
        fun height(): Int = height
    }
}
