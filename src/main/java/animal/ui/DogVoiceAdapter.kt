/*
 * Dog version of the voice list. Each row shows the translated text bubble, and only the row at
 * selectedPosition plays dog_voice_animation. The layout reuses the tv_cat, iv_cat and ll_dog ids.
 * Setting a position rebinds all rows, which starts the animation on that row and stops and
 * rewinds it on the others.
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

class DogVoiceAdapter(private val mContext: Context, val isDog: Boolean) :
    BaseQuickAdapter<AnimalBean, BaseViewHolder>(R.layout.item_animal_voice_dog_2) {
     /**
      * Keeps only the most recently started animation.
      */
     private var animation: AnimationDrawable? = null
    /**
     * -1 leaves every row static.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: AnimalBean) {
        val dogTv = holder.getView<TextView>(R.id.tv_cat)
        val dogIv = holder.getView<ImageView>(R.id.iv_cat)
        val ll_dog = holder.getView<ConstraintLayout>(R.id.ll_dog)
        // Without text the bubble is INVISIBLE, so its space is kept.
        if(!TextUtils.isEmpty(item.text)){
           ll_dog.visibility = View.VISIBLE
           dogTv.text = item.text
           // Long texts of 8 or more characters use the smaller text size.
           if(item.text.length >= 8){
               dogTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pet_language_small))
           }else{
               dogTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pet_language_default))
           }
        }else{
            ll_dog.visibility = View.INVISIBLE
        }

         val currentPosition = holder.adapterPosition
         // Rows that are not selected stop any running animation and rewind to frame 0, which also
         // resets recycled views.
         if (selectedPosition != -1 && selectedPosition == currentPosition) {
            startAnimation(dogIv)
         } else {
            (dogIv.drawable as? AnimationDrawable)?.let { it.stop(); it.selectDrawable(0) }
         }

    }


    fun startAnimation(imageView: ImageView) {
        Log.d("setAnimation", "")
        imageView.setImageResource(R.drawable.dog_voice_animation)
        // The cast fails unless dog_voice_animation is an animation-list drawable.
        animation = imageView.drawable as AnimationDrawable
        animation!!.start()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinding everything lets the old row stop and the new one start.
        notifyDataSetChanged()
    }

}
