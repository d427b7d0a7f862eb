// Stand-in for the FaceUnity SDK's GL constants (GlUtil; the app names it gl.GlConstants).
package gl

object GlConstants {
    /** The identity texture matrix. */
    @JvmField
    val textureCoords = floatArrayOf(
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    )
}
