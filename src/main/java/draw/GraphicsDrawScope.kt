/*
 * Draw context whose values all come from one mutable DrawParams. Density, font scale and the
 * provided canvas are read from params on each access, so reassigning a params field takes effect
 * at once. Until params.canvas is set, the canvas is an EmptyCanvas that throws on any use.
 */
package draw

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * 绘制作用域
 */
internal class GraphicsDrawScope : DrawContext{
    val params = DrawParams()

    override val density: Float
        get() = params.density.density
    override val fontScale: Float
        get() = params.density.fontScale
    override val canvasProvider: CanvasProvider
        get() = drawScope

    private val drawScope: CanvasProvider = object : CanvasProvider{
        private val drawContext = DrawDefaults.createDrawContext(this)
        override val canvas: Canvas
            get() = params.canvas

    }

    data class DrawParams(
        var density: Density = DrawDefaults.defaultDensity(),
        var layoutDirection: LayoutDirection = LayoutDirection.Ltr,
        var canvas: Canvas = EmptyCanvas(),
        var size: Size = Size.Zero
    )

}
