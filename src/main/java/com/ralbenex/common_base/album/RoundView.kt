/*
 * Draws a round selection badge. When selected it shows a filled circle in the current color with
 * the number centered in white; otherwise it shows a white ring. setColor and setNumber store
 * their value and request a redraw, and the selected state comes from View.isSelected.
 */
package com.ralbenex.common_base.album

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

class RoundView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        isAntiAlias = true
    }
    private var number = 0
    private var strokeWidth = 0f
    private var color = 0

    init {
        strokeWidth = context.dp2px(3f).toFloat()
        // the paint was created before the stroke width was known
        paint.strokeWidth = strokeWidth
        // Default badge color until setColor is called.
        color = Color.parseColor("#3D73FF")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shrinks the radius by half the stroke so the ring stays inside the view. For example, a
        // 60×80 px view with a 9 px stroke gives 30 - 4.5 = 25.5.
        val radius = width.coerceAtMost(height) / 2f - strokeWidth / 2
        val centerX = width / 2f
        val centerY = height / 2f
        if (isSelected) {
            paint.color = color
            paint.style = Paint.Style.FILL
            canvas.drawCircle(centerX, centerY, radius, paint)

            paint.color = Color.WHITE
            // Text size equals the radius. The baseline is moved down by half of ascent plus
            // descent so the glyphs sit centered on centerY.
            paint.textSize = radius
            val baseLine = centerY - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(number.toString(), centerX, baseLine, paint)
        } else {
            // draw unselected
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            canvas.drawCircle(centerX, centerY, radius, paint)
        }
    }

    fun setColor(color: Int) {
        this.color = color
        invalidate()
    }

    fun setNumber(number: Int) {
        this.number = number
        invalidate()
    }

}
