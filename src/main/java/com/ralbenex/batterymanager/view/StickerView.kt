/*
 * Shows sticker bitmaps over the view, each placed by its own Matrix in matrices at the index held
 * in the sticker's id, and mirrors that placement in the four corner coordinates and center stored
 * on each StickerBean. Touches go through a GestureDetector driven by StickerGestureListener,
 * which can use hitTest, computeAngle, translateSticker and rotateBean to tell corner handles from
 * the body and to move or turn stickers. initBitmaps should run before drawing, since it sets the
 * frame paint, loads the three handle icons and installs the touch listener. addSticker needs a
 * measured view, because it centers the sticker using width and height. setBitmap arms a one-shot
 * export that the next onDraw performs, merging all visible stickers onto the source bitmap and
 * passing the result to BitmapSaver.
 */
package com.ralbenex.batterymanager.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.ralbenex.batterymanager.bean.StickerBean
import image.BitmapSaver
import gesture.StickerGestureListener
import com.fullstack.AnimalTranslator.R
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class StickerView(context: Context, attrs: AttributeSet) : View(context, attrs) {


    /**
     * Image the stickers are merged onto when exporting; pendingSave is true from setBitmap until
     * the next onDraw has run the export.
     */
    private var sourceBitmap: Bitmap? = null;
    private var pendingSave = false;
    /**
     * Handle icons drawn at the corners of the selected sticker; while null, no icon is drawn for
     * that corner.
     */
    private var deleteBitmap: Bitmap? = null;
    private var rotateBitmap: Bitmap? = null;
    private var scaleBitmap: Bitmap? = null;

    private val paint = Paint()
    private val gestureDetector: GestureDetector
    /**
     * One Matrix per sticker, indexed by StickerBean.id; layoutSticker appends an entry only when
     * a sticker's id equals the current size.
     */
    val matrices = mutableListOf<Matrix>()
    val stickers = mutableListOf<StickerBean>()

    val logTag = "StickerView"
    /**
     * Id of the sticker that gets a frame and handles; -1 matches no sticker, because addSticker
     * hands out ids from 0 upward.
     */
    var selectedId = -1;

    companion object {
        /**
         * Results of hitTest: the three handle corners, a hit on the body, or a miss.
         */
        const val LEFT_DOWN = 2;
        const val RIGHT_DOWN = 1;
        const val RIGHT_UP = 3;
        const val PICKED = 0;
        const val OUT_RANGE = -1;
        /**
         * PADDING is half the side of the square hit box around each handle corner; HEIGHT is
         * divided by the bitmap width to get a new sticker's starting scale.
         */
        const val PADDING = 80;
        const val HEIGHT = 300;
    }

    init {
        gestureDetector = GestureDetector(context, StickerGestureListener(this))
    }

    /**
     * Adding to stickers before taking the id from matrices.size keeps a sticker's list position
     * equal to its id, which translateSticker relies on when it indexes stickers by id.
     */
    fun addSticker(st: StickerBean) {
        stickers.add(st)
        // A view that has not been laid out yet has width and height of 0, so the center would
        // land at (0, 0).
        st.centerX = width / 2f
        st.centerY = height / 2f
        st.id = matrices.size
        layoutSticker(st)
    }

    fun hitTest(sticker: StickerBean, x: Float, y: Float): Int {
        getMatrixValues(sticker.id)
        Log.d(logTag, "check--------------------center")
        Log.d(logTag, "center: (${sticker.centerX}, ${sticker.centerY})")
        Log.d(
            logTag,
            "sticker: bm(${sticker.bm.width}, ${sticker.bm.height}), scale(${sticker.scale}, ${sticker.scale})"
        )
        Log.d(
            logTag,
            "(${sticker.centerX - sticker.bm.width * sticker.scale / 2}) <- centerX -> (${sticker.centerX + sticker.bm.width * sticker.scale / 2})"
        )
        Log.d(
            logTag,
            "(${sticker.centerY - sticker.bm.height * sticker.scale / 2}) <- centerX -> (${sticker.centerY + sticker.bm.height * sticker.scale / 2})"
        )

        // Corners are checked in this order, so where two hit boxes overlap the earlier corner
        // wins; with PADDING 80 each box is 160 by 160 around the corner.
        if (x <= sticker.rdX + PADDING && sticker.rdX - PADDING <= x && y <= sticker.rdY + PADDING && sticker.rdY - PADDING <= y) {
            return RIGHT_DOWN
        }
        if (x <= sticker.ldX + PADDING && sticker.ldX - PADDING <= x && y <= sticker.ldY + PADDING && sticker.ldY - PADDING <= y) {
            return LEFT_DOWN
        }
        if (x <= sticker.ruX + PADDING && sticker.ruX - PADDING <= x && y <= sticker.ruY + PADDING && sticker.ruY - PADDING <= y) {
            return RIGHT_UP
        }

        // Both tests use the same distance, so the body counts as hit only inside a circle whose
        // radius is the smaller half side, whatever the rotation: a 300 by 200 sticker has radius
        // 100.
        if (sticker.bm.width * sticker.scale / 2 >= computeDistance(
                sticker.centerX,
                sticker.centerY,
                x,
                y
            ) && sticker.bm.height * sticker.scale / 2 >= computeDistance(
                sticker.centerX,
                sticker.centerY,
                x,
                y
            )
        ) {
            return PICKED
        }
        return OUT_RANGE
    }

    private fun drawSticker(bean: StickerBean, canvas: Canvas?) {
        if (canvas != null) {

            // With stroke width 10, each edge starts 5 px past its corner, which fills the notch
            // where two thick lines meet on an axis-aligned frame.
            val v = paint.strokeWidth / 2;
            canvas.drawLine(bean.luX - v, bean.luY, bean.ruX, bean.ruY, paint);
            canvas.drawLine(bean.ruX, bean.ruY - v, bean.rdX, bean.rdY, paint);
            canvas.drawLine(bean.rdX + v, bean.rdY, bean.ldX, bean.ldY, paint);
            canvas.drawLine(bean.ldX, bean.ldY + v, bean.luX, bean.luY, paint);


            // Each icon is scaled to 60 by 60 and shifted by 30 so its middle sits on the corner:
            // scale at right-down, delete at right-up, rotate at left-down.
            scaleBitmap?.let {
                val matrix = Matrix()
                matrix.postScale(60f / it.width, 60f / it.height)
                matrix.postTranslate(bean.rdX - 60f / 2, bean.rdY - 60f / 2)
                canvas.drawBitmap(it, matrix, null)
            }
            deleteBitmap?.let {
                val matrix = Matrix()
                matrix.postScale(60f / it.width, 60f / it.height)
                matrix.postTranslate(bean.ruX - 60f / 2, bean.ruY - 60f / 2) // delete in right up
                canvas.drawBitmap(it, matrix, null)
            }
            rotateBitmap?.let {
                val matrix = Matrix()
                matrix.postScale(60f / it.width, 60f / it.height)
                matrix.postTranslate(bean.ldX - 60f / 2, bean.ldY - 60f / 2)
                canvas.drawBitmap(it, matrix, null)
            }

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (sticker in stickers) {
            Log.d(logTag, sticker.showLine.toString())
            // Stickers with id -1 or the hide flag are neither drawn nor exported.
            if (sticker.id == -1 || sticker.hide) {
                Log.d(logTag, "id == -1 in onDraw()")
                continue
            }
            canvas?.drawBitmap(sticker.bm, matrices[sticker.id], null)
            val values = FloatArray(20)
            matrices[sticker.id].getValues(values)
            if (selectedId == sticker.id) {
                drawSticker(sticker, canvas)
            }
        }

        // The export runs inside onDraw, so it waits until something triggers a redraw.
        if (pendingSave) {
            Log.d(logTag, "???????????????test draw bitmap")
            sourceBitmap?.let { bitmap ->
                val matrix = Matrix()
                // The source is stretched to the view size, for example 2160 by 3840 onto 1080 by
                // 1920 gives 0.5 on both axes, so the on-screen matrices line up with it.
                matrix.postScale(
                    width.toFloat() / bitmap.width,
                    height.toFloat() / bitmap.height
                )
                val subBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                val canvas = Canvas(subBitmap)
                for (sticker in stickers) {
                    if (sticker.id == -1 || sticker.hide) {
                        continue
                    }
                    canvas.drawBitmap(
                        sticker.bm,
                        matrices[sticker.id],
                        null
                    )
                }
                canvas.save()
                canvas.restore()
                BitmapSaver.saveBitmap(context, subBitmap, true)
            }
            // The flag is cleared even when sourceBitmap is null, so each setBitmap call yields at
            // most one save.
            pendingSave = false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // every event except down and up is handed to the detector a second time
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
            }
            else -> {
                gestureDetector.onTouchEvent(event)
            }
        }

        // Once initBitmaps has installed its listener this method is no longer reached.
        return super.onTouchEvent(event)
    }

    /**
     * Returns the signed angle in degrees at the center between the vectors to the start point
     * (pX, pY) and the end point (eX, eY).
     */
    fun computeAngle(
        p_centerX: Float,
        p_centerY: Float,
        pX: Float,
        pY: Float,
        eX: Float,
        eY: Float
    ): Float {
        // 传入屏幕中点、位移向量
        val a2b_x = eX - pX
        val a2b_y = eY - pY
        val center2p_x = pX - p_centerX
        val center2p_y = pY - p_centerY
        val center2p_dis_square = center2p_x * center2p_x + center2p_y * center2p_y
        val center2s_x = eX - p_centerX
        val center2s_y = eY - p_centerY
        val center2s_dis_square = center2s_x * center2s_x + center2s_y * center2s_y
        // 叉积大于 0，上为正
        val rotateAngleFlag = center2p_x * center2s_y - center2p_y * center2s_x > 0

        // Law of cosines: the squared distances center to start and center to end, minus the
        // squared length of the move, over twice the product of the two distances. If either point
        // lies on the center this is 0/0 and the result is NaN.
        val param = (center2p_dis_square + center2s_dis_square - (a2b_x * a2b_x + a2b_y * a2b_y)) /
                (2 * sqrt(center2p_dis_square.toDouble()) * sqrt(center2s_dis_square.toDouble()))

        // Float rounding can push the cosine a little past ±1, which would make acos return NaN.
        var rotateAngle = acos(if (param > 1) {
            1.0
        } else if (param < -1) {
            -1.0
        } else {
            param
        })

        // Example: center (0,0), start (10,0), end (0,10) gives cross product 100 and cosine 0, so
        // +90; with y pointing down the positive sign means clockwise on screen.
        rotateAngle = if (rotateAngleFlag) {
            Math.toDegrees(rotateAngle)
        } else {
            -Math.toDegrees(rotateAngle)
        }

        return rotateAngle.toFloat()
    }

    fun computeDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val x_dis = x1 - x2
        val y_dis = y1 - y2
        return sqrt((x_dis * x_dis + y_dis * y_dis).toDouble()).toFloat()
    }

    fun getMatrixValues(id: Int): FloatArray {
        // Matrix.getValues fills only the first 9 entries; each call returns a new array.
        val mvalues = FloatArray(20)
        val matrix = matrices[id]
        matrix.getValues(mvalues)
        return mvalues
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initBitmaps(){
        Log.d(logTag, "?????????????????")
        // drawSticker uses half of this stroke width to extend the frame lines.
        paint.strokeWidth = 10f;
        paint.color = Color.WHITE;
        scaleBitmap = BitmapFactory.decodeResource(resources, R.drawable.suofang);
        deleteBitmap = BitmapFactory.decodeResource(resources, R.drawable.delete);
        rotateBitmap = BitmapFactory.decodeResource(resources, R.drawable.rotate);

        // The listener takes every event, so the view's own onTouchEvent is skipped.
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }


    /**
     * Only arms the export; no redraw is requested here.
     */
    fun setBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        pendingSave = true;
    }

    fun translateSticker(id: Int, diffX: Float, diffY: Float) {

        val matrix = matrices[id]
        // The matrix and all four corners move by the same offset so the frame and hitTest follow
        // the drawn bitmap; centerX and centerY are not changed.
        matrix.postTranslate(diffX, diffY)
        stickers[id].luX += diffX
        stickers[id].luY += diffY
        stickers[id].ruX += diffX
        stickers[id].ruY += diffY
        stickers[id].ldX += diffX
        stickers[id].ldY += diffY
        stickers[id].rdX += diffX
        stickers[id].rdY += diffY
        Log.d(logTag, "moving")
        postInvalidate()
    }

    /**
     * Turns the four corners about the sticker's center by angle degrees with the standard 2D
     * rotation; the matrix and center stay as they are. Example at 90 degrees: corner offset (150,
     * -100) becomes (100, 150), upper right to lower right on screen.
     */
    fun rotateBean(bean: StickerBean, angle: Float) {
        val radian = Math.toRadians(angle.toDouble())

        val newLuX =
            (bean.luX - bean.centerX) * cos(radian) - (bean.luY - bean.centerY) * sin(radian) + bean.centerX
        val newLuY =
            (bean.luX - bean.centerX) * sin(radian) + (bean.luY - bean.centerY) * cos(radian) + bean.centerY
        val newRuX =
            (bean.ruX - bean.centerX) * cos(radian) - (bean.ruY - bean.centerY) * sin(radian) + bean.centerX
        val newRuY =
            (bean.ruX - bean.centerX) * sin(radian) + (bean.ruY - bean.centerY) * cos(radian) + bean.centerY
        val newLdX =
            (bean.ldX - bean.centerX) * cos(radian) - (bean.ldY - bean.centerY) * sin(radian) + bean.centerX
        val newLdY =
            (bean.ldX - bean.centerX) * sin(radian) + (bean.ldY - bean.centerY) * cos(radian) + bean.centerY
        val newRdX =
            (bean.rdX - bean.centerX) * cos(radian) - (bean.rdY - bean.centerY) * sin(radian) + bean.centerX
        val newRdY =
            (bean.rdX - bean.centerX) * sin(radian) + (bean.rdY - bean.centerY) * cos(radian) + bean.centerY

        bean.luX = newLuX.toFloat()
        bean.luY = newLuY.toFloat()
        bean.ruX = newRuX.toFloat()
        bean.ruY = newRuY.toFloat()
        bean.ldX = newLdX.toFloat()
        bean.ldY = newLdY.toFloat()
        bean.rdX = newRdX.toFloat()
        bean.rdY = newRdY.toFloat()
    }

    fun layoutSticker(bean: StickerBean) {
        if (bean.id == -1) {
            Log.d(logTag, "id == -1")
            return
        }

        // True only for a sticker's first layout, so the starting scale and centering are applied
        // once per id.
        if (matrices.size == bean.id) {
            Log.d(logTag, "init ${matrices.size}")
            matrices.add(Matrix())
            // Example: a 600 by 400 bitmap gives scale 0.5; in a 1080 wide view it shifts right by
            // 540 - 150 = 390, and down by half the height minus 100.
            val init_scale = HEIGHT / bean.bm.width.toFloat()
            bean.scale *= init_scale
            matrices[bean.id].postScale(init_scale, init_scale)
            matrices[bean.id].postTranslate(
                width / 2f - (bean.bm.width * bean.scale / 2),
                height / 2f - (bean.bm.height * bean.scale / 2)
            )
        }
        getMatrixValues(bean.id)
        // Corners are rebuilt axis-aligned around the center from the bitmap size times scale.
        bean.luX = bean.centerX - (bean.bm.width * bean.scale / 2)
        bean.luY = bean.centerY - (bean.bm.height * bean.scale / 2)
        bean.ruX = bean.centerX + (bean.bm.width * bean.scale / 2)
        bean.ruY = bean.centerY - (bean.bm.height * bean.scale / 2)
        bean.ldX = bean.centerX - (bean.bm.width * bean.scale / 2)
        bean.ldY = bean.centerY + (bean.bm.height * bean.scale / 2)
        bean.rdX = bean.centerX + (bean.bm.width * bean.scale / 2)
        bean.rdY = bean.centerY + (bean.bm.height * bean.scale / 2)
        // For the 300 by 200 example, the distance from the center to a corner is sqrt(150² +
        // 100²), about 180.3.
        bean.len = computeDistance(bean.centerX, bean.centerY, bean.rdX, bean.rdY)
    }
}
