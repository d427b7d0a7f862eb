package draw

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path

/**
 * 占位画布，任何绘制操作都不支持
 */
internal class EmptyCanvas : Canvas {
    /**
     * Every override throws UnsupportedOperationException, so drawing that reaches this
     * placeholder fails at once instead of being silently dropped.
     */
    override fun b() {
        throw UnsupportedOperationException()
    }

    override fun c() {
        throw UnsupportedOperationException()
    }

    override fun clipPath(path: Path, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun a(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun f(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun g() {
        throw UnsupportedOperationException()
    }

    override fun h() {
        throw UnsupportedOperationException()
    }

}
