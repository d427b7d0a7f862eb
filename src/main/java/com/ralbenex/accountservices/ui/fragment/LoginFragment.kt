package com.ralbenex.accountservices.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import agreement.AgreementListener
import com.ralbenex.accountservices.AccountConfig
import account.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.view.AgreementView
import com.ralbenex.accountservices.logic.viewCtl.login.LoginViewHolder
import com.ralbenex.accountservices.logic.viewCtl.login.ThirdLoginController
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import base.fragment.BaseBindingFragment
import databinding.LoginFragmentBinding

/**
 * LoginFragment: 第三方和手机登录流程的入口fragment
 */
class LoginFragment : BaseBindingFragment<LoginFragmentBinding>(), LoginViewHolder {
    private val viewModel: AccountViewModel by activityViewModels<AccountViewModel>()
    private lateinit var binding: LoginFragmentBinding
    /**
     * This starts as the close icon, so the back button finishes the activity until
     * updateBackIcon(false) switches it.
     */
    private var backIconRes = R.mipmap.i
    override fun getLayoutId(): Int {
        return R.layout.i
    }


    override fun onLazyLoad() {
        // The binding must be assigned first, because the steps below and every later view access
        // read it.
        binding = getBinding()!!
        initAgreementView()
        var activity = activity
        if (activity is BaseActivity) {
            ThirdLoginController(activity, viewModel).bind(this)
        }
        // The verification step is placed in the R.id.k container as soon as the fragment lazily
        // loads.
        addFragment(parentFragmentManager,R.id.k,VerificationFragment(),false)
        binding.backIcon.setOnClickListener{onBackClick(it)}
        // This is scoped to this fragment's lifecycle. The checkbox follows the shared login state
        // that onCheckedChanged also writes.
        viewModel.getLoginState().observe(this){
            binding.agreementView.setChecked(it)
        }
    }

    private fun onBackClick(view: View?) {
        // The icon resource doubles as the mode flag. The close icon ends the activity, and any
        // other icon navigates back.
        when (backIconRes) {
            R.mipmap.i -> activity?.finish()
            else ->{
                activity?.onBackPressedDispatcher?.onBackPressed()
                // 遍歷 FragmentManager 中的所有 Fragment
                val fragments = parentFragmentManager.fragments
                // This runs after the back dispatch. It searches from the most recently added
                // fragment, and the options list is restored only if a VerificationFragment is
                // still present.
                for (i in fragments.indices.reversed()) {
                    val fragment = fragments[i]
                    if (fragment is BaseBindingFragment<*>&&fragment is VerificationFragment){
                        updateListVisibility()
                        break
                    }
                }

            }
        }
    }

    override fun getTitleRes(): Int? {
        return R.mipmap.h
    }


    override fun onBind() {
        addFragment(parentFragmentManager,R.id.j,BindPhoneFragment())
    }

    override fun onShow() {
        binding.bgasListView.visibility = View.VISIBLE
        binding.listFooter.visibility = View.VISIBLE
    }

    override fun onHide() {
        binding.bgasListView.visibility = View.GONE
        binding.listFooter.visibility = View.GONE
    }

    override fun getHintRes(): Int? {
        return R.mipmap.e
    }

    override fun getErrorRes(): Int? {
        return R.mipmap.f
    }

    override fun getIconRes(): Int? {
        return R.mipmap.g
    }

    override fun isBindingEnabled(): Boolean {
        return true
    }

    fun updateBackIcon(isClose:Boolean){
        run {
            // This also changes what onBackClick does, not just the image shown.
            backIconRes = if (isClose) {
                R.mipmap.i // 切换到关闭图标
            } else {
                R.mipmap.a // 切换到返回图标
            }
            binding.backIcon.setImageResource(backIconRes)
        }
    }

    fun hideOptions(){
        binding.listFooter.visibility = View.GONE
        binding.bgasListView.visibility = View.GONE
    }

    fun initAgreementView() {
        // If the view is not created yet, this returns without attaching a listener, so link
        // clicks and checkbox changes go unhandled.
        val fragmentView = view ?: return
        val agreementView = fragmentView.findViewById<AgreementView>(R.id.L)
        agreementView.setAgreementViewListener(object : AgreementListener {
            override fun getCheckedIcon(): Int {
                return R.mipmap.b
            }

            override fun getUncheckedIcon(): Int {
                return R.mipmap.c
            }


            override fun onSecondLinkClick() {
                val privacyUrl = AccountConfig.getInstance().contractDisplayName
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl))
                startActivity(intent)
            }

            override fun onFirstLinkClick() {
                val agreementUrl = AccountConfig.getInstance().privacyAgreementUrl
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(agreementUrl))
                startActivity(intent)
            }

            override fun onCheckedChanged(isChecked: Boolean) {
                // 更新 ViewModel
                viewModel.getLoginState().value = isChecked
            }
        })
    }

    override fun getContainer(): ViewGroup {
        return binding.bgasListView
    }

    fun updateListVisibility(){
        // An empty list stays hidden, so the footer never shows without options.
        if (binding.bgasListView.childCount > 0) {
            binding.listFooter.visibility = View.VISIBLE
            binding.bgasListView.visibility = View.VISIBLE
        }
    }

}
