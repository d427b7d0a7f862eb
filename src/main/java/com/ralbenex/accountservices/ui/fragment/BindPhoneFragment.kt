/*
 * Hosts the phone-binding screen by wiring a data-bound layout to an InputStateHolder and then
 * handing itself, as a BindPhoneView, to BindPhoneController. The controller reads the phone and
 * code through the getters and drives the send-code and bind buttons. The phone field is filled
 * from the shared AccountViewModel's countryCode on resume and written back on stop, so the value
 * survives leaving and returning. onLazyLoad must run before any getter that touches binding2.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import account.viewmodel.AccountViewModel
import base.fragment.BaseBindingFragment
import com.ralbenex.accountservices.AccountConfig
import databinding.BindPhoneBinding
import state.InputStateHolder
import com.ralbenex.accountservices.logic.viewCtl.login.AliLoginController
import com.ralbenex.accountservices.logic.viewCtl.login.BindPhoneController
import com.ralbenex.accountservices.logic.viewCtl.login.BindPhoneView
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity

 class BindPhoneFragment: BaseBindingFragment<BindPhoneBinding>(), BindPhoneView {


        private val viewModel: AccountViewModel by activityViewModels()

         override val firstLayoutId: Int get() = R.layout.bgas_fragment_bind_phone


         override val isBindingEnabled: Boolean get() = true

         private  lateinit var binding2: BindPhoneBinding

         private val phoneState = InputStateHolder()


         override fun onLazyLoad() {
            // binding2 is lateinit, so the button getters throw until this assignment has run, and
            // a null binding fails here instead of later.
            binding2 = binding ?: throw NullPointerException("binding is null")
            binding2.inputState = phoneState

             (activity as? BaseActivity)?.let { BindPhoneController(it, viewModel).init(this) }


             binding2.ignoreView.setOnClickListener {
                 // Clicks are consumed without any action
             }

             binding2.backView.setOnClickListener {
                 activity?.finish()
             }

             // In test mode the Ali login flow starts at once over this screen, using the shared
             // view model.
             if(AccountConfig.getInstance().isTestMode){
                 AliLoginController().startLogin(requireActivity(), viewModel, R.mipmap.bgas_ic_login_logo)
             }


         }

    /**
     * Both text getters turn a null field into an empty string, so callers never see null.
     */
    override fun getPhone(): String = phoneState.phone.get() ?: ""

    override fun getSendCodeButton(): TextView  = binding2.bgasTvGetCode

    override fun getBindButton(): View = binding2.bgasTvBind

    override fun getCode(): String = phoneState.code.get() ?: ""


    override fun onResume() {
        super.onResume()
        // Replaces whatever the field held with the saved value each time the screen resumes.
        phoneState.phone.set(viewModel.countryCode)

    }

    override fun onStop() {
        super.onStop()

        viewModel.countryCode = phoneState.phone.get() ?: ""

    }


}
