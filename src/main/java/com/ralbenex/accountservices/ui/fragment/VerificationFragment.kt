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

    val viewModel by activityViewModels<AccountViewModel>()

    var isRegisterMode = ObservableBoolean(false)

    val formData = InputStateHolder()
    override fun getLayoutId() = R.layout.bgas_fragment_verification

    lateinit var binding: VerificationFragmentBinding

    override fun setLoading(isLoading: Boolean) {
        // Loading lives in the activity-scoped view model, so fragments of the same activity share
        // it. Unset reads as not loading.
        viewModel.loading.value = isLoading
    }

    override fun isLoading(): Boolean {
        return viewModel.loading.value ?: false
    }

    override fun onLazyLoad() {
        // The layout-bound views are reached through binding, so rootView2, rootView4 and the
        // countdown getters throw until this line has run.
        binding = dataBinding ?: throw NullPointerException("binding is null")

        binding.formData = formData
        binding.isRegisterMode = isRegisterMode

        // 绑定事件
        bindClickListeners()

        (activity as? BaseActivity)?.run {
            // Both controllers bind to this same fragment. If the host is not a BaseActivity,
            // neither is bound.
            LoginController(this, viewModel).bind(this@VerificationFragment)
            RegisterController(this, viewModel).bind(this@VerificationFragment)
        }
    }


    fun bindClickListeners() {
        binding.apply {
            bgasTvToRegister.setOnClickListener(this@VerificationFragment)
            bgasTvToLogin.setOnClickListener(this@VerificationFragment)
            bgasTvPasswordLogin.setOnClickListener(this@VerificationFragment)
        }
    }

    override val rootView2: View
        get() = binding.bgasBtnLogin

    override val rootView4: View
        get() = binding.bgasBtnRegister

    override val countdownView: TextView
        get() = binding.bgasTvGetCodeRegister

    override val countdownView2: TextView
        get() = binding.bgasTvGetCode

    override fun isEnabledFlag(): Boolean {
        val s = false
        return s
    }

    override fun getPassword(): String {
        return formData.account.get() ?: ""
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 切换到注册模式
            R.id.bgas_tv_to_register -> {
                // Register mode shows only the register button and register code view. The host
                // must be a LoginTemplateActivity or the cast throws.
                isRegisterMode.set(true)
                binding.bgasBtnRegister.visibility = View.VISIBLE
                binding.bgasBtnLogin.visibility = View.GONE

                binding.bgasTvGetCodeRegister.visibility = View.VISIBLE
                binding.bgasTvGetCode.visibility = View.GONE

                (activity as LoginTemplateActivity).pauseLogin()
            }
            // 切换到登录模式
            R.id.bgas_tv_to_login -> {
                isRegisterMode.set(false)
                binding.bgasBtnRegister.visibility = View.GONE
                binding.bgasBtnLogin.visibility = View.VISIBLE

                binding.bgasTvGetCodeRegister.visibility = View.GONE
                binding.bgasTvGetCode.visibility = View.VISIBLE

                (activity as LoginTemplateActivity).resumeLogin()
            }
            // 密码登录
            R.id.bgas_tv_password_login -> {
                val pwFragment = PasswordLoginFragment()

                // The password screen goes into the parent's container, not this fragment's own.
                addFragment(
                    parentFragmentManager,
                    R.id.bgas_fragment_container,
                    pwFragment
                )
            }
        }
    }

    override fun isBindingEnabled(): Boolean {
        return true
    }

    override val phone: String
        get() = formData.phone.get() ?: ""
    override val code: String
        get() = formData.code.get() ?: ""
    override val account: String
        get() = formData.account.get() ?: ""

    override fun onResume() {
        super.onResume()
        (activity as LoginTemplateActivity).setClose(true)

        // Every resume overwrites the phone field with the country code kept in the
        // activity-scoped view model. onStop below writes the field back, so the value survives
        // leaving and returning to this screen.
        formData.phone.set(viewModel.countryCode)

    }

    override fun onStop() {
        super.onStop()

        // Stores whatever the phone field holds, including digits typed by the user, for the next
        // onResume. A null field is stored as an empty string.
        viewModel.countryCode = formData.phone.get() ?: ""
    }

}
