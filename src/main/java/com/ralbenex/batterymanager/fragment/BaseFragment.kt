package com.ralbenex.batterymanager.fragment

import androidx.fragment.app.Fragment

import base.BackHandledFragment

import com.kaopiz.kprogresshud.KProgressHUD

open class BaseFragment : BackHandledFragment() {
    lateinit var kProgressHUD: KProgressHUD

    open fun dismissProgress() {
        // showProgress and dismissProgress do nothing until createProgress has run.
        if (::kProgressHUD.isInitialized) {
            kProgressHUD.i()
        }
    }

    open fun createProgress() {
        kProgressHUD = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .l(true).k(1).setDimAmount(0.2f)
    }

    open fun showProgress() {
        if (::kProgressHUD.isInitialized) {
            kProgressHUD.o()
        }
    }

    fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        val transaction = requireActivity().supportFragmentManager.q()
        transaction.h(null)
        transaction.r(containerViewId, fragment)
        transaction.i()
    }
}
