/*
 * Shows wallpaper thumbnails, loading each ImageBean path with Glide, with a loading placeholder
 * and a failure image.
 */
package animal.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.ralbenex.batterymanager.bean.ImageBean
import com.ralbenex.batterymanager.utils.DisplayUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R

class WallpaperAdapter(private val mContext: Context) : BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.wallpaper_item, null) {

    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        val imageView: AppCompatImageView = holder.getView(R.id.iv_wallpaper)

        // override decodes the image at 111 by 162 dp converted to pixels, so large files are
        // scaled to thumbnail size; at a density of 3 that is 333 by 486.
        Glide.with(mContext).load(item.path).placeholder(R.mipmap.ic_loading).error(R.mipmap.ic_load_fail).override(DisplayUtil.dp2px(mContext, 111f), DisplayUtil.dp2px(mContext, 162f)).into(imageView)

    }
}
