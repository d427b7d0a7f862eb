/*
 * Shows the adjectives from the name_des string array in a two-column grid and lets the user pick
 * them through NameSelectAdapter. The Next button opens SelectPictureActivity only when at least
 * two adjectives are selected, and passes on the isMan and isEn flags read from the launching
 * intent. When the adapter reports a completed selection, the button turns gray below two choices
 * and orange otherwise. A static instance field refers to the activity while it is alive.
 */
package com.ralbenex.batterymanager.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import animal.ui.NameSelectAdapter
import app.binding.CharacterBinding
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.ralbenex.batterymanager.utils.ToastUtil
import com.fullstack.AnimalTranslator.R

class CharacterActivity: BaseActivity2() {

   /**
    * Holds the most recently created instance; null until onCreate runs and again after its onDestroy.
    */
   companion object{
       private var instance:CharacterActivity?= null
       fun getInstance():CharacterActivity?{
           return instance
       }
   }

   /**
    * Both flags default to false when the launching intent lacks them; they are only read when
    * Next is tapped.
    */
   private  var isMan:Boolean = false
   private  var isEn:Boolean = false
   private lateinit var binding: CharacterBinding
   private lateinit var  nameDesAdapter:NameSelectAdapter

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       binding = CharacterBinding.inflate(layoutInflater)
       setContentView(binding.root)
       instance = this
       StatusBarUtil.setStatusBarLightMode(this)
       StatusBarUtil.setStatusBarColor2(this, Color.parseColor("#F8F8F8"), 0)

       initRecyclerView()
       initListeners()
       // Reading the extras after the listeners are set is fine, because the flags are not used
       // until a click.
       readIntentExtras()
   }

    private fun readIntentExtras(){
       isMan = intent.getBooleanExtra("isMan", false)
       isEn = intent.getBooleanExtra("isEn", false)
    }

    private fun initRecyclerView(){
        val names = resources.getStringArray(R.array.name_des)
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 2,GridLayoutManager.VERTICAL,false))
        nameDesAdapter =  NameSelectAdapter(this)
        binding.recyclerView.setAdapter(nameDesAdapter)
        nameDesAdapter.addData(names.toList());
    }


        private fun initListeners() {
            binding.toolbar.setNavigationOnClickListener { v ->
                finish()
            }

            binding.prevText.setOnClickListener {
                 finish()
            }

            binding.nextText.setOnClickListener {
                // With fewer than two adjectives selected, a toast is shown and no navigation
                // happens.
                if (nameDesAdapter.selectedIndexes.size<2){
                    ToastUtil.showToastIfNotEmpty(resources.getString(R.string.SelectTwoAdjective))
                    return@setOnClickListener
                }
                startActivity((Intent(this, SelectPictureActivity::class.java)
                    .putExtra("isMan",isMan)).putExtra("isEn",isEn))
            }
            // The orange look is set up front; after that, onSelectComplete restyles the button
            // whenever the adapter calls it.
            binding.nextText.setTextColor(resources.getColor(R.color.white))
            binding.nextText.setBackgroundResource(R.drawable.shape_orange_radius30)

            nameDesAdapter.setSelectCompleteListener(object :NameSelectAdapter.SelectCompleteListener{
                override fun onSelectComplete(isbool: Boolean) {
                    Log.d("nagetSelectList()",nameDesAdapter.selectedIndexes.size.toString())
                    // Two is the same threshold the Next click checks, so the gray look matches
                    // the state in which Next refuses to continue.
                    if (nameDesAdapter.selectedIndexes.size<2){
                        Log.d("nameDesAdapter","")
                        binding.nextText.setTextColor(resources.getColor(R.color.gray_ab))
                        binding.nextText.setBackgroundResource(R.drawable.shape_gray_radius15)

                    }else{
                        binding.nextText.setTextColor(resources.getColor(R.color.white))
                        binding.nextText.setBackgroundResource(R.drawable.shape_orange_radius30)
                    }
                }
            })
        }

    override fun onDestroy() {
        // Clears the field only if it still refers to this activity, so destroying an older
        // instance cannot erase a newer one.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }


}
