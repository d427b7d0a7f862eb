/*
 * Picks a random pet name from a bundled JSON asset and lets the user reroll it or carry it
 * forward to AddPetActivity. The intent flags isMan and isEn choose which of four name lists is
 * used. An optional image Uri extra is shown as the avatar and passed on. Names must be loaded
 * before the first random pick.
 */
package com.ralbenex.batterymanager.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.bean.MessageEvent
import com.ralbenex.batterymanager.bean.NameBean
import com.ralbenex.batterymanager.utils.AssetFileReader
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import app.binding.ActivityNameBinding
import java.util.Random

class NameActivity : BaseActivity2() {

    private lateinit var binding: ActivityNameBinding
    private var names: MutableList<String?> = mutableListOf()

    private var isMan: Boolean = false
    private var isEn: Boolean = false
    private var isDog: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtil.setStatusBarLightMode(this)
        StatusBarUtil.setStatusBarColor2(this, Color.parseColor("#F8F8F8"), 0)
        val uri = intent.getParcelableExtra<Uri>("uri")
        // The avatar view is hidden when no "uri" extra was passed.
        if (uri != null) {
            binding.avatarImage.visibility = View.VISIBLE
            binding.avatarImage.setImageURI(uri)
        } else {
            binding.avatarImage.visibility = View.GONE
        }
        loadNames()
        // Runs after loadNames, because an empty list would make nextInt(0) throw
        // IllegalArgumentException.
        pickRandomName()
        binding.backToolbar.setOnClickListener { onBackClick(it) }
        binding.changeText.setOnClickListener { onRandomClick(it) }
        // Forwards the image, the flags and the current name to AddPetActivity, with isName set to
        // true.
        binding.companyText.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AddPetActivity::class.java
                ).putExtra("uri", uri)
                    .putExtra("isMan", isMan)
                    .putExtra("isDog", isDog)
                    .putExtra("name", binding.nameText.text.toString())
                    .putExtra("isEn", isEn)
                    .putExtra("isName", true)
            )
            // Finishing here means backing out of AddPetActivity does not return to this screen.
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
        // The two flags select one of four lists in the parsed bean.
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
        // Each reroll draws independently, so the same name can come up twice in a row.
        binding.nameText.setText(names[index])
        val grade = MMKVUtils.isGrade()
        // A MessageEvent is posted on the default EventBus on every pick while MMKVUtils.isGrade()
        // returns false.
        if (!grade) {
            EventBus.getDefault().post(MessageEvent(10086))
        }
    }
}
