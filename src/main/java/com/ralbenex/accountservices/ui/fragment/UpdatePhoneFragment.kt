package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import base.fragment.BaseBindingFragment
import com.ralbenex.accountservices.logic.viewCtl.login.UpdatePhoneController
import com.ralbenex.accountservices.logic.viewCtl.login.UpdatePhoneControllerView
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import databinding.UpdatePhoneBinding
import state.InputStateHolder
import account.viewmodel.AccountViewModel

/**
 * 修改手机号
 * */
class UpdatePhoneFragment: BaseBindingFragment<UpdatePhoneBinding>() , UpdatePhoneControllerView {
    val loginViewModel by activityViewModels<AccountViewModel>()
    lateinit var binding: UpdatePhoneBinding
    val inputState = InputStateHolder()
    override fun getLayoutId(): Int =R.layout.fragment_update_phone
    /**
     * binding must be assigned here before getRootView, getTitleView or the back click are used; a
     * null dataBinding throws.
     */
    override fun onLazyLoad() {
        binding=dataBinding?:throw IllegalArgumentException("binding is null")
        binding.setState(inputState)

        (activity as? BaseActivity)?.let {
            val controller=UpdatePhoneController(it, loginViewModel)
            controller.bindView(this)
        }

        binding.backView.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun getRootView(): View = binding.bgasTvBind

    override fun isBindingEnabled(): Boolean =true

    override fun onResume() {
        super.onResume()
        // Reads the same countryCode that PasswordLoginFragment writes in onStop, so the last
        // entered value reappears here.
        inputState.phone.set(loginViewModel.countryCode)
    }

    override fun onStop() {
        super.onStop()
        // Keep the entered value in the shared view model
        loginViewModel.setCountryCode(inputState.phone.get()?:"")
    }

    override fun getTitleView(): TextView {
        return binding.bgasTvGetCode
    }

    /**
     * Null field values are passed on as empty strings.
     */
    override fun getPhone(): String {
        return inputState.phone.get()?:""
    }

    override fun getCode(): String {
        return inputState.code.get()?:""
    }
}
