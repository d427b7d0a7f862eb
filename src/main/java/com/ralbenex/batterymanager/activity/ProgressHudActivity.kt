/*
 * Base activity that builds one spinning, cancellable, lightly dimmed progress overlay in onCreate
 * and gives subclasses show and hide calls for it.
 */
package com.ralbenex.batterymanager.activity

import android.os.Bundle
import base.HostActivity
import com.kaopiz.kprogresshud.KProgressHUD

open class ProgressHudActivity : HostActivity() {

    lateinit var kProgressHUD: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initProgressHud()
    }

    private fun initProgressHud() {
        kProgressHUD = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(1)
            .setDimAmount(0.2f)
    }

    open fun hideProgress() {
        kProgressHUD.dismiss()
    }


    open fun showProgress() {
        // Does not show the overlay once the activity is finishing, because the overlay was
        // created against this activity.
        if (kProgressHUD != null && !isFinishing) {
            kProgressHUD.show()
        }
    }

}
