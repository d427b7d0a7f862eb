/*
 * Shows one diary entry, passed in through the intent as a serialized DiaryBean, together with the
 * pet it belongs to. showDiary fills the text fields and decides where the pet data comes from.
 * showAnimal then sets the name and loads the avatar with Glide. A boolean extra hides the link to
 * the full diary list.
 */
package com.ralbenex.batterymanager.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.DiaryDetailBinding
import com.ralbenex.batterymanager.bean.DiaryBean
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class DiaryDetailActivity : AppCompatActivity() {
    lateinit var binding: DiaryDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diary_detail)
        binding = DiaryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bean = intent.getSerializableExtra("bean") as DiaryBean?
        val isAllIntent = intent.extras!!.getBoolean("isAllIntent")
        Log.d("isAllIntent", "$isAllIntent")
        if (isAllIntent) binding.tvAll.visibility = View.GONE
        // If no bean was passed, the layout is left unfilled.
        bean?.run {
            showDiary(this)
        }
        binding.backToolbar.setNavigationOnClickListener { finish() }
        binding.tvAll.setOnClickListener {
            startActivity(
                Intent(
                    this@DiaryDetailActivity,
                    AllDiaryListActivity::class.java
                )
            )
        }
    }


    private fun showDiary(bean: DiaryBean) {
        binding.tvContent.text = bean.content
        binding.tvMonth.text = bean.date
        binding.tvWeek.text = bean.week
        bean.animalBeanId?.run {
            // An id of 0 means the diary carries its own pet name and avatar
            if (this == 0L) {
                showAnimal(bean.name, bean.head)
            } else {
                // Any other id is looked up among the stored animals. If none matches, the name
                // and avatar are left unset.
                val find = MMKVUtils.getAnimals().find { it.id == this }
                find ?: return
                showAnimal(find.name, find.head)
            }
        }
    }

    private fun showAnimal(name: String?, head: String?) {
        binding.tvName.text = name
        // A null or empty head falls back to the default pet image. Otherwise the remote image is
        // center-cropped and rounded, and the same default replaces it if loading fails.
        if (TextUtils.isEmpty(head)) {
            Glide.with(this).load(R.mipmap.ic_default_pet).into(binding.ivMain)
            return
        }
        Glide.with(this).load(head)
            .transform(CenterCrop(), RoundedCorners(200))
            .error(getDrawable(R.mipmap.ic_default_pet))
            .into(binding.ivMain)
    }
}
