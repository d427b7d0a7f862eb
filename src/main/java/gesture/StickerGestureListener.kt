/*
 * Turns touches on a StickerView into selection, deletion, move, scale and rotate. onDown
 * hit-tests the stickers, remembers the first visible hit and the region touched, and marks only
 * that sticker for outline drawing. If the region is RIGHT_UP, it hides the sticker at once.
 * onScroll then applies the remembered region to that sticker: PICKED translates, RIGHT_DOWN
 * scales and LEFT_DOWN rotates. Each branch updates both the bean's fields and its entry in
 * stickerView.matrices, which is indexed by sticker id.
 */
package gesture

import android.graphics.Matrix
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import com.ralbenex.batterymanager.bean.StickerBean
import com.ralbenex.batterymanager.view.StickerView

class StickerGestureListener(private val stickerView: StickerView) : GestureDetector.SimpleOnGestureListener() {
    private var selectedSticker: StickerBean? = null
    /**
     * Region from the last hitTest in onDown; it decides which onScroll branch runs for the whole
     * gesture.
     */
    private var actionMode = StickerView.OUT_RANGE

    override fun onDown(e: MotionEvent): Boolean {
        var temp = -1
        selectedSticker = null
        for (sticker in stickerView.stickers) {
            Log.d(stickerView.logTag, "center(${sticker.centerX}, ${sticker.centerY})")
            Log.d(stickerView.logTag, "taped: (${e.x}, ${e.y})")
            Log.d(
                stickerView.logTag, "lu(${sticker.luX}, ${sticker.luY}), " +
                        "ru(${sticker.ruX}, ${sticker.ruY}), " +
                        "rd(${sticker.rdX}, ${sticker.rdY}, " +
                        "ld(${sticker.ldX}, ${sticker.ldY})"

            )
            // Stickers with id -1 and hidden stickers are never selectable. The first hit in list
            // order wins, so earlier entries take priority where stickers overlap.
            if (sticker.id == -1 || sticker.hide) continue

            actionMode = stickerView.hitTest(sticker, e.x, e.y)
            Log.d(this.stickerView.logTag, "pos = $actionMode")
            if (actionMode != StickerView.OUT_RANGE) {
                Log.d(stickerView.logTag, "check pos: $actionMode")
                temp = sticker.id
                selectedSticker = sticker
                break
            } else {
                Log.d(this.stickerView.logTag, "pos == -1")
            }
        }

        // Stays -1 when no sticker was hit.
        stickerView.selectedId = temp
        Log.d(
            stickerView.logTag,
            "temp=$temp, selectedStickerId=${stickerView.selectedId}"
        )
        stickerView.stickers.forEach { sticker ->
            sticker.isShowLine = sticker == selectedSticker
        }
        // 点中删除区域时隐藏贴纸
        if (actionMode == StickerView.RIGHT_UP) {
            // The sticker stays in the list and stays selected, but no onScroll branch handles
            // RIGHT_UP, so a drag after this does nothing.
            selectedSticker?.hide = true
        }
        stickerView.postInvalidate()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean = true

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
        selectedSticker?.let { sticker ->
            val matSca = stickerView.getMatrixValues(sticker.id)
            when (actionMode) {
                // 拖动
                StickerView.PICKED -> {
                    // distanceX and distanceY are the previous position minus the current one, so
                    // subtracting moves the sticker with the finger.
                    sticker.centerX -= distanceX
                    sticker.centerY -= distanceY
                    stickerView.translateSticker(sticker.id, -distanceX, -distanceY)
                    stickerView.postInvalidate()
                }
                // 缩放
                StickerView.RIGHT_DOWN -> {
                    // Ratio of the finger's current distance from the center to sticker.len. For
                    // example, len 100 and a finger 150 px away give 1.5, which is applied around
                    // the center to the matrix and multiplied into scale.
                    val sca =
                        stickerView.computeDistance(
                            sticker.centerX,
                            sticker.centerY,
                            e2.x,
                            e2.y
                        ) / sticker.len
                    val matrix = stickerView.matrices[sticker.id]
                    matrix.postScale(sca, sca, sticker.centerX, sticker.centerY)
                    sticker.scale *= sca

                    val matSca = stickerView.getMatrixValues(sticker.id)
                    Log.d(stickerView.logTag, "check-scale: preSca=$sca, matSca=${matSca[Matrix.MSCALE_X]}")
                    stickerView.layoutSticker(sticker)

                    // rotateBean gets the sticker's whole accumulated rotation here, but only the
                    // step angle in the LEFT_DOWN branch.
                    stickerView.rotateBean(sticker, sticker.rotate)
                    stickerView.postInvalidate()
                }
                // 旋转
                StickerView.LEFT_DOWN -> {
                    val cross = (sticker.ldX - sticker.centerX) * (e2.y - sticker.centerY) -
                            (sticker.ldY - sticker.centerY) * (e2.x - sticker.centerX)
                    // Angle at the center between the lower-left corner and the finger, truncated
                    // to whole degrees before it is applied.
                    val angel = stickerView.computeAngle(
                        sticker.centerX, sticker.centerY,
                        sticker.ldX, sticker.ldY,
                        e2.x, e2.y
                    )
                    val rotateAngle = angel.toInt()
                    val matrix = stickerView.matrices[sticker.id]
                    matrix.postRotate(rotateAngle.toFloat(), sticker.centerX, sticker.centerY)
                    // Example: 350 + 20 gives 10. Kotlin's % keeps the sign, so a negative total
                    // stays negative.
                    sticker.rotate = (sticker.rotate + rotateAngle) % 360

                    stickerView.rotateBean(sticker, rotateAngle.toFloat())
                    stickerView.postInvalidate()
                }
            }
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {}
}
