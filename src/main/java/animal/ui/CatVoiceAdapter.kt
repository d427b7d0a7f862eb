/*
 * Binds translated cat sounds into rows with a text bubble and an icon that animates only for the
 * selected row. setSelectedPosition stores the index and rebinds every row. convert then starts
 * the animation on the matching row and stops and rewinds it on all others, which also clears
 * recycled views.
 */
package animal.ui

import android.util.TypedValue
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralbenex.batterymanager.bean.AnimalBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R

class CatVoiceAdapter(private val mContext: Context,  val isDog: Boolean) :
    BaseQuickAdapter<AnimalBean, BaseViewHolder>(R.layout.item_animal_voice_cat_2) {

    private var animation: AnimationDrawable? = null
    /**
     * -1 means no row is selected, so no row animates.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: AnimalBean) {
        val catTv = holder.getView<TextView>(R.id.tv_cat)
        val catIv = holder.getView<ImageView>(R.id.iv_cat)
        val ll_dog = holder.getView<ConstraintLayout>(R.id.ll_dog)

        // Empty text hides the bubble with INVISIBLE, so the row keeps its height.
        if(!TextUtils.isEmpty(item.text)){
            ll_dog.visibility = View.VISIBLE
            catTv.text = item.text
            // Text of 8 or more characters switches to the smaller dimension so it fits the
            // bubble.
            if(item.text.length >= 8){
                catTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pet_language_small))
            }else{
                catTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pet_language_default))
            }
        }else{
            ll_dog.visibility = View.INVISIBLE
        }

        val currentPosition = holder.adapterPosition

        if (selectedPosition != -1 && selectedPosition == currentPosition) {
            startAnimation(catIv)
        } else {
            (catIv.drawable as? AnimationDrawable)?.let {
                it.stop()
                it.selectDrawable(0)
            }
        }
    }

    fun startAnimation(imageView: ImageView) {
        Log.d("setAnimation", "")
        imageView.setImageResource(R.drawable.cat_voice_animation)
        // The cast needs cat_voice_animation to be an animation-list drawable; the field only
        // keeps the most recently started animation.
        animation = imageView.drawable as AnimationDrawable
        animation!!.start()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full rebind is needed so the previously selected row stops animating.
        notifyDataSetChanged()
    }

}
