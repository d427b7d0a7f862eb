/*
 * A login and registration screen on one layout: a flag switches between the two modes, and the
 * form fields live in an InputStateHolder that the layout is bound to. The screen hands its
 * buttons, countdown views and typed values to a LoginController and a RegisterController through
 * the view interfaces it implements. The loading state is kept in the activity-scoped
 * AccountViewModel. The phone field is filled from the view model's countryCode on resume and
 * written back on stop.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import base.fragment.BaseBindingFragment
import base.addFragment
import account.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewCtl.login.LoginController
import com.ralbenex.accountservices.logic.viewCtl.login.LoginControllerView
import com.ralbenex.accountservices.logic.viewCtl.login.PasswordControllerView
import com.ralbenex.accountservices.logic.viewCtl.login.RegisterController
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import model.InputStateHolder
import databinding.VerificationFragmentBinding

class VerificationFragment : BaseBindingFragment<VerificationFragmentBinding>(),
    View.OnClickListener, LoginControllerView, PasswordControllerView {

    /**
     * Scoped to the host activity, so loginState and countryCode are shared with other fragments
     * of that activity, such as the password login screen.
     */
    val viewModel by activityViewModels<AccountViewModel>()

    /**
     * Bound into the layout; onClick keeps it in step with the visibility of the button and
     * countdown pairs.
     */
    var isRegisterMode = ObservableBoolean(false)

    val formData = InputStateHolder()
    override val firstLayoutId: Int get() = R.layout.bgas_fragment_verification

    lateinit var binding2: VerificationFragmentBinding

    /**
     * A null loginState reads as false, so the screen counts as not loading until something sets a
     * value.
     */
    override var isLoading: Boolean
        get() = isLoadingState()
        set(isLoading) {
        viewModel.loginState.value = isLoading
    }

    private fun isLoadingState(): Boolean {
        return viewModel.loginState.value ?: false
    }

    override fun onLazyLoad() {
        // The layout-bound views are reached through binding, so loginButton, registerButton and the
        // countdown getters throw until this line has run.
        binding2 = binding ?: throw NullPointerException("binding is null")

        // The layout and the getters below read the same holder, so typed input reaches getPhone,
        // getCode and account without extra copying.
        binding2.formData = formData
        binding2.isRegisterMode = isRegisterMode

        // 绑定事件
        bindClickListeners()

        (activity as? BaseActivity)?.run {
            // The cast is safe here, so a host that is not a BaseActivity gets neither controller.
            // Both controllers take this fragment as their view.
            LoginController(this, viewModel).init(this@VerificationFragment)
            RegisterController(this, viewModel).bind(this@VerificationFragment)
        }
    }


    fun bindClickListeners() {
        binding2.apply {
            bgasTvToRegister.setOnClickListener(this@VerificationFragment)
            bgasTvToLogin.setOnClickListener(this@VerificationFragment)
            bgasTvPasswordLogin.setOnClickListener(this@VerificationFragment)
        }
    }

    override val loginButton: View
        get() = binding2.bgasBtnLogin

    override val registerButton: View
        get() = binding2.bgasBtnRegister

    override val countdownView: TextView
        get() = binding2.bgasTvGetCodeRegister

    override val countdownView2: TextView
        get() = binding2.bgasTvGetCode

    override val isEnabledFlag: Boolean get() = false

    override val password: String get() {
        return formData.account.get() ?: ""
    }

    override fun onClick(v: View) {
        // Each mode branch shows exactly one of the login and register buttons and one of the two
        // countdown views. The host's login is paused in register mode and resumed on return.
        // These casts throw if the host is not a LoginTemplateActivity.
        when (v.id) {
            // 切换到注册模式
            R.id.bgas_tv_to_register -> {
                isRegisterMode.set(true)
                binding2.bgasBtnRegister.visibility = View.VISIBLE
                binding2.bgasBtnLogin.visibility = View.GONE

                binding2.bgasTvGetCodeRegister.visibility = View.VISIBLE
                binding2.bgasTvGetCode.visibility = View.GONE

                (activity as LoginTemplateActivity).pauseLogin()
            }
            // 切换到登录模式
            R.id.bgas_tv_to_login -> {
                isRegisterMode.set(false)
                binding2.bgasBtnRegister.visibility = View.GONE
                binding2.bgasBtnLogin.visibility = View.VISIBLE

                binding2.bgasTvGetCodeRegister.visibility = View.GONE
                binding2.bgasTvGetCode.visibility = View.VISIBLE

                (activity as LoginTemplateActivity).resumeLogin()
            }
            // 密码登录
            R.id.bgas_tv_password_login -> {
                val pwFragment = PasswordLoginFragment()

                // Goes into bgas_fragment_container through the parent's manager, the same manager
                // that holds this fragment.
                addFragment(
                    parentFragmentManager,
                    R.id.bgas_fragment_container,
                    pwFragment
                )
            }
        }
    }

    override val isBindingEnabled: Boolean get() {
        return true
    }

    override fun getPhone(): String
        = formData.phone.get() ?: ""
    override fun getCode(): String
        = formData.code.get() ?: ""
    override val account: String
        get() = formData.account.get() ?: ""

    override fun onResume() {
        super.onResume()
        (activity as LoginTemplateActivity).setClose(true)

        // Pairs with onStop: if the phone field holds "86123" when the screen stops, that becomes
        // countryCode and is put back on the next resume.
        formData.phone.set(viewModel.countryCode)

    }

    override fun onStop() {
        super.onStop()

        viewModel.countryCode = formData.phone.get() ?: ""
    }

}
