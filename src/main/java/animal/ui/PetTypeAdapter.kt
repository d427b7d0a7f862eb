/*
 * Shows pet types as an image and a name, turning each item's path string into a drawable resource
 * id by name at bind time. When a drawable is found it is rendered to a bitmap at its intrinsic
 * size, rescaled to 100 dp square with a matrix and set as the image view's background.
 * drawableToBitmap feeds scaleDrawable, and convert uses scaleDrawable only when the lookup
 * succeeds.
 */
package animal.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralbenex.batterymanager.bean.PetTypeBean
import com.ralbenex.batterymanager.utils.DisplayUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R

class PetTypeAdapter(val mContext : Context) : BaseQuickAdapter<PetTypeBean, BaseViewHolder>(R.layout.pet_type_item) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: PetTypeBean) {
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_main)
        val textView = holder.getView<AppCompatTextView>(R.id.tv_name)
        // getIdentifier returns 0 when the package has no drawable of that name, so the id is
        // checked before loading.
        val drawableId = mContext.resources.getIdentifier(item.path, "drawable", mContext.packageName)
        val drawable = if (drawableId != 0) mContext.getDrawable(drawableId) else null
        if (drawable != null) {
            imageView.background = scaleDrawable(drawable, DisplayUtil.dp2px(mContext,100f), DisplayUtil.dp2px(mContext,100f))
        } else {
            // This branch runs with id 0, and setBackgroundResource(0) removes the background, so
            // a recycled row does not keep the previous item's image.
            imageView.setBackgroundResource(drawableId)
        }
        textView.text = item.name
    }

    /**
     * Draws the drawable into a new bitmap of its intrinsic size. Non-opaque drawables get
     * ARGB_8888 so alpha is kept, and opaque ones get the smaller RGB_565. It needs a positive
     * intrinsic width and height, because createBitmap rejects sizes of zero or less.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Scales x and y by separate factors, so the aspect ratio is not kept. For example, a 200x100
     * image scaled to 300x300 px uses factors 1.5 and 3.
     */
    fun scaleDrawable(drawable: Drawable, newWidth: Int, newHeight: Int): Drawable {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val oldBitmap = drawableToBitmap(drawable)
        val matrix = Matrix()
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        // Filtering (true) smooths the scaled pixels, and the new bitmap has the target size
        // rather than the source size.
        val newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true)
        return BitmapDrawable(newBitmap)
    }
}
