/*
 * Shows a password login screen that shares an activity-scoped AccountViewModel with its host. On
 * lazy load it binds an InputStateHolder to the layout, wires the two link views and registers
 * itself with a LoginController as its view. The overridden members expose the login button,
 * account, phone and loading flag to that controller. The phone field is filled from the view
 * model's countryCode on resume and written back on stop, so the value carries over between
 * fragments of the same activity.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import base.fragment.BaseBindingFragment
import com.ralbenex.accountservices.logic.viewCtl.login.LoginController
import com.ralbenex.accountservices.logic.viewCtl.login.LoginControllerView
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import databinding.PasswordLoginBinding
import state.InputStateHolder
import account.viewmodel.AccountViewModel

class PasswordLoginFragment: BaseBindingFragment<PasswordLoginBinding>(),
    View.OnClickListener , LoginControllerView{

    /**
     * Scoped to the activity, so every fragment of the same host gets the same instance.
     */
    val loginViewModel by activityViewModels<AccountViewModel>()

    /**
     * Non-null copy of binding assigned in onLazyLoad; loginButton and the click handlers throw
     * UninitializedPropertyAccessException if used before that runs.
     */
    lateinit var binding2:PasswordLoginBinding

    val inputState = InputStateHolder()

    override val firstLayoutId: Int get() = R.layout.fragment_password_login

    override fun onLazyLoad() {
        // Fails fast when the base class has not inflated the binding yet.
        binding2 = binding?:throw NullPointerException("binding is null")
        binding2.setState(inputState)
        bindClickListeners()
        (activity as? BaseActivity)?.let {
            // A controller is only attached when the host is a BaseActivity; otherwise the button
            // gets no login handling from here.
            val controller=LoginController(it, loginViewModel)
            controller.init(this)
        }


    }

    fun bindClickListeners() {
        binding2.forgetPasswordView.setOnClickListener(this)
        binding2.codeLoginView.setOnClickListener(this)
    }
    override val loginButton: View get() = binding2.bgasTvLogin

    override val isBindingEnabled: Boolean get() = true


    /**
     * Both links push a new fragment into fragment_container of the parent manager; clicks on any
     * other id are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.forget_password -> addFragment(
                    parentFragmentManager,
                    R.id.fragment_container,
                    ForgetPDFragment())
            R.id.code_login -> addFragment(
                parentFragmentManager,
                R.id.fragment_container,
                VerificationFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as LoginTemplateActivity).setClose(false)
        (activity as LoginTemplateActivity).resumeLogin()
        inputState.phone.set(loginViewModel.countryCode)
    }
    override fun onStop() {
        super.onStop()
        // Keep the entered value in the shared view model
        loginViewModel.countryCode = inputState.phone.get()?:""

    }

    override val countdownView2: TextView? get() = null

    /**
     * Backed by the view model's loginState, so the flag is shared across the activity; a null
     * value reads as false.
     */
    override var isLoading: Boolean
        get() = loginViewModel.loginState.value ?:false

    set(value) {
        loginViewModel.loginState.value = value
    }

    override val account: String get() = inputState.account.get()?:""

    override fun getPhone(): String = inputState.phone.get()?:""

    /**
     * This screen has no code input, so it always reports an empty code.
     */
    override fun getCode(): String =""

    override val isEnabledFlag: Boolean get() =true
}
