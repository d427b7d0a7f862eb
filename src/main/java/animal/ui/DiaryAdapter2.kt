/*
 * Shows diary entries with the related pet's name and avatar. Entries that carry a pet id are
 * matched against myAnimalBeans. An entry whose pet is not found is hidden and removed from MMKV
 * storage. Entries with id exactly 0 use the name and head stored on the diary itself.
 */
package animal.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.ralbenex.batterymanager.bean.DiaryBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R

class DiaryAdapter2(private val mContext: Context, var myAnimalBeans: List<MyAnimalBean>) :
    BaseQuickAdapter<DiaryBean, BaseViewHolder>(R.layout.diary_item) {

    /**
     * Holds entries already removed from storage, so later rebinds of the same entry skip reading
     * and saving again; this relies on DiaryBean equality and hashing.
     */
    private val droppedDiaries = HashSet<DiaryBean>()

    override fun convert(holder: BaseViewHolder, item: DiaryBean) {
        holder.setText(R.id.tv_detail, item.content)

        val catDefaultResource = R.drawable.ic_default_cat
        val dogDefaultResource = R.drawable.ic_default_dog
        // Only an id of exactly 0 takes the else branch. A null id goes to the lookup and matches
        // only a pet whose id is also null.
        if(item.animalBeanId == null || item.animalBeanId != 0L){
            val animalBean = myAnimalBeans.find { it.id == item.animalBeanId }
            if(animalBean != null){
                holder.itemView.visibility = View.VISIBLE

                holder.setText(R.id.tv_name, animalBean.name)
                if(TextUtils.isEmpty(animalBean.head)){
                    // The default avatar follows the diary's isCat flag, not the matched pet's.
                    if(item.isCat){
                        Glide.with(mContext).load(catDefaultResource).into(holder.getView<ImageView>(R.id.iv_head))
                    }
                    else{
                        Glide.with(mContext).load(dogDefaultResource).into(holder.getView<ImageView>(R.id.iv_head))
                    }
                }else{
                    // RoundedCorners(200) uses a 200-pixel radius, which rounds small avatars into
                    // circles.
                    Glide.with(mContext).load(animalBean.head)
                        .transform(CenterCrop(), RoundedCorners(200))
                        .into(holder.getView<ImageView>(R.id.iv_head))

                }
            }else{
                // 移除并重新保存数据
                if (droppedDiaries.add(item)) {
                    // add returns false for an entry seen before, so storage is rewritten at most
                    // once per entry. It is saved only if remove found an equal entry.
                    val diaryList = MMKVUtils.getDiaries()
                    if (diaryList.remove(item)) {
                        MMKVUtils.saveDiaries(diaryList)
                    }
                }
                // The entry stays in the adapter data; only its row is collapsed.
                holder.itemView.visibility = View.GONE
            }


        }else{
            // Visibility is set again because a recycled holder may still be GONE from an orphaned
            // entry.
            holder.itemView.visibility = View.VISIBLE
            holder.setText(R.id.tv_name, item.name)
            if(TextUtils.isEmpty(item.head)){
                 if(item.isCat){
                     Glide.with(mContext).load(catDefaultResource).into(holder.getView<ImageView>(R.id.iv_head))
                 }
                 else{
                     Glide.with(mContext).load(dogDefaultResource).into(holder.getView<ImageView>(R.id.iv_head))
                 }
            }else{
                // The placeholder shows while the head image loads.
                Glide.with(mContext).load(item.head). transform(CenterCrop(), RoundedCorners(200)).placeholder(context.getDrawable(R.mipmap.ic_default_pet)).into(holder.getView<ImageView>(R.id.iv_head))
            }
        }
    }
}
