/*
 * Shows a screen for changing the phone number, binding an InputStateHolder to the layout and
 * registering itself with an UpdatePhoneController as its view. It shares the activity's
 * AccountViewModel, restoring the phone field from countryCode on resume and saving it back on
 * stop. getPhone and getCode read the bound input fields and return empty strings when they are
 * unset.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import base.fragment.BaseBindingFragment
import com.ralbenex.accountservices.logic.viewCtl.login.UpdatePhoneController
import com.ralbenex.accountservices.logic.viewCtl.login.ThirdLoginPanelView
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import databinding.UpdatePhoneBinding
import state.InputStateHolder
import account.viewmodel.AccountViewModel

/**
 * 修改手机号
 * */
class UpdatePhoneFragment: BaseBindingFragment<UpdatePhoneBinding>() , ThirdLoginPanelView {
    val loginViewModel by activityViewModels<AccountViewModel>()
    lateinit var binding2: UpdatePhoneBinding
    val inputState = InputStateHolder()
    override val firstLayoutId: Int get() = R.layout.fragment_update_phone
    override fun onLazyLoad() {
        // The binding must exist by lazy load; a missing one throws IllegalArgumentException here.
        binding2 = binding?:throw IllegalArgumentException("binding is null")
        binding2.setState(inputState)

        (activity as? BaseActivity)?.let {
            val controller=UpdatePhoneController(it, loginViewModel)
            controller.bindView(this)
        }

        binding2.backView.setOnClickListener {
            // Goes through the dispatcher so any registered back callbacks run before the default
            // back handling.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun getBindButton(): View = binding2.bgasTvBind

    override val isBindingEnabled: Boolean get() = true

    override fun onResume() {
        super.onResume()
        inputState.phone.set(loginViewModel.countryCode)
    }

    override fun onStop() {
        super.onStop()
        // Keep the entered value in the shared view model
        loginViewModel.countryCode = inputState.phone.get()?:""
    }

    /**
     * The get-code text view is what this screen hands out as its title view.
     */
    override fun getTitleView(): TextView {
        return binding2.bgasTvGetCode
    }

    override fun getPhone(): String {
        return inputState.phone.get()?:""
    }

    override fun getCode(): String {
        return inputState.code.get()?:""
    }
}
