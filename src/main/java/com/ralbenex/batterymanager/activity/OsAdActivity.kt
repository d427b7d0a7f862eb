/*
 * Routes start-up to MainActivity. When BaseApp.isAdDisabled() is true it goes there at once.
 * Otherwise it hands two callbacks to JniLib.m, and both lead to MainActivity. The first callback
 * calls AdsUtils.currentRecord() beforehand only when TrailConfig.getOSStartUpTimes() is zero or
 * less.
 */
package com.ralbenex.batterymanager.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.InitAdBinding
import com.belroro.ads.AdsUtils
import com.ralbenex.accountservices.JniLib
import com.ralbenex.batterymanager.BaseApp
import galvonia.TrailConfig

class OsAdActivity : AppCompatActivity() {

    private lateinit var binding: InitAdBinding

    private fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps this screen out of the back stack once MainActivity opens.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InitAdBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())


        if (BaseApp.isAdDisabled()) {
            goToMain()

        } else {

            JniLib.m(
                this@OsAdActivity,
                {

                    if (TrailConfig.getOSStartUpTimes() > 0) {
                        goToMain()
                    } else {
                        AdsUtils.currentRecord()
                        goToMain()
                    }

                }, {

                    goToMain()

                }
            )
        }
    }
}
