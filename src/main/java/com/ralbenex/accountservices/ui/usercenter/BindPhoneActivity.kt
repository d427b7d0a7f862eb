/*
 * Hosts the phone-binding screen: on first resume it sets the view model's bindType from the
 * account config's purchase codes, then shows a BindPhoneFragment in the container.
 */
package com.ralbenex.accountservices.ui.usercenter

import androidx.activity.viewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.fragment.BindPhoneFragment
import com.ralbenex.commonbase.base.act.BindingActivity
import databinding.BindPhoneBinding
import account.viewmodel.AccountViewModel

class BindPhoneActivity : BindingActivity<BindPhoneBinding>() {
    val viewModel: AccountViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.bgas_activity_bind_phone

    override fun useDataBinding(): Boolean = true

    override fun onFirstResume() {
        // bindType becomes 0 when purchaseCodes has no 0 and 1 otherwise, e.g. codes [0, 3] give
        // 1.
        val isFirstBindPhone: Boolean = !AccountConfig.getInstance().purchaseCodes.contains(0)
        viewModel.bindType = if (isFirstBindPhone) 0 else 1
        setFragment(R.id.bgas_container, BindPhoneFragment(), addToBackStack = false)

    }

}
