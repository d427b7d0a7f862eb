/*
 * Binds saved pets into cards showing the name, a two-line detail text and an avatar. The detail
 * text is built from localized labels and the pet's flags for species, sex, vaccine and
 * sterilization. The birthday is shown as stored. With no head image, a default drawable is chosen
 * by species. Otherwise the image is loaded with center crop and rounded corners.
 */
package animal.ui

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.view.CircleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R

class MyPetAdapter(private val mContext: Context) : BaseQuickAdapter<MyAnimalBean, BaseViewHolder>(R.layout.my_pet_item ) {

    override fun convert(holder: BaseViewHolder, item: MyAnimalBean) {
        val ivHead = holder.getView<CircleImageView>(R.id.iv_head)
        val tvName: AppCompatTextView = holder.getView(R.id.tv_name)
        val tvDetail: AppCompatTextView = holder.getView(R.id.tv_detail)

        tvName.text = item.name
        // The first line holds type and birthday, separated by four spaces. After the newline come
        // sex, vaccine and sterilization. Each label is followed by a full-width colon.
        val sb = StringBuilder()
        sb.append(mContext.getString(R.string.type)).append("：")
            .append(if (item.isCat) mContext.getString(R.string.cat2) else mContext.getString(R.string.dog2))
            .append("    ")
            .append(mContext.getString(R.string.birthday)).append("：").append(item.birthday).append("\n")
            .append(mContext.getString(R.string.sex)).append("：")
            .append(if (item.isWoman) mContext.getString(R.string.woman) else mContext.getString(R.string.man))
            .append("    ")
            .append(mContext.getString(R.string.vaccine)).append("：")
            .append(if (item.injectioned) mContext.getString(R.string.have_injection) else mContext.getString(R.string.no_injection))
            .append("  ")
            .append(mContext.getString(R.string.sterilization)).append("：")
            .append(if (item.sterilizationed) mContext.getString(R.string.have_sterilization) else mContext.getString(R.string.no_sterilization))
        // The builder is assigned as a CharSequence, so no separate toString call is needed.
        tvDetail.text = sb
        // An empty head uses a default cat or dog drawable, with no cropping.
        if (TextUtils.isEmpty(item.head)) {
            if (item.isCat) {
                Glide.with(mContext).load(R.drawable.ic_default_cat).into(ivHead)
            } else {
                Glide.with(mContext).load(R.drawable.ic_default_dog).into(ivHead)
            }
        } else {
            // A radius of 200 makes typical avatar sizes round; the default pet placeholder shows
            // until the image loads.
            Glide.with(mContext).load(item.head)
                .transform(CenterCrop(), RoundedCorners(200))
                .placeholder(context.getDrawable(R.mipmap.ic_default_pet))
                .into(ivHead)
        }
    }

}
