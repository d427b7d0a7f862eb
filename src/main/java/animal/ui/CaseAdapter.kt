/*
 * Binds each pet-and-medical-case pair into a case row showing name, computed age, visit date,
 * hospital, disease, remarks, a sex icon and a circle-cropped avatar. The age text is built by
 * formatAge from the birthday that DateUtils.parseDateToMillis returns.
 */
package animal.ui

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.ralbenex.batterymanager.bean.CaseBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import java.util.Calendar
import java.util.Date

class CaseAdapter(private val mContext: Context) :
    BaseQuickAdapter<CaseAdapter.AnimalCase, BaseViewHolder>(R.layout.item_case) {

    /**
     * Row item that pairs a pet with one case record, so a row can show data from both.
     */
    data class AnimalCase(val animalBean: MyAnimalBean, val caseInfo: CaseBean)

    override fun convert(holder: BaseViewHolder, item: AnimalCase) {
        val animalBean = item.animalBean
        val caseBean = item.caseInfo
        holder.setText(R.id.tv_name, animalBean.name)

        holder.setText(
            R.id.tv_age,
            formatAge(DateUtils.parseDateToMillis(animalBean.birthday))
        )
        /**
         * caseBean.date is used directly as epoch milliseconds.
         */
        holder.setText(R.id.tv_date, DateUtils.formatDate(Date(caseBean.date)))
        holder.setText(R.id.tv_hospital, caseBean.hospital)
        holder.setText(R.id.tv_disease, caseBean.disease)
        holder.setText(R.id.tv_remarks, caseBean.remarks)

        if(animalBean.isWoman){
            holder.setImageResource(R.id.iv_sex,R.drawable.ic_female)
        }
        else{
            holder.setImageResource(R.id.iv_sex,R.drawable.ic_male)
        }




        val imageView = holder.getView<ImageView>(R.id.iv_head)
        /**
         * With no head image, a default cat or dog drawable is chosen by isCat; both paths use the
         * same circle crop, so the avatars look alike.
         */
        if (TextUtils.isEmpty(animalBean.head)) {
            val defaultImageResource =
                if (animalBean.isCat) R.drawable.ic_default_cat else R.drawable.ic_default_dog
            Glide.with(mContext)
                .load(defaultImageResource)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        } else {
            Glide.with(mContext)
                .load(animalBean.head)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
    }

    /**
     * Gives "years + months" from whole calendar months, ignoring day of month. Example: born in
     * March (MONTH 2) and now January (MONTH 0) four years later takes the else branch: 4 - 1 = 3
     * years and 12 - (2 - 0) = 10 months. Zero-based months do not change the differences.
     */
    fun formatAge(birthdayMillis: Long): String {
        // 获取当前时间
        val currentTimeMillis = System.currentTimeMillis()

        // 确保生日小于当前时间
        if (birthdayMillis > currentTimeMillis) {
            // A birthday in the future yields an empty age text instead of a negative age.
            return ""
        }

        // 计算年龄
        val now = Calendar.getInstance()
        now.timeInMillis = currentTimeMillis

        val birthday = Calendar.getInstance()
        birthday.timeInMillis = birthdayMillis

        return if (now.get(Calendar.MONTH) >= birthday.get(Calendar.MONTH)) {
            (now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR)).toString() + mContext.getString(
                R.string.years_old
            ) + (now.get(Calendar.MONTH) - birthday.get(Calendar.MONTH)).toString() + mContext.getString(
                R.string.month
            )
        } else {
            (now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR) - 1).toString() + mContext.getString(
                R.string.years_old
            ) + (12 - (birthday.get(Calendar.MONTH) - now.get(Calendar.MONTH))).toString() + mContext.getString(
                R.string.month
            )
        }
    }
}
