/*
 * Shows the user center screen: on first resume it gives a UserInfoViewController this activity's
 * AccountViewModel and the screen's views, then wires the settings button to open SettingActivity.
 * The views are handed over through an anonymous UserInfoView whose getters read the binding each
 * time the controller asks for one. onCreate and onResume only call their super methods.
 */
package com.ralbenex.accountservices.ui.usercenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoView
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.commonbase.base.act.ViewBindingActivity
import databinding.UserCenterBinding
import account.viewmodel.AccountViewModel

class UserCenterActivity : ViewBindingActivity<UserCenterBinding>() {
    val viewModel by viewModels<AccountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onFirstResume() {
        UserInfoViewController(this, viewModel).apply {
            // Each member is a getter, not a stored field, so the binding is read again on every
            // access.
            init(object : UserInfoView {
                override val sectionTitleView: TextView get() = binding.bgasVUserBg

                override val nameView: TextView get() = binding.bgasTvUserName

                override val uidView: TextView get() = binding.bgasTvUserTip

                override val titleView: TextView get() = binding.bgasTvUserMemLevel

                override val moreView: View? get() = binding.bgasBtnOpenMem

                override val accountView: TextView get() = binding.bgasTvMemTip

                override val actionView: View? get() = binding.bgasClLogin

                // No avatar view is passed; the controller receives null here.
                override val avatarView: ImageView? get() = null
            })
        }
        // The method reference passes the clicked View, which onSettingClick ignores.
        binding.bgasSetting.setOnClickListener(::onSettingClick)
    }

    private fun onSettingClick(view: View) {
        startActivity(SettingActivity::class.java)
    }

}
