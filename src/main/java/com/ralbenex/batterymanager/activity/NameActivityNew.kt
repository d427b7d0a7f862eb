/*
 * Shows a pet avatar from a "headString" intent extra and picks a random name from the bundled
 * name asset, with a button to reroll it. The isMan and isEn flags choose which of four name lists
 * is used, and loadNames must run before the first pick. The comment button closes this screen
 * along with any open SelectPictureActivity and CharacterActivity.
 */
package com.ralbenex.batterymanager.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.bean.MessageEvent
import com.ralbenex.batterymanager.bean.NameBean
import com.ralbenex.batterymanager.utils.AssetFileReader
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.greenrobot.eventbus.EventBus
import app.binding.ActivityNameNewBinding
import java.util.Random

class NameActivityNew : BaseActivity2() {

    private var headUrl : String = ""
    private lateinit var binding: ActivityNameNewBinding
    private var names: MutableList<String?> = mutableListOf()

    private var isMan: Boolean = false
    private var isEn: Boolean = false
    private var isDog: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNameNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtil.setStatusBarLightMode(this)
        StatusBarUtil.setStatusBarColor2(this, Color.parseColor("#F8F8F8"), 0)
        loadNames()
        // Must follow loadNames, since nextInt on an empty list throws IllegalArgumentException.
        pickRandomName()
        binding.back.setOnClickListener { onBackClick(it) }
        binding.change.setOnClickListener { onRandomClick(it) }
        binding.comment.setOnClickListener {
            // Both calls are null-safe, so this works whether or not those screens are still open.
            SelectPictureActivity.instance?.finish()
            CharacterActivity.getInstance()?.finish()
            finish()
        }
    }

    private fun loadNames() {
        val json: String = AssetFileReader.readAssetAsString(
            BaseApp.getInstance(),
            "dogAndCatNames.json"
        )
        val readBean = Gson().fromJson<NameBean>(json, NameBean::class.java)
        isMan = intent.getBooleanExtra("isMan", false)
        isEn = intent.getBooleanExtra("isEn", false)
        isDog = intent.getBooleanExtra("isDog", false)
        // A missing extra becomes the text "null" through toString rather than a null value.
        headUrl = intent.getStringExtra("headString").toString()
        Glide.with(this)
        .load(headUrl)
        .transform(CenterCrop(),RoundedCorners(200))
        .error(getDrawable(R.mipmap.ic_default_pet))
        .into(binding.head)
        // The same flag-to-list mapping as in NameActivity, so both screens draw from matching
        // lists.
        names = when {
            isMan -> if (isEn) readBean.animalWoman_en else readBean.animalWoman
            else  -> if (isEn) readBean.animalMan_en else readBean.animalMan
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRandomClick(view: View) {
        pickRandomName()
    }

    private fun pickRandomName() {
        val index = Random().nextInt(names.size)
        binding.name.setText(names[index])
        val grade = MMKVUtils.isGrade()

        // While MMKVUtils.isGrade() returns false, every pick posts a MessageEvent on the default
        // EventBus.
        if (!grade) {
            EventBus.getDefault().post(MessageEvent(10086))
        }
    }
}
