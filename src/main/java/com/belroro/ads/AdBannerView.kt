/*
 * A FrameLayout for showing a banner ad that ties itself to its screen's lifecycle and can size
 * itself to a fixed aspect ratio. When it is attached to a window inside a ComponentActivity, it
 * registers with the view tree's LifecycleOwner. On ON_CREATE it hides itself if
 * AdsUtils.instance.currentCallback() returns no callback; on ON_RESUME, when hideWhenEmpty is
 * set, it collapses to zero height. Detaching unregisters it, so attach and detach must bracket
 * the lifecycle events it reacts to. onMeasure first lets FrameLayout measure, then reshapes that
 * result toward aspectSize, using resolveMeasuredSize to stay within the parent's constraints.
 */
package com.belroro.ads

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.belroro.ads.AdsUtils.Companion.logAd

@Suppress("MemberVisibilityCanBePrivate")
/*最好指定宽高*/
open class AdBannerView protected constructor(context: Context) : FrameLayout(context), LifecycleEventObserver {
    /**
     * Only read by the ON_CREATE log message.
     */
    var adTag: Int = 0

    /*宽高比*/
    var aspectSize: Size? = null

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches a ComponentActivity, and
     * returns null if the chain ends on a context that is neither.
     */
    fun findActivity(context: Context = this.context): ComponentActivity? {
        // The ComponentActivity case must come first, because an activity is itself a
        // ContextWrapper and would otherwise be unwrapped past.
        return when (context) {
            is ComponentActivity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    private var placeholderView: View? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var activity: ComponentActivity? = null
    var adsBannerViewListener: AdsBannerViewListener?
        get() = null
        set(value) {}
    /**
     * Full-size red layer, built on first use, that holds the view given to setPlaceholder; each
     * call replaces its single child.
     */
    private val placeholderFrameLayer by lazy {
        FrameLayout(context).apply {
            setBackgroundColor(Color.RED)
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            )
        }
    }
    val adsFrameLayout by lazy {
        FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
            )
        }
    }

    private var hasPlaceholder = false
    private var hideWhenEmpty = false
    var initSize: Size? = null
    /*
    * 折叠
    * */
    fun collapseLater() {
        // Posted, so the collapse runs on the UI thread after the current pass; the view must have
        // layout params by then, because their height is written directly.
        post {
            removeAllViews()
            layoutParams.height = 0
            requestLayout()
        }
    }

    /*按需隐藏并折叠bannerView*/
    fun hideBannerIfEmpty() {
        // Acts only when hideWhenEmpty is true, and then both collapses the height to zero and
        // sets GONE.
        if (hideWhenEmpty) {
            AdsUtils.instance.currentCallback()
            logAd("AdBannerView====>Banner代理为空， bannerView隐藏")
            collapseLater()
            visibility = View.GONE
        }
    }

    /**
     * Fits desiredSize to a measure spec and a cap: UNSPECIFIED gives min(desired, maxSize),
     * AT_MOST also caps by the spec size, EXACTLY returns the spec size unchanged, and any other
     * mode returns desired as is.
     */
    fun resolveMeasuredSize(desiredSize: Int, maxSize: Int,
                            measureSpec: Int): Int {
        val size = desiredSize
        val mode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.UNSPECIFIED -> size.coerceAtMost(maxSize)
            MeasureSpec.AT_MOST -> size.coerceAtMost(specSize).coerceAtMost(maxSize)
            MeasureSpec.EXACTLY -> specSize
            else -> size
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a ComponentActivity the view returns before it observes any lifecycle, so
        // neither the ON_CREATE check nor the ON_RESUME check ever runs for it.
        activity = findActivity()
        if (activity == null) {
            logAd("onAttachedToWindow  compatActivity is null")
            return
        }
        // A lifecycle registry replays past events to a newly added observer, so if the screen is
        // already resumed, onStateChanged receives ON_CREATE and ON_RESUME right away.
        lifecycleOwner = findViewTreeLifecycleOwner()?.apply {
                //绑定lifecycle观察者
                lifecycle?.addObserver(this@AdBannerView)
        }
        logAd("onAttachedToWindow", lifecycleOwner.toString())
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters, so the screen's lifecycle no longer calls into a detached view.
        lifecycleOwner?.lifecycle?.removeObserver(this@AdBannerView)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super fills measuredWidth and measuredHeight first; below they serve as both the desired
        // size and the cap, and an early return from run keeps this result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        aspectSize?.run {
            if (width <= 0 || height <= 0) return
            /*真正的宽高比*/
            val aspectRatio = width.toFloat() / height
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val widthExactly = widthMode == MeasureSpec.EXACTLY
            val heightExactly = heightMode == MeasureSpec.EXACTLY

            // When both specs are EXACTLY, the parent fixes the size and the ratio is not applied.
            if (!(widthExactly && heightExactly)) {
                val desiredWidth = measuredWidth
                val desiredHeight = measuredHeight
                /*通测后的宽    自身测量的宽   宽约束*/
                var resolvedWidth =
                        resolveMeasuredSize(desiredWidth, measuredWidth, widthMeasureSpec)
                /*通测后的高    自身测量的高   高约束*/
                var resolvedHeight =
                        resolveMeasuredSize(desiredHeight, measuredHeight, heightMeasureSpec)
                /*通测后真实宽高比*/
                val viewAspectRatio = (resolvedWidth - paddingLeft - paddingRight)
                        .toFloat() / (resolvedHeight - paddingTop - paddingBottom)
                // The comparison uses the content box with padding excluded; a gap under 1e-7
                // counts as already matching.
                val aspectDeformation = viewAspectRatio - aspectRatio
                if (Math.abs(aspectDeformation) < 1e-7) {
                    /*宽高比无变形*/
                    return
                }
                var done = false

                // Width is tried first. It is derived from the content height and kept only if it
                // fits the resolved width. Example: aspectSize 2x1, measured 300x200, both specs
                // AT_MOST at those sizes, no padding. newWidth is 400, which exceeds 300, so this
                // branch fails. The height branch then gives 300 / 2 = 150, and the view measures
                // 300x150.
                if (!widthExactly) {
                    // 依据高 测量宽
                    val newWidth =
                            ((resolvedHeight - paddingTop - paddingBottom) * aspectRatio).toInt() +
                                    paddingLeft + paddingRight
                    // With a fixed height, the new width is refitted against the width spec and
                    // cap before the fit test.
                    if (heightExactly) {
                        resolvedWidth = resolveMeasuredSize(newWidth, measuredWidth, widthMeasureSpec)
                    }
                    // Check to see if the resizing violates the specification
                    if (newWidth <= resolvedWidth) {
                        resolvedWidth = newWidth
                        done = true
                    }
                }

                // Height is derived from width only when the width branch did not succeed and the
                // height is not fixed.
                if (!done && !heightExactly) {
                    // 依据宽 测量高
                    val newHeight =
                            ((resolvedWidth - paddingLeft - paddingRight) / aspectRatio).toInt() +
                                    paddingTop + paddingBottom
                    if (widthExactly) {
                        resolvedHeight = resolveMeasuredSize(newHeight, measuredHeight, heightMeasureSpec)
                    }
                    // A new height larger than the allowed one is dropped, which leaves the
                    // resolved height in place.
                    if (newHeight <= resolvedHeight) {
                        resolvedHeight = newHeight
                    }
                }
                setMeasuredDimension(resolvedWidth, resolvedHeight)
            }
        }
    }

    /**
     * ON_CREATE only sets GONE when there is no callback; ON_RESUME goes through
     * hideBannerIfEmpty, which depends on hideWhenEmpty.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                logAd("AdBannerView====>开始加载banner广告--$adTag ${AdsUtils.instance.currentCallback()}")
                try {
                    // 没有可用的banner代理，隐藏bannerView
                    if (AdsUtils.instance.currentCallback() == null) {
                        logAd("AdBannerView====>Banner代理为空， bannerView隐藏")
                        visibility = View.GONE
                    }
                } catch (exception: Exception) {
                }
            }
            Lifecycle.Event.ON_RESUME -> hideBannerIfEmpty()
            else -> {
            }
        }
    }

    /**
     * Records that a placeholder exists, keeps the view for setPlaceholderViewHolder, and makes it
     * the only child of the placeholder layer.
     */
    fun setPlaceholder(view: View) {
        hasPlaceholder = true
        AdsUtils.instance.currentCallback()
        placeholderView = view
        placeholderFrameLayer.run {
            removeAllViews()
            addView(view)
        }
    }

    /**
     * Hands the stored placeholder to the consumer; does nothing if setPlaceholder was never
     * called.
     */
    fun setPlaceholderViewHolder(placeholderViewHolder: PlaceholderConsumer) {
        placeholderView?.run {
            placeholderViewHolder.accept(this)
        }
    }

    interface PlaceholderConsumer {
        fun accept(view: View)
    }

    interface AdsBannerViewListener

    interface AdLoadCallback
}
