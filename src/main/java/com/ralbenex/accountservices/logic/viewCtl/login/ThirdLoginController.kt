/*
 * Builds a row of third-party login icons from AccountConfig's purchaseCodes and turns a tap into
 * a login through the view model. bind stores the LoginViewHolder before building the icons,
 * because every view lookup goes through that field. A tap needs agreement acceptance, tracked in
 * loginState, and then a confirm dialog. After that, loginWithThird sets bindType and calls login,
 * and a failure with code "1035" calls the holder's onBind.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.ImageView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseActivity
import app.dialog.AgreementDialog
import app.dialog.AgreementListener
import app.dialog.ConfirmDialog
import loading.LoadingDialog
import account.viewmodel.AccountViewModel

class ThirdLoginController(val activity: BaseActivity, val accountViewModel: AccountViewModel) {
    private var thirdLoginControllerView: LoginViewHolder? = null

    fun bind(thirdLoginControllerView: LoginViewHolder) {
        this.thirdLoginControllerView = thirdLoginControllerView

        buildIcons()
    }

    /**
     * Types 0 to 3 use the holder's matching resource when it is set and a default mipmap
     * otherwise. For example, type 2 with a null errorRes gives ic_third_login_type_2, and any
     * other type returns null, so buildIcons skips it.
     */
    fun getIconRes(type: Int): Int? {
        return when (type) {
            0 -> {
                thirdLoginControllerView?.hintRes ?: R.mipmap.ic_third_login_type_0
            }

            1 -> {
                thirdLoginControllerView?.titleRes ?: R.mipmap.ic_third_login_type_1
            }

            2 -> {
                thirdLoginControllerView?.errorRes ?: R.mipmap.ic_third_login_type_2
            }

            3 -> {
                thirdLoginControllerView?.iconRes ?: R.mipmap.ic_third_login_type_3
            }

            else -> {
                null
            }
        }
    }

    fun buildIcons() {
        // Turning the codes into a sorted set drops duplicates and orders the icons ascending. An
        // empty set hides the panel instead.
        val sortedSet = AccountConfig.getInstance().purchaseCodes.toSortedSet()
        if (sortedSet.size <= 0) {
            thirdLoginControllerView?.onHide()
        } else {
            thirdLoginControllerView?.onShow()
            sortedSet.forEach { scrollType ->
                getIconRes(scrollType)?.let { iconRes ->
                    val container = thirdLoginControllerView?.container
                    container?.let {
                        val img = ImageView(activity)
                        img.setImageResource(iconRes)
                        it.addView(img)
                        // 30 pixels of left and right padding space the icons apart, and each
                        // click listener captures its own type.
                        img.setPadding(30, 0, 30, 0)
                        img.setOnClickListener {view ->
                            onIconClick(this, scrollType, view)
                        }
                    }
                }

            }
        }
    }

    private fun onIconClick(
        it: ThirdLoginController,
        scrollType: Int,
        view: View,
    ) {
        // Once loginState is true, the agreement step is skipped and only the confirm dialog
        // appears. Cancelling the agreement changes nothing.
        if (it.accountViewModel.loginState.value == true) {
            val confirmDialog = ConfirmDialog(it.activity).setConfirmCallback {

                login(it, scrollType)
            }
            confirmDialog.show()
        } else {
            val fragment = AgreementDialog()
            fragment.setAgreementListener(object : AgreementListener {
                override fun onConfirm() {
                    it.accountViewModel.loginState.value = true
                    // The confirm dialog uses the agreement fragment's activity. If that activity
                    // is null, no dialog appears, even though loginState is already true.
                    fragment.activity?.let { fragmentActivity ->
                        ConfirmDialog(fragmentActivity).setConfirmCallback {

                            login(it, scrollType)
                        }.show()
                    }
                }

                override fun onCancel() {

                }
            })
            fragment.show(it.activity.supportFragmentManager, "agreement")
        }
    }

    private fun login(
        it: ThirdLoginController,
        scrollType: Int,
    ) {
        it.loginWithThird(scrollType)
    }

    private fun loginWithThird(type: Int) {
        LoadingDialog.show(activity)
        // Stored on the view model before login, which takes no type argument.
        accountViewModel.bindType = type
        accountViewModel.login { res, msg, code ->
            activity.hideLoading()
            if (res) {
                activity.accountOperationFinish(accountViewModel)
            } else if (code == "1035") {
                thirdLoginControllerView?.onBind()
            }
            // The message toast shows on every outcome, including after onBind.
            activity.showToast(msg)
        }
    }

}
