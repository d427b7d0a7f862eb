/*
 * Spinner made of eight FadeSprite circles, each given index × 100 through t, so the values run
 * from 0 to 700.
 */
package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Rect
import fa.d_2
import ha.a_2
import ha.f_2
import kotlin.math.PI

class SpinnerDrawable : a_2() {
    public override fun O(): Array<f_2> = Array(8) { FadeSprite().apply { t(it * 100) } }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Example: 72px-wide bounds with L() = 8 give 72 × π / 3.6 / 8 ≈ 7.85, truncated to 7;
        // each child gets the same rectangle, 5px either side of centre, from 3px above the top to
        // 21px below it.
        val height = (bounds.width() * PI / 3.6f / L()).toInt()
        val widthCor = bounds.centerX() - height * 4 / 5
        val width = bounds.centerX() + height * 4 / 5
        for (i in 0 until L()) {
            K(i).v(widthCor, bounds.top - height / 2, width, bounds.top + height * 3)
        }
    }

    inner class FadeSprite : CircleSprite() {
        init {
            setAlpha(255)
        }

        override fun r(): ValueAnimator {
            val fraction = floatArrayOf(0f, 0.39f, 0.4f, 1f)
            return d_2(this)
                .a(
                    fraction,
                    *arrayOf(125, 125, 255, 125)
                )
                .c(800)
                .d(*fraction)
                .b()
        }
    }
}
