package com.ralbenex.commonbase.ui.shimmer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isInvisible

/**
 * A card that pulses as a grey placeholder while it is empty; stopShimmer shows its content.
 */
class ShimmerConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var shimmer: ValueAnimator? = null
    private var contentBackground: Drawable? = null

    fun setEmpty(empty: Boolean) {
        if (empty) startShimmer() else stopShimmer()
    }

    /** Hides the content behind a grey pulsing placeholder. */
    fun startShimmer() {
        if (shimmer != null) return
        children.forEach { it.isInvisible = true }
        contentBackground = background
        setBackgroundColor(Color.parseColor("#E0E0E0"))
        shimmer = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.5f, 1f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /** Ends the pulse and shows the content again. */
    fun stopShimmer() {
        if (shimmer == null) return
        shimmer?.cancel()
        shimmer = null
        alpha = 1f
        background = contentBackground
        children.forEach { it.isInvisible = false }
    }
}
