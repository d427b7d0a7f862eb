package draw

import androidx.compose.ui.unit.Density

/**
 * 绘制上下文
 *
 */
interface DrawContext : Density{

    /**画布提供者*/
    val canvasProvider: CanvasProvider

}
