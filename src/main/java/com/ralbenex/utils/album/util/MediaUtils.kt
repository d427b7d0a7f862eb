/*
 * Decodes images from a BaseMediaSource into bitmaps that fit a size limit and are turned upright
 * by their EXIF orientation. loadScaledBitmap drives the path: a bounds-only decode gives the
 * dimensions, then calculateSampleSize or powerOfTwoSampleSize picks inSampleSize. decodeBitmap
 * does the real decode and retries on memory errors, readOrientation reads EXIF from a fresh
 * descriptor, and applyOrientation redraws the result. Each descriptor opened along this path is
 * closed right after its step. The object also exposes the DCIM and camera directory paths and the
 * app name without spaces.
 */
package com.ralbenex.utils.album.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.os.Environment
import android.system.Os
import androidx.exifinterface.media.ExifInterface
import com.ralbenex.utils.album.source.BaseMediaSource
import com.blankj.utilcode.util.AppUtils
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object MediaUtils {

    val dcimPath: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    /**
     * Camera folder directly under the public DCIM directory, built by plain string joining.
     */
    val cameraPath = dcimPath + File.separator + "Camera"

    /**
     * Computed on first access and then cached, with spaces removed from the app name.
     */
    val appName by lazy { AppUtils.getAppName().replace(" ", "") }

    /**
     * Picks an inSampleSize from the aspect ratio and the longer side, after rounding odd sides up
     * to even. Example: 4000x3000 gives ratio 0.75 and longer side 4000, so the first branch
     * returns 2. 1920x1080 gives 0.5625 and returns 1920 / 1920 = 1. 4000x1000 gives 0.25, so the
     * last branch returns ceil(4000 / 7680) = 1.
     */
    fun calculateSampleSize(width: Int, height: Int): Int {
        val rWidth = if (width % 2 == 1) {
            width + 1
        } else width
        val rHeight = if (height % 2 == 1) {
            height + 1
        } else height

        val maxSide = max(rWidth, rHeight)
        val min = min(rWidth, rHeight)

        val scalePtr = min / maxSide.toFloat()

        return when {
            scalePtr <= 1 && scalePtr > 0.5625 -> {
                when {
                    maxSide < 1664 -> 1
                    maxSide in 1664 until 4990 -> 2
                    maxSide in 4991 until 10240 -> 4
                    else -> max(1, maxSide / 1920)
                }
            }

            scalePtr <= 0.5625 && scalePtr > 0.5 -> {
                val sampleSize = maxSide / 1920
                if (sampleSize != 0) sampleSize else 1
            }
            else -> {
                val ceil = ceil(maxSide / (1920f / scalePtr)).toInt()
                ceil
            }
        }
    }


    /**
     * Decodes with the given options from a freshly opened read descriptor and closes it whether
     * or not decoding succeeds. On OutOfMemoryError it doubles inSampleSize and recurses, so 1
     * becomes 2, 4, 8. It rethrows once either out dimension in options is below minSideLength,
     * which bounds the recursion. The result is null when no descriptor can be opened; otherwise
     * it is whatever the decoder returns.
     */
    fun decodeBitmap(
        source: BaseMediaSource,
        options: BitmapFactory.Options,
        minSideLength: Int
    ): Bitmap? {
        try {
            val fileDescriptor = source.getFileDescriptor("r")
                ?: return null
            return try {
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            } finally {
                Os.close(fileDescriptor)
            }
        } catch (e: OutOfMemoryError) {
            if (options.outWidth < minSideLength || options.outHeight < minSideLength) {
                throw e
            }
            options.inSampleSize *= 2
            return decodeBitmap(source, options, minSideLength)
        }
    }


    fun powerOfTwoSampleSize(size: Int, maxSize: Int): Int {
        var sampleSize = 2
        // Doubles from 2 until the size divided by it no longer exceeds maxSize; for size 4000 and
        // maxSize 1000 the loop stops at 4.
        while (size / sampleSize > maxSize) {
            sampleSize *= 2
        }
        return if (size * sampleSize == maxSize) {
            sampleSize
        } else sampleSize / 2

    }


    /**
     * Returns the EXIF Orientation tag. It falls back to ORIENTATION_NORMAL for a null descriptor,
     * a missing tag or a read error. It does not close the descriptor; loadScaledBitmap does that.
     */
    fun readOrientation(descriptor: FileDescriptor?): Int {
        if (descriptor != null) {
            try {
                return ExifInterface(descriptor)
                    .getAttributeInt(
                        "Orientation", ExifInterface.ORIENTATION_NORMAL
                    )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ExifInterface.ORIENTATION_NORMAL
    }

    fun applyOrientation(
        source: Bitmap, orientation: Int, maxSize: Int
    ): Bitmap {
        val matrix = Matrix()
        // Moves the bitmap centre to the origin so the flips and rotations below turn it in place.
        matrix.postTranslate(-source.width / 2f, -source.height / 2f)
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.postRotate(270f)
                matrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            else -> {}
        }
        val width: Int
        val height: Int
        // Orientations from TRANSPOSE upward (5 to 8 in EXIF) include a quarter turn, so their
        // output width and height are swapped. For example, 4000x3000 with ROTATE_90 becomes
        // 3000x4000.
        if (ExifInterface.ORIENTATION_TRANSPOSE > orientation) {
            width = source.width
            height = source.height
        } else {
            width = source.height
            height = source.width
        }

        // Shifts the turned image back so its top-left corner lands at the origin of the output
        // area.
        matrix.postTranslate(width / 2f, height / 2f)

        var resultHeight = height
        var resultWidth = width

        // Shrinks the image so its longer side equals maxSize, scaling about the origin after the
        // shift. For example, 3000x4000 with maxSize 1000 gives scale 0.25 and a 750x1000 result.
        // A maxSize of zero or less leaves the size unchanged, and equal sides take the height
        // branch.
        if (maxSize > 0 && (width > maxSize || height > maxSize)) {
            resultWidth = maxSize
            val scale: Float
            if (width > height) {
                scale = resultWidth.toFloat() / width
                resultHeight = (height * scale).roundToInt()
            } else {
                resultHeight = maxSize
                scale = resultHeight.toFloat() / height
                resultWidth = (width * scale).roundToInt()
            }
            matrix.postScale(scale, scale, 0f, 0f)
        }
        try {
            val result = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.setBitmap(result)
            canvas.drawFilter = PaintFlagsDrawFilter(
                0, Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG
            )

            canvas.drawBitmap(source, matrix, null)
            // The source is recycled on success, so callers must use only the returned bitmap.
            source.recycle()
            return result
        } catch (e: OutOfMemoryError) {
        }
        // If allocating the output runs out of memory, the source comes back untransformed and not
        // recycled.
        return source
    }


    /**
     * Loads a bitmap fitted to targetSize and turned upright, in four steps: a bounds-only pass, a
     * sample size choice, a full decode, then EXIF orientation. Any Exception yields null. An
     * OutOfMemoryError rethrown by decodeBitmap is an Error, not an Exception, so it propagates.
     */
    fun loadScaledBitmap(
        inputSource: BaseMediaSource,
        targetSize: Int,
        minSideLength: Int,
        inMutable: Boolean
    ): Bitmap? {
        return try {

            val fileDescriptor = inputSource.getFileDescriptor("r") ?: return null

            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            options.inSampleSize = 1

            try {
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            } finally {
                Os.close(fileDescriptor)
            }
            // Zero or negative bounds mean the bounds pass could not read the image.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null
            }

            // A targetSize of zero or less uses the aspect-ratio heuristic, and applyOrientation
            // then skips scaling. Otherwise, only when a side exceeds targetSize, each side gets a
            // power-of-two sample size and the larger one wins.
            if (targetSize <= 0) {
                options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight)
            } else if (options.outWidth > targetSize || options.outHeight > targetSize) {
                val requireSampleSizeWidth = powerOfTwoSampleSize(options.outWidth, targetSize)
                val requireSampleSizeHeight = powerOfTwoSampleSize(options.outHeight, targetSize)

                options.inSampleSize = max(requireSampleSizeWidth, requireSampleSizeHeight)
            }
            options.inJustDecodeBounds = false
            options.inMutable = inMutable

            val bitmap = decodeBitmap(inputSource, options, minSideLength) ?: return null

            // A second descriptor is opened for EXIF because the earlier ones are already closed.
            // It may be null, which readOrientation maps to normal orientation.
            val orientation = inputSource.getFileDescriptor("r").let { fd ->
                try {
                    readOrientation(fd)
                } finally {
                    fd?.let { Os.close(it) }
                }
            }
            applyOrientation(bitmap, orientation, targetSize)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
