/*
 * Hosts the login screen. On lazy load it wires the agreement checkbox, binds a
 * ThirdLoginController when the host is a BaseActivity, and adds a VerificationFragment. As a
 * LoginViewHolder it supplies the third-login images, the list view as container, and callbacks
 * that toggle the list and footer or add a BindPhoneFragment. The checked state lives in the
 * activity-scoped AccountViewModel: checkbox changes write loginState, and loginState changes
 * update the checkbox. The back icon closes the activity or steps back, depending on backIconRes.
 */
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
    private lateinit var binding2: LoginFragmentBinding
    /**
     * Starts as the close icon, so until updateBackIcon(false) is called, the back icon finishes
     * the activity.
     */
    private var backIconRes = R.mipmap.account_ic_close
    override val firstLayoutId: Int get() {
        return R.layout.bgas_fragment_first_login
    }


    override fun onLazyLoad() {
        binding2 = binding!!
        initAgreementView()
        var activity = activity
        if (activity is BaseActivity) {
            ThirdLoginController(activity, viewModel).bind(this)
        }
        // The verification step is placed in the R.id.bgas_fragment_container view as soon as the
        // fragment lazily loads.
        addFragment(parentFragmentManager,R.id.bgas_fragment_container,VerificationFragment(),false)
        binding2.backIcon.setOnClickListener{onBackClick(it)}
        // Observed with the fragment as owner, so the checkbox follows loginState, including
        // values written by onCheckedChanged.
        viewModel.loginState.observe(this){
            binding2.agreementView.setChecked(it)
        }
    }

    private fun onBackClick(view: View?) {
        // The branch follows the stored resource id; any value other than the close icon is
        // treated as back.
        when (backIconRes) {
            R.mipmap.account_ic_close -> activity?.finish()
            else ->{
                activity?.onBackPressedDispatcher?.onBackPressed()
                // 遍歷 FragmentManager 中的所有 Fragment
                val fragments = parentFragmentManager.fragments
                // Scans from the last added fragment to the first and stops at the first
                // VerificationFragment, so the list is restored at most once; if none is found,
                // nothing changes.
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

    override val titleRes: Int? get() {
        return R.mipmap.account_ic_third_login_3
    }


    /**
     * Adds the phone-binding step in R.id.login_container, using the addFragment overload without
     * the fourth argument passed in onLazyLoad.
     */
    override fun onBind() {
        addFragment(parentFragmentManager,R.id.login_container,BindPhoneFragment())
    }

    override fun onShow() {
        binding2.bgasListView.visibility = View.VISIBLE
        binding2.listFooter.visibility = View.VISIBLE
    }

    override fun onHide() {
        binding2.bgasListView.visibility = View.GONE
        binding2.listFooter.visibility = View.GONE
    }

    override val hintRes: Int? get() {
        return R.mipmap.account_ic_third_login_0
    }

    override val errorRes: Int? get() {
        return R.mipmap.account_ic_third_login_1
    }

    override val iconRes: Int? get() {
        return R.mipmap.account_ic_third_login_2
    }

    override val isBindingEnabled: Boolean get() {
        return true
    }

    /**
     * Keeps backIconRes and the shown image in step, so onBackClick acts on the icon the user
     * sees.
     */
    fun updateBackIcon(isClose:Boolean){
        run {
            backIconRes = if (isClose) {
                R.mipmap.account_ic_close // 切换到关闭图标
            } else {
                R.mipmap.account_ic_back // 切换到返回图标
            }
            binding2.backIcon.setImageResource(backIconRes)
        }
    }

    fun hideOptions(){
        binding2.listFooter.visibility = View.GONE
        binding2.bgasListView.visibility = View.GONE
    }

    fun initAgreementView() {
        // Returns without setting the listener if the view is not created yet, so checkbox taps
        // would not reach loginState.
        val fragmentView = view ?: return
        val agreementView = fragmentView.findViewById<AgreementView>(R.id.lf_agreement)
        agreementView.setAgreementViewListener(object : AgreementListener {
            override fun checkedResId(): Int {
                return R.mipmap.account_ic_checked
            }

            override fun uncheckedResId(): Int {
                return R.mipmap.account_ic_unchecked
            }


            override fun onSecondLinkClick() {
                // The second link opens the value of contractDisplayName via ACTION_VIEW;
                // startActivity throws if no app handles the parsed Uri.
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
                viewModel.loginState.value = isChecked
            }
        })
    }

    override val container: ViewGroup get() {
        return binding2.bgasListView
    }

    fun updateListVisibility(){
        // Only reveals the list and footer, and only when the list already has children; it never
        // hides them.
        if (binding2.bgasListView.childCount > 0) {
            binding2.listFooter.visibility = View.VISIBLE
            binding2.bgasListView.visibility = View.VISIBLE
        }
    }

}
