/*
 * Runs the forgotten-password screen. After lazy loading, it binds the layout to an
 * InputStateHolder and hands itself to a ForgetPasswordController. The controller reads phone,
 * code and password from it and uses its send-code and confirm buttons. The phone field is seeded
 * from the shared AccountViewModel on resume and written back on stop, so its text outlives the
 * screen.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import account.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewCtl.login.ForgetPSDControllerView
import com.ralbenex.accountservices.logic.viewCtl.login.ForgetPasswordController
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import base.fragment.BaseBindingFragment
import inputstate.InputStateHolder
import databinding.ForgetPDBinding
import phone.PhoneValidator

class ForgetPDFragment : BaseBindingFragment<ForgetPDBinding>(),View.OnClickListener, ForgetPSDControllerView {
    /**
     * Scoped to the activity, so the countryCode it holds is shared with other fragments of the
     * same activity.
     */
    private val viewModel: AccountViewModel by activityViewModels<AccountViewModel>()
    private lateinit var binding2: ForgetPDBinding
    private val inputState = InputStateHolder()
    override val firstLayoutId: Int get() {
        return R.layout.bgas_fragment_first_forget_pd
    }

    override fun onLazyLoad() {
        // Throws at once if the base class has no binding yet; every later use of binding2 depends
        // on this assignment.
        binding2 = binding?:throw NullPointerException("binding is null")
        binding2.inputState = inputState
        bindListeners()
        // The controller is only created when the host is a BaseActivity; under any other host no
        // controller is bound.
        val baseActivity = activity as? BaseActivity
        baseActivity?.let {
            ForgetPasswordController(baseActivity, viewModel).bindView(this)
        }
    }
    override val isBindingEnabled: Boolean get() {
        return true
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.fp_next->{
                // The !! throws if the phone field is null.
                val phone = inputState.phone.get()!!
                if (PhoneValidator.isValidPhone(phone)) {
                    // Phone accepted: switch from the code step to the password step
                    binding2.codeLayout.visibility = View.GONE
                    binding2.passwordLayout.visibility = View.VISIBLE
                } else {
                    // An invalid number leaves both layouts as they are and only changes the
                    // activity title.
                    setActivityTitle(R.string.account_reset_password)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        val activity = activity as LoginTemplateActivity
        activity.setClose(false)
        activity.pauseLogin()
        // Overwrites the field with the stored value each time the fragment resumes.
        inputState.phone.set(viewModel.countryCode)
    }

    override fun onStop() {
        super.onStop()
        // A null field is stored as an empty string, so the next onResume seeds an empty phone.
        viewModel.countryCode = inputState.phone.get() ?: ""
    }
    private fun bindListeners() {
        binding2.nextButton.setOnClickListener(this)
    }
    override val sendCodeButton: TextView get() {
        return binding2.bgasTvGetCode
    }

    override val confirmButton: View get() {
        return binding2.bgasTvPdConfirm
    }

    override fun getPhone(): String {
        // These getters turn a null field into an empty string, so the controller always receives
        // a String.
        return inputState.phone.get() ?: ""
    }

    override val password: String get() {
        return inputState.password.get() ?: ""
    }

    override fun getCode(): String {
        return inputState.code.get() ?: ""
    }
}
