/*
 * Lets the user drag the CutView's sticker bitmap with one finger. onDown decides whether the
 * touch started on the sticker. onScroll then moves the sticker's center and the view's matrix by
 * the same amount, per axis, for each axis that scaledByWidth or scaledByHeight does not lock,
 * while the image still covers the view.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.ralbenex.batterymanager.view.CutView

class CutViewGestureListener(private val cutView: CutView) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Recomputed on each down that has a sticker; onScroll moves nothing while it is false.
     */
    private var dragging = false

    override fun onDown(e: MotionEvent): Boolean {
        cutView.sticker?.let {
            dragging = cutView.isPointInSticker(it, e.x, e.y)
        }
        cutView.postInvalidate()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean = false

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (dragging) {
            cutView.sticker?.let {
                if (!cutView.scaledByWidth) {
                    // distanceX is the previous position minus the current one, hence the
                    // subtraction. The limits reduce to [width - half, half], with half = bm.width
                    // * scale / 2. For example, a 1000 px bitmap at scale 1 in a 600 px view keeps
                    // centerX within [100, 500], so neither edge moves inside the view.
                    if (it.centerX - distanceX >= -(it.bm.width * it.scale / 2 - cutView.width)
                        && it.centerX - distanceX <= cutView.width + (it.bm.width * it.scale / 2 - cutView.width)
                    ) {
                        it.centerX -= distanceX
                        cutView.mat?.postTranslate(-distanceX, 0f)
                    }
                }

                if (!cutView.scaledByHeight) {
                    if (it.centerY - distanceY >= -(it.bm.height * it.scale / 2 - cutView.height)
                        && it.centerY - distanceY <= cutView.height + (it.bm.height * it.scale / 2 - cutView.height)
                    ) {
                        it.centerY -= distanceY
                        cutView.mat?.postTranslate(0f, -distanceY)
                    }
                }

                cutView.postInvalidate()
            }

        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {}
}
