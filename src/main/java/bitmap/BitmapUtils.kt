/*
 * Renders a Drawable into a Bitmap of the requested size. A BitmapDrawable is returned directly,
 * or scaled with filtering, when its bitmap already has the requested config or no config is
 * given; every other case draws into a new bitmap. toBitmapOrNull defaults to the intrinsic size
 * and returns null for a BitmapDrawable that has no bitmap.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
    if (this is BitmapDrawable) {
        if (bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }
        if (config == null || bitmap.config == config) {
            if (width == bitmap.width && height == bitmap.height) {
                return bitmap
            }
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }
    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom
    val bitmap = Bitmap.createBitmap(width,height,config?:Bitmap.Config.ARGB_8888)
    // Bounds are changed only for this draw and then restored.
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}

fun Drawable.toBitmapOrNull(
    width: Int = this.intrinsicWidth,
    height: Int = this.intrinsicHeight,
    config: Bitmap.Config? = null,
) : Bitmap? {
    if (this is BitmapDrawable && this.bitmap == null) {
        return null
    }

    return this.toBitmap(width, height, config)
}
