/*
 * Base for the app's fragments, adding a spinning progress HUD and back-stack fragment
 * replacement. Only createProgress builds the HUD; until it runs, showProgress and dismissProgress
 * do nothing because both check initialization first.
 */
package com.ralbenex.batterymanager.fragment

import androidx.fragment.app.Fragment

import base.BackHandledFragment

import com.kaopiz.kprogresshud.KProgressHUD

open class BaseFragment : BackHandledFragment() {
    lateinit var kProgressHUD: KProgressHUD

    open fun dismissProgress() {
        if (::kProgressHUD.isInitialized) {
            kProgressHUD.dismiss()
        }
    }

    open fun createProgress() {
        kProgressHUD = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true).setAnimationSpeed(1).setDimAmount(0.2f)
    }

    open fun showProgress() {
        if (::kProgressHUD.isInitialized) {
            kProgressHUD.show()
        }
    }

    fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Recording the replace on the back stack lets back navigation restore the previous
        // fragment.
        transaction.addToBackStack(null)
        transaction.replace(containerViewId, fragment)
        transaction.commit()
    }
}
