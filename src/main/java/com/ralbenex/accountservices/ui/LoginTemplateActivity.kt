/*
 * Hosts the login flow in R.id.login_container and ties it to a shared AccountViewModel.
 * onFirstResume picks what to show: FastLoginFragment when debug is enabled, otherwise the held
 * LoginFragment. In test mode it also starts LoginController2, whose callback adds
 * BindPhoneFragment and whose activity results are passed to the view model. The public setters
 * return this so they can be chained, and each forwards to the same LoginFragment. Authorization
 * starts in onCreate, and the view model's session is cleared in onDestroy.
 */
package com.ralbenex.accountservices.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewCtl.login.LoginController2
import com.ralbenex.accountservices.ui.fragment.BindPhoneFragment
import com.ralbenex.accountservices.ui.fragment.FastLoginFragment
import com.ralbenex.accountservices.ui.fragment.LoginFragment
import databinding.BindPhoneBinding
import account.viewmodel.AccountViewModel

class LoginTemplateActivity : com.ralbenex.commonbase.base.act.BindingActivity<BindPhoneBinding>() {

    /**
     * Created once with the activity, so onFirstResume, showLoginFragment and the chainable
     * setters all act on this one fragment object.
     */
    private val loginFragment = LoginFragment()

    private val viewModel: AccountViewModel by viewModels()

    override fun useDataBinding(): Boolean = true

    override fun getLayoutId(): Int = R.layout.bgas_activity_login

    override fun onFirstResume() {
        // The debug check is made first, so with both flags on only FastLoginFragment is shown and
        // the test-mode controller is never started.
        if (AccountConfig.instance.isDebugEnabled) {
            setFragment(R.id.login_container, FastLoginFragment(), false)
        } else {
            setFragment(R.id.login_container, loginFragment, false)

            if (AccountConfig.instance.isTestMode) {
                LoginController2().startLogin(this, viewModel, R.mipmap.account_ic_back) {
                    loginFragment.addFragment(loginFragment.parentFragmentManager, R.id.login_container, BindPhoneFragment())
                }.setActivityResultListener { requestCode, resultCode, intent ->
                    viewModel.onActivityResult(requestCode, resultCode, intent)
                }
            }
        }
    }


    fun setClose(isClose: Boolean): LoginTemplateActivity {
        loginFragment.updateBackIcon(isClose)
        return this
    }

    fun pauseLogin(): LoginTemplateActivity {
        loginFragment.hideOptions()
        return this
    }

    fun resumeLogin(): LoginTemplateActivity {
        loginFragment.updateListVisibility()
        return this
    }

    fun showLoginFragment() {
        setFragment(R.id.login_container, loginFragment, false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Here authorization is started before the base onCreate runs.
        viewModel.startAuthorization(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is cleared after the base teardown has run.
        viewModel.clearSession()
    }
}
