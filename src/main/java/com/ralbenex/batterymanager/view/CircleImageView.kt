/*
 * Image view that clips its drawing to a rectangle with rounded corners. Corner sizes come from
 * RoundImageView attributes in init, with the shared radius filling any corner left at zero, and
 * onDraw builds a clip path from the four corner values before letting the image view draw.
 */
package com.ralbenex.batterymanager.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.fullstack.AnimalTranslator.R
import kotlin.math.max

class CircleImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?,defStyleAttr:Int=0) : AppCompatImageView(context, attributeSet,defStyleAttr) {

    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomLeftRadius = 0
    private var bottomRightRadius = 0
    /**
     * Setting this redraws, but onDraw reads only the four corner fields, which take this value as
     * a fallback once, in init.
     */
    var radius = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView)
        // Styleable indices: 6 radius, 5 top-left, 8 top-right, 4 bottom-left, 7 bottom-right
        radius = typedArray.getDimensionPixelOffset(6, 0)
        topLeftRadius = typedArray.getDimensionPixelOffset(5, 0)
        topRightRadius = typedArray.getDimensionPixelOffset(8, 0)
        bottomLeftRadius = typedArray.getDimensionPixelOffset(4, 0)
        bottomRightRadius = typedArray.getDimensionPixelOffset(7, 0)

        // Example: radius 16 with only top-left set to 4 gives corners 4, 16, 16, 16.
        if (radius != 0){
            if (topLeftRadius == 0) topLeftRadius = radius
            if (topRightRadius == 0) topRightRadius = radius
            if (bottomLeftRadius == 0) bottomLeftRadius = radius
            if (bottomRightRadius == 0) bottomRightRadius = radius
        }
        // The TypedArray must be recycled after the last read.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // w and h are the width and height the opposing corners need side by side; with all
        // corners at 20 both are 40, and a 40 by 100 view is drawn unclipped because its width
        // must exceed w.
        val w = max(topLeftRadius,bottomLeftRadius) + max(topRightRadius,bottomRightRadius)
        val h = max(topLeftRadius,topRightRadius) + max(bottomLeftRadius,bottomRightRadius)
        if (this.width > w && this.height > h){
            Path().apply {
                //上
                moveTo(topLeftRadius.toFloat(), 0f)
                lineTo((this@CircleImageView.width - topRightRadius).toFloat(), 0.toFloat())
                // Each corner is a quadratic curve with its control point at the view's corner,
                // giving a rounded rather than exactly circular edge.
                quadTo(
                    this@CircleImageView.width.toFloat(),
                    0.toFloat(),
                    this@CircleImageView.width.toFloat(),
                    topRightRadius.toFloat()
                )
                //右
                lineTo(
                    this@CircleImageView.width.toFloat(),
                    (this@CircleImageView.height - bottomRightRadius).toFloat()
                )
                quadTo(
                    this@CircleImageView.width.toFloat(),
                    this@CircleImageView.height.toFloat(),
                    (this@CircleImageView.width - bottomRightRadius).toFloat(),
                    this@CircleImageView.height.toFloat()
                )
                //下
                lineTo(bottomLeftRadius.toFloat(), this@CircleImageView.height.toFloat())
                quadTo(
                    0.toFloat(),
                    this@CircleImageView.height.toFloat(),
                    0.toFloat(),
                    (this@CircleImageView.height - bottomLeftRadius).toFloat()
                )
                //左
                lineTo(0.toFloat(), topLeftRadius.toFloat()) //左
                quadTo(0.toFloat(), 0.toFloat(), topLeftRadius.toFloat(), 0.toFloat())
                // Clipping before super.onDraw makes the image drawing fall inside the path.
                canvas.clipPath(this)
            }
        }
        super.onDraw(canvas)
    }
}
