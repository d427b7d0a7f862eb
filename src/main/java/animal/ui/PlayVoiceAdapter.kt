/*
 * Shows translated voice rows where the selected row plays play_animation. Here a deselected row
 * does not rewind its animation; it is stopped and replaced with the static first sound icon.
 * setSelectedPosition stores the index and rebinds every row, which applies the animated or idle
 * state to each visible row.
 */
package animal.ui

import android.util.TypedValue
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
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

class PlayVoiceAdapter(private val mContext: Context, val isDog: Boolean) :
    BaseQuickAdapter<AnimalBean, BaseViewHolder>(R.layout.item_animal_voice_cat) {

    private var selectedPosition: Int = -1
    /**
     * soundIcons[0] is the idle icon put back when a row stops animating.
     */
    private val soundIcons =
        arrayOf(R.mipmap.icon_sound1, R.mipmap.icon_sound2)
    private val handler = Handler()
    private var animation: AnimationDrawable? = null

    override fun convert(holder: BaseViewHolder, item: AnimalBean) {
        val catTv = holder.getView<TextView>(R.id.tv_cat)
        val catIv = holder.getView<ImageView>(R.id.iv_cat)
        val ll_dog = holder.getView<ConstraintLayout>(R.id.ll_dog)

        // Empty text hides the bubble but keeps its space; texts of 8 or more characters use the
        // smaller size.
        if(!TextUtils.isEmpty(item.text)){
            ll_dog.visibility = View.VISIBLE
            catTv.text = item.text
            if(item.text.length >= 8){
                catTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pet_language_small))
            }else{
                catTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pet_language_default))
            }
        }else{
            ll_dog.visibility = View.INVISIBLE
        }

        val currentPosition = holder.adapterPosition

        // Matches the holder's adapter position against the stored selection; -1 means none.
        if (selectedPosition != -1 && selectedPosition == currentPosition) {
            // 切换到自定义的动效图标
            startAnimation(catIv)
        } else {
            val drawable = catIv.drawable
            // Only a row still holding an animation is reset, so rows already idle keep their
            // current image.
            if (drawable is AnimationDrawable) {
                drawable.stop()
                catIv.setImageResource(soundIcons[0])
            }
        }
    }

    fun startAnimation(imageView: ImageView) {
        Log.d("setAnimation", "")
        imageView.setImageResource(R.drawable.play_animation)
        // play_animation must be an animation-list for this cast to succeed.
        animation = imageView.drawable as AnimationDrawable
        animation!!.start()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // The full rebind stops the old row and starts the new one.
        notifyDataSetChanged()
    }

}
