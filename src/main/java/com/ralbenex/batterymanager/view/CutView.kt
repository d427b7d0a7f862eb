/*
 * Shows one sticker bitmap through a Matrix, scaled and centred in the view, with a white
 * rule-of-thirds grid drawn over it, and crops out the part under the view as a bitmap. setSticker
 * resets the matrix and fits the image, onDraw draws it with that matrix, and getSquareBitmap
 * applies the same matrix to produce the crop. Touch events go to a GestureDetector built with a
 * CutViewGestureListener that receives this view; initialize installs the listener and the grid
 * paint.
 */
package com.ralbenex.batterymanager.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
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
import gesture.CutViewGestureListener

class CutView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var mat: Matrix? = null
    var scaledByWidth: Boolean = false

    var scaledByHeight: Boolean = false
    fun getSquareBitmap(): Bitmap? {
        return sticker?.let {
            val createBitmap =
                Bitmap.createBitmap(it.bm, 0, 0, it.bm!!.width, it.bm!!.height, mat, true)
            val matrixValue: FloatArray = FloatArray(20)
            mat?.getValues(matrixValue)
            Bitmap.createBitmap(
                createBitmap, -matrixValue[Matrix.MTRANS_X].toInt(),
                -matrixValue[Matrix.MTRANS_Y].toInt(),
                width,
                height
            )
        }
    }

    fun setSticker(st: StickerBean) {
        if (sticker != null) {
            sticker = null
        }
        sticker = st
        // width and height must already be laid out; at 0 the fit scale is 0.
        st.centerX = width/2f
        st.centerY = height/2f
        fitSticker(st, true)
    }

    fun isPointInSticker(sticker: StickerBean, x: Float, y: Float): Boolean {
        val startX = sticker.centerX - sticker.bm!!.width * sticker.scale / 2
        val endX = sticker.centerX + sticker.bm!!.width * sticker.scale / 2
        //判断x坐标是否在该图片外
        return !(x > endX || startX > x)
    }

    var sticker: StickerBean? = null
        private set

    val paint: Paint = Paint()
    private fun drawGrid(canvas: Canvas?) {
        canvas?.apply {
            val oneThirdWidth = this@CutView.width / 3f
            val oneThirdHeight = this@CutView.height / 3f
            drawLine(oneThirdWidth, 0f, oneThirdWidth, this@CutView.height.toFloat(), paint)
            drawLine(
                oneThirdWidth * 2,
                0f,
                oneThirdWidth * 2,
                this@CutView.height.toFloat(),
                paint
            )
            drawLine(0f, oneThirdHeight, this@CutView.width.toFloat(), oneThirdHeight, paint)
            drawLine(
                0f,
                oneThirdHeight * 2,
                this@CutView.width.toFloat(),
                oneThirdHeight * 2,
                paint
            )
        }

    }

    private val TAG = "CutView"

    private val gestureDetector = GestureDetector(context, CutViewGestureListener(this))

    @SuppressLint("ClickableViewAccessibility")
    fun initialize() {
        Log.d(TAG, "?????????????????")
        // The grid paint is set here, so before initialize the lines use Paint defaults.
        paint.strokeWidth = 10f
        paint.color = Color.WHITE
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
        postInvalidate()
    }

    private fun fitSticker(bean: StickerBean?, resetMatrix: Boolean) {
        bean?.let {
            if (resetMatrix) {
                mat = Matrix()
            }
            // In both branches a bitmap taller than wide is scaled to the view width and any other
            // to the view height: a 540 by 720 bitmap in a 1080 square view scales by 2 to 1080 by
            // 1440.
            val scale: Float = if (width > it.bm!!.width || height > it.bm!!.height) {
                if (it.bm!!.width < it.bm!!.height) {
                    scaledByWidth = true
                    scaledByHeight = false
                    width.toFloat() / it.bm!!.width
                } else {
                    scaledByHeight = true
                    scaledByWidth = false
                    height.toFloat() / it.bm!!.height
                }
            } else {
                if (it.bm!!.width < it.bm!!.height) {
                    scaledByWidth = true
                    scaledByHeight = false
                    width.toFloat() / it.bm!!.width
                } else {
                    scaledByHeight = true
                    scaledByWidth = false
                    height.toFloat() / it.bm!!.height
                }
            }
            it.scale = it.scale * scale
            mat?.postScale(scale, scale)
            // The translation centres the image using the accumulated sticker scale; with a
            // starting scale of 1 the example above moves by (0, -180).
            mat?.postTranslate(
                (width / 2f - it.bm!!.width * it.scale / 2),
                (height / 2f - it.bm!!.height * it.scale / 2)
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        sticker?.apply {
            mat?.let {
                // Nothing is drawn until both sticker and matrix exist; the grid is drawn
                // afterwards so it stays on top.
                canvas.drawBitmap(bm!!, it, null)
            }
        }
        drawGrid(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Once initialize has set its listener, which takes every event, this method is not
        // reached. Here, events other than DOWN and UP are passed to the detector a second time.
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_UP -> {
            }

            else -> {
                gestureDetector.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }
}
