package geometry

/** A width and height in pixels. */
data class Size(val width: Float, val height: Float) {
    companion object {
        /** The size of a scope that has not been measured yet. */
        val Default = Size(0f, 0f)
    }
}
