/*
 * Drawing context that can also draw its wrapped content on request.
 */
package draw

/**
 * 画布作用域
 */
interface CanvasScope : DrawContext{

    fun drawContent()

}
