/*
 * Shows the one-tap login screen, with FastLoginController receiving the fragment as a
 * FastLoginView and querying its login and other-login buttons. The controller calls back to push
 * BindPhoneFragment or to switch to the regular login fragment. On lazy load the fragment picks
 * the login platform from AccountConfig's purchaseCodes, stores it as bindType in the
 * activity-scoped AccountViewModel, and sets the platform icon and label. The agreement checkbox
 * is kept in step with viewModel.loginState in both directions.
 */
package com.ralbenex.accountservices.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import account.viewmodel.AccountViewModel
import base.fragment.BaseFragment
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.view.AgreementView
import agreement.AgreementViewListener
import com.ralbenex.accountservices.logic.viewCtl.login.FastLoginController
import com.ralbenex.accountservices.logic.viewCtl.login.FastLoginView
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import com.blankj.utilcode.util.AppUtils

class FastLoginFragment : BaseFragment(), FastLoginView {



    private val viewModel: AccountViewModel by activityViewModels()

    override val firstLayoutId: Int get() {
        return R.layout.bgas_fragment_fast_login
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {


    }

    /**
     * Looked up on each call through requireView, so it throws if called before the view exists or
     * after it is destroyed.
     */
    override fun getLoginButton(): View = requireView().findViewById<View>(R.id.bags_ll_one_key_login)

    override fun getOtherLoginButton(): View {

        return requireView().findViewById(R.id.bgas_tv_other_login)
    }

    override fun onBindPhoneRequired() {
        // Adds the bind screen into the activity's container through the parent fragment manager.
        addFragment(parentFragmentManager, R.id.bgas_fl_container, BindPhoneFragment())
    }

    /**
     * Requires the host activity to be LoginTemplateActivity, since the cast throws for any other
     * host.
     */
    override fun onOtherLoginClick() {
        (activity as LoginTemplateActivity).showLoginFragment()
    }

    /**
     * The controller is only set up when the host is a BaseActivity; with any other host the
     * buttons get no controller wiring.
     */
    override fun onLazyLoad() {
        (activity as? BaseActivity)?.let { FastLoginController(it, viewModel).init(this) }

        view?.let { view ->


            // Code 0 stands for Huawei, code 1 for Xiaomi
            val supportHuawei = AccountConfig.getInstance().purchaseCodes.contains(0)
            val supportXiaomi = AccountConfig.getInstance().purchaseCodes.contains(1)

            // Code 0 always yields 0, and any other list, an empty one included, yields 1; for
            // example, purchaseCodes [1] gives bindType 1 and the Xiaomi icon.
            viewModel.bindType = if (supportHuawei) 0 else 1
            if (supportHuawei) {
                view.findViewById<ImageView>(R.id.bgas_iv_login_platform).setImageResource(R.mipmap.bgas_ic_huawei)
                view.findViewById<TextView>(R.id.bgas_tv_login_platform).apply {
                    // Prefixes the platform name onto the label's existing text instead of
                    // replacing it.
                    text = "华为" + text
                }
            }

            if (supportXiaomi) {
                view.findViewById<ImageView>(R.id.bgas_iv_login_platform).setImageResource(R.mipmap.bgas_ic_xiaomi)
                view.findViewById<TextView>(R.id.bgas_tv_login_platform).apply {
                    text = "小米" + text
                }
            }


            // Keeps the layout's default logo when AppUtils returns no icon.
            view.findViewById<ImageView>(R.id.bgas_iv_logo)?.apply {
                AppUtils.getAppIcon()?.let {
                    setImageDrawable(it)
                }
            }
            view.findViewById<View>(R.id.bgas_iv_back)?.setOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()


            }
            // Observed with the fragment as lifecycle owner, so checkbox updates only arrive while
            // the fragment is active; onCheckedChanged below writes in the other direction.
            viewModel.loginState.observe(this) {
                view.findViewById<AgreementView>(R.id.bgas_agreement_view).setChecked(it)
            }
        }

        setupAgreement()


    }


    private fun setupAgreement() {
        view?.let { view ->
            view.findViewById<AgreementView>(R.id.bgas_agreement_view).setAgreementViewListener(object : AgreementViewListener {
                override fun uncheckedResId(): Int {
                    return R.mipmap.bgas_ic_agreement_unchecked
                }

                override fun checkedResId(): Int {
                    return R.mipmap.bgas_ic_agreement_checked
                }

                override fun onFirstLinkClick() {
                    // Opens the configured address in whichever app handles ACTION_VIEW for it.
                    val uri = Uri.parse(AccountConfig.getInstance().privacyAgreementUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }

                override fun onCheckedChanged(isChecked: Boolean) {
                    viewModel.loginState.value = isChecked
                }

                override fun onSecondLinkClick() {
                    val uri = Uri.parse(AccountConfig.getInstance().contractDisplayName)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }

            })
        }
    }



}
