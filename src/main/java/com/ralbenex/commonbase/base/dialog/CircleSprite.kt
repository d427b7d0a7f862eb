/*
 * Draws a rounded rectangle over d()'s edges with a corner radius of half the shorter side, so a
 * square becomes a circle; 20×40 gives radius 10, a pill shape.
 */
package com.ralbenex.commonbase.base.dialog

import android.graphics.Canvas
import android.graphics.Paint
import ha.e_2
import kotlin.math.min

open class CircleSprite : e_2() {
    override fun J(canvas: Canvas, paint: Paint) {
        if (d() != null) {
            val radius = min(d().width(), d().height()) / 2f
            canvas.drawRoundRect(
                d().left.toFloat(),
                d().top.toFloat(),
                d().right.toFloat(),
                d().bottom.toFloat(),
                radius,
                radius,
                paint
            )
        }
    }
}
