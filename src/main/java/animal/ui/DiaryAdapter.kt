/*
 * Lists diary entries under date headers, showing each entry's pet name and head. Pet data comes
 * from the pet list passed in. A diary whose pet id matches none of those pets is removed from
 * MMKV storage through MMKVUtils and still shown with its own name. droppedDiaries is the shared
 * state that limits that removal to one attempt per diary across rebinds.
 */
package animal.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralbenex.batterymanager.bean.DiaryBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.view.CircleImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class DiaryAdapter constructor(private val mContext: Context, private val myAnimalBeans: List<MyAnimalBean>) : BaseQuickAdapter<DiaryBean, BaseViewHolder>(R.layout.all_diary_item, null) {

    /**
     * Diaries that already went through the removal path; membership relies on DiaryBean's equals
     * and hashCode.
     */
    private val droppedDiaries = HashSet<DiaryBean>()

    override fun convert(holder: BaseViewHolder, item: DiaryBean) {

        val ivHead = holder.getView<CircleImageView>(R.id.iv_head)
        val tvName = holder.getView<AppCompatTextView>(R.id.tv_name)
        val tvDetail = holder.getView<AppCompatTextView>(R.id.tv_detail)
        val tvDate = holder.getView<AppCompatTextView>(R.id.tv_date)

        val position = holder.adapterPosition
        // The date shows only on the first row of a run with the same date: rows dated 05-01,
        // 05-01, 05-02 show it on rows 0 and 2 and hide it on row 1. Both branches set visibility
        // because recycled views keep the last value.
        if (position > 0) {
            val upItem: DiaryBean = getItem(position - 1)
            if (upItem.date == item.date) {
                tvDate.visibility = View.GONE
            } else {
                tvDate.visibility = View.VISIBLE
                tvDate.text = item.date
            }
        } else {
            tvDate.visibility = View.VISIBLE
            tvDate.text = item.date
        }

        tvDetail.text = item.content

        // An animalBeanId of 0 means the diary carries its own name and head; any other value,
        // null included, is looked up among the pets.
        if (item.animalBeanId == null || item.animalBeanId != 0L) {
            val animalBean = myAnimalBeans.firstOrNull { it.id == item.animalBeanId }
            if (animalBean != null) {
                tvName.text = animalBean.name
                // A pet without a head gets the cat or dog default, chosen by the diary's isCat
                // flag rather than the pet's.
                if (TextUtils.isEmpty(animalBean.head)) {
                    if (item.isCat) {
                        Glide.with(mContext).load(R.drawable.ic_default_cat).into(ivHead)
                    } else {
                        Glide.with(mContext).load(R.drawable.ic_default_dog).into(ivHead)
                    }
                } else {
                    Glide.with(mContext).load(animalBean.head).transform(CenterCrop(), RoundedCorners(200)).into(ivHead)
                }
            } else {
                // The pet of this diary no longer exists, so the diary is dropped from storage.
                if (droppedDiaries.add(item)) {
                    val diaries = MMKVUtils.getDiaries()
                    // Only the stored copy loses the diary. The adapter's list still holds it until
                    // the data is reloaded, and this row shows the diary's own name and a default head.
                    if (diaries.remove(item)) {
                        MMKVUtils.saveDiaries(diaries)
                    }
                }
                tvName.text = item.name
                Glide.with(mContext).load(R.mipmap.ic_default_pet).into(ivHead)
            }
        } else {
            tvName.text = item.name
            if (TextUtils.isEmpty(item.head)) {
                Glide.with(mContext).load(R.mipmap.ic_default_pet).into(ivHead)
            } else {
                Glide.with(mContext).load(item.head).into(ivHead)
            }
        }
    }

}
