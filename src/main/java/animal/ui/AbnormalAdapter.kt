/*
 * Binds pairs of a pet and one of its abnormal records into rows of a BaseQuickAdapter list. Each
 * row shows the record's type, remarks and day, the pet's name and sex icon, and a circle-cropped
 * head image loaded with Glide.
 */
package animal.ui

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.ralbenex.batterymanager.bean.AbnormalBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AbnormalAdapter constructor(private val mContext: Context) : BaseQuickAdapter<AbnormalAdapter.AbnormalItem, BaseViewHolder>(R.layout.item_abnormal, null) {

    override fun convert(holder: BaseViewHolder, item: AbnormalItem) {
        val animalBean = item.animalBean
        val abnormalBean = item.abnormalBean
        holder.setText(R.id.tv_throwable_type, abnormalBean.exceptionTypes)
        holder.setText(R.id.tv_name, animalBean.name)
        holder.setText(R.id.tv_remarks, abnormalBean.remarks)
        // The record's date is read as epoch milliseconds and shown as year-month-day in the
        // default locale and time zone, e.g. 2024-03-05.
        holder.setText(R.id.tv_date, formatDate(Date(abnormalBean.date)))

        if (animalBean.isWoman) {
            holder.setImageResource(R.id.iv_sex, R.drawable.ic_female)
        } else {
            holder.setImageResource(R.id.iv_sex, R.drawable.ic_male)
        }
        val ivHeadView = holder.getView<ImageView>(R.id.iv_head)
        // Without a head path the default cat or dog drawable stands in, chosen by the pet's
        // isCat; all three loads apply the same circle crop.
        if (TextUtils.isEmpty(animalBean.head)) {
            if (animalBean.isCat) {
                Glide.with(mContext).load(R.drawable.ic_default_cat).apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivHeadView)
            } else {
                Glide.with(mContext).load(R.drawable.ic_default_dog).apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivHeadView)
            }
        } else {
            Glide.with(mContext).load(animalBean.head).apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivHeadView)
        }


    }


    private fun formatDate(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Carries the pet and the record together as one list item; its toString prints under the name
     * Bean rather than AbnormalItem.
     */
    data class AbnormalItem(
            val animalBean: MyAnimalBean,
            val abnormalBean: AbnormalBean
    ) {
        override fun toString(): String {
            return "Bean(animalBean=$animalBean, abnormalBean=$abnormalBean)"
        }
    }
}
