/*
 * Builds the account settings screen, covering bind state for four providers and a phone number,
 * bind buttons, policy links, restore, logout and account deletion. When analytics is enabled,
 * onFirstResume fetches bind status through AccountViewModel, keeps it in bindStatus and fills the
 * state labels. It then shows or hides rows by device id and purchase codes, and finally registers
 * this activity as the click listener for every row. onClick dispatches by view id, and the bind,
 * restore, logout and unregister requests all go through the view model and report back in
 * callbacks. onConfirm, from ConfirmationListener, runs the unregister request.
 */
package com.ralbenex.accountservices.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.BindStatusData
import com.ralbenex.accountservices.ui.fragment.UpdatePhoneFragment
import com.ralbenex.commonbase.base.act.BindingActivity
import databinding.SettingBinding
import device.DeviceInfo
import app.dialog.ConfirmationListener
import app.dialog.MessageDialog
import util.ToastUtils2
import account.viewmodel.AccountViewModel

class SettingActivity : BindingActivity<SettingBinding>(),
    View.OnClickListener, ConfirmationListener {

    /**
     * Null until getBindStatus succeeds, and the bind click handlers treat null as not bound, so a
     * bind can be started before the status has arrived.
     */
    private var bindStatus: BindStatusData? = null

    private val viewModel by viewModels<AccountViewModel>()

    override fun useDataBinding(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.bgas_activity_setting
    }

    override fun onFirstResume() {
        // A null device id is turned into an empty string, which sends it down the hideEntries
        // path below.
        val deviceId = DeviceInfo.getDeviceId() ?: ""
        if (AccountConfig.instance.isAnalyticsEnabled) {
            // Views are updated only on success with non-null data; on failure the hint rows and
            // state labels keep the visibility the layout gave them.
            viewModel.getBindStatus { ifSuccess, bindStatusData ->
                if (ifSuccess && bindStatusData != null) {
                    bindStatus = bindStatusData
                    // setUpdatePhone is shown when at least one of the four providers is bound.
                    if (bindStatus!!.isBindHuawei() ||
                        bindStatus!!.isBindQQ() ||
                        bindStatus!!.isBindWechat() ||
                        bindStatus!!.isBindXiaomi()
                    ) {
                        getBinding().setUpdatePhone.visibility = View.VISIBLE
                    } else {
                        getBinding().setUpdatePhone.visibility = View.GONE
                    }
                    // Once real status is known, every hint row is hidden and every state label is
                    // made visible.
                    getBinding().setHintHuawei.visibility = View.GONE
                    getBinding().setHintQq.visibility = View.GONE
                    getBinding().setHintWechat.visibility = View.GONE
                    getBinding().setHintXiaomi.visibility = View.GONE
                    getBinding().setHintPhone.visibility = View.GONE

                    // 设置绑定状态
                    getBinding().setHuaweiState.visibility = View.VISIBLE
                    getBinding().setQqState.visibility = View.VISIBLE
                    getBinding().setWechatState.visibility = View.VISIBLE
                    getBinding().setXiaomiState.visibility = View.VISIBLE
                    getBinding().setPhoneState.visibility = View.VISIBLE

                    getBinding().setHuaweiState.text = bindLabel(bindStatusData.isBindHuawei())
                    getBinding().setQqState.text = bindLabel(bindStatusData.isBindQQ())
                    getBinding().setWechatState.text = bindLabel(bindStatusData.isBindWechat())
                    getBinding().setXiaomiState.text = bindLabel(bindStatusData.isBindXiaomi())
                    // The phone row shows the mobile value itself, not a bound or unbound label.
                    getBinding().setPhoneState.text = bindStatusData.mobile
                }
            }

            // For example, with analytics on, device id "abc" and purchaseCodes holding only 1,
            // the QQ and WeChat bind rows are hidden, the Xiaomi bind row is made visible, and the
            // Huawei bind row keeps its layout visibility.
            if (deviceId.isNotEmpty()) {
                hideLeadingEntry()
                hideTrailingEntry()
                if (AccountConfig.instance.purchaseCodes.contains(
                        0
                    )
                ) {
                    getBinding().setBindHuawei.visibility = View.VISIBLE
                }
                if (AccountConfig.instance.purchaseCodes.contains(
                        1
                    )
                ) {
                    getBinding().setBindXiaomi.visibility = View.VISIBLE
                }

            }
        }

        // This check runs whether or not analytics is enabled, so an empty device id hides these
        // rows in every case.
        if (deviceId.isEmpty()) {
            hideEntries()
        }

        // Listeners are attached in every case, including to rows hidden above.
        bindClickListeners()

    }

    /**
     * Maps a bind flag to the bound or unbound string resource, both for fetched status and for
     * the outcome of a bind attempt.
     */
    private fun bindLabel(ifBind: Boolean): String {
        return if (ifBind) {
            getString(R.string.account_state_bound)
        } else {
            getString(R.string.account_state_unbound)
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.set_back -> finish()
            R.id.set_update_phone -> {
                setFragment(R.id.login_container, UpdatePhoneFragment())

            }

            R.id.set_restore -> {
                // A store error is reported by the store client itself, in the app's words.
                viewModel.restoreMem { ifSuccess, _ ->
                    if (ifSuccess) showToastRes(com.ralbenex.accountservices.logic.R.string.mem_restore_success)
                }
            }

            R.id.set_delete_account -> { // 注销事件
                val dialog = MessageDialog()
                // Analytics on with code 0 sets R.string.account_delete_warning_third. Analytics on
                // without code 0 leaves the dialog with no content set. Analytics off sets
                // R.string.account_delete_warning.
                if (AccountConfig.instance.isAnalyticsEnabled) {
                    if (AccountConfig.instance.purchaseCodes.contains(
                            0
                        )
                    ) {
                        val spannableString =
                            getString(R.string.account_delete_warning_third)
                        dialog.setContent(spannableString)
                    }
                } else {

                    val strid = getString(R.string.account_delete_warning)
                    dialog.setContent(strid)

                }
                // The dialog is shown under this tag whatever content, if any, was set above.
                dialog.show(supportFragmentManager, "UnregisterWarningDialog")
            }

            R.id.set_bind_qq -> {
                // The request is skipped only when the fetched status already says QQ is bound; a
                // null status lets it through.
                if (bindStatus?.isBindQQ() != true) {
                    showLoading()
                    viewModel.bindQQ { ifSuccess, message ->
                        hideLoading()
                        showToast(message)
                        // The label shows this attempt's result, so a failed attempt shows the
                        // unbound label, while bindStatus itself is left unchanged.
                        getBinding().setQqState.text = bindLabel(ifSuccess)
                    }
                    // This toast is issued as soon as the request has been started, whatever its
                    // result.
                    ToastUtils2.show(this, "开始绑定QQ", Toast.LENGTH_SHORT)
                }
            }

            R.id.set_bind_huawei -> {
                // Same pattern as QQ: skipped only when Huawei is already known to be bound, and
                // the label follows the attempt's result.
                if (bindStatus?.isBindHuawei() != true) {
                    showLoading()
                    viewModel.bindHW { ifSuccess, message ->
                        hideLoading()
                        showToast(message)
                        getBinding().setHuaweiState.text = bindLabel(ifSuccess)
                    }
                    ToastUtils2.show(this, "开始绑定华为", Toast.LENGTH_SHORT)
                }
            }

            R.id.set_bind_xiaomi -> {
                // Same pattern for Xiaomi, guarded by the fetched status.
                if (bindStatus?.isBindXiaomi() != true) {
                    showLoading()
                    viewModel.bindXM { ifSuccess, message ->
                        hideLoading()
                        showToast(message)
                        getBinding().setXiaomiState.text = bindLabel(ifSuccess)
                    }
                    ToastUtils2.show(this, "开始绑定小米", Toast.LENGTH_SHORT)
                }
            }

            R.id.set_bind_wechat -> {
                // Same pattern for WeChat, guarded by the fetched status.
                if (bindStatus?.isBindWechat() != true) {
                    showLoading()
                    viewModel.bindWechat { ifSuccess, message ->
                        hideLoading()
                        showToast(message)
                        getBinding().setWechatState.text = bindLabel(ifSuccess)
                    }
                    ToastUtils2.show(this, "开始绑定微信", Toast.LENGTH_SHORT)
                }
            }

            R.id.set_user_agreement -> {
                // The configured value is parsed as a URI and opened with ACTION_VIEW;
                // startActivity throws ActivityNotFoundException if nothing can handle it.
                val url = AccountConfig.instance.contractDisplayName
                val contentUri = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, contentUri))
            }

            R.id.set_privacy -> {
                // Each link row below follows the same parse-and-view steps with its own
                // configured value.
                val url = AccountConfig.instance.privacyAgreementUrl
                val contentUri = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, contentUri))
            }

            R.id.set_personal_info -> {
                val url = AccountConfig.instance.userAgreementUrl
                val contentUri = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, contentUri))
            }

            R.id.set_third_sdk -> {
                val url = AccountConfig.instance.companyDisplayName
                val contentUri = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, contentUri))
            }

            R.id.set_logout -> {
                // The returned message is shown for both outcomes, and the screen closes only on
                // success.
                viewModel.logout { ifSuccess, message ->
                    ToastUtils2.show(this, message, Toast.LENGTH_SHORT)
                    if (ifSuccess) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * A loading state is shown until unregister answers; the message is then shown, and the
     * activity finishes only on success.
     */
    override fun onConfirm() {
        showLoading()
        viewModel.unregister { ifSuccess, message ->
            hideLoading()
            showToast(message)
            if (ifSuccess) {
                this.finish()
            }
        }
    }

    /**
     * Cancelling leaves the screen as it is.
     */
    override fun onCancel() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed to the view model after the base handling has run.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here authorization is started after the base onCreate.
        viewModel.startAuthorization(this)
    }

    private fun hideLeadingEntry() {
        // The QQ bind row ends up hidden whether or not placeholderConfig is set.
        if (AccountConfig.instance.placeholderConfig != null) getBinding().setBindQq.visibility = View.GONE
        else getBinding().setBindQq.visibility = View.GONE
    }

    private fun hideTrailingEntry() {
        // The WeChat bind row ends up hidden whether or not fallbackConfig is set.
        if (AccountConfig.instance.fallbackConfig != null) getBinding().setBindWechat.visibility = View.GONE
        else getBinding().setBindWechat.visibility = View.GONE
    }

    /**
     * Registers this activity on every row that onClick handles, so a row missing here would not
     * react to taps.
     */
    private fun bindClickListeners() {
        getBinding().setBindHuawei.setOnClickListener(this)
        getBinding().setBindXiaomi.setOnClickListener(this)
        getBinding().setBindQq.setOnClickListener(this)
        getBinding().setBindWechat.setOnClickListener(this)
        getBinding().setUpdatePhone.setOnClickListener(this)
        getBinding().setDeleteAccount.setOnClickListener(this)
        getBinding().setRestore.setOnClickListener(this)
        getBinding().setUserAgreement.setOnClickListener(this)
        getBinding().setLogout.setOnClickListener(this)

        getBinding().setBack.setOnClickListener(this)
        getBinding().setPrivacy.setOnClickListener(this)
        getBinding().setPersonalInfo.setOnClickListener(this)
        getBinding().setThirdSdk.setOnClickListener(this)
    }

    /**
     * Called from onFirstResume only when the device id is empty.
     */
    private fun hideEntries() {

        getBinding().setBindQq.visibility = View.GONE
        getBinding().setBindWechat.visibility = View.GONE
        getBinding().setDeleteAccount.visibility = View.GONE
        getBinding().setUpdatePhone.visibility = View.GONE
        getBinding().setLogout.visibility = View.GONE
    }
}
