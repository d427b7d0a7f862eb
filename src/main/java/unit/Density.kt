package unit

/** Screen density and font scale, for converting sizes while drawing. */
interface Density {
    val density: Float
    val fontScale: Float
}

fun densityOf(density: Float, fontScale: Float): Density = DensityImpl(density, fontScale)

private data class DensityImpl(override val density: Float, override val fontScale: Float) : Density
