package draw

import androidx.compose.ui.graphics.Canvas

/**
 * 画布提供者
 */
interface CanvasProvider {

    /**
     * 画布
     */
    val canvas : Canvas

}
