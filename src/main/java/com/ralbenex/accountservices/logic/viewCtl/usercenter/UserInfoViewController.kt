/*
 * Binds a UserInfoView to account state and navigation. init stores the view, wires click
 * handlers, hides identity views when the purchase config asks, and fills name, uid and labels
 * right away. After that, each time the activity reaches RESUMED, it queries user info and VIP
 * status through the view model and refreshes the same fields in the callbacks. Clicks go through
 * Debouncer and start the personal center, login or settings screens. init must run before
 * anything else, since every update reads the lateinit view.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import account.viewmodel.AccountViewModel
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.startLoginActivity
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.startMemFrom
import com.ralbenex.accountservices.logic.startSettingActivity
import device.DeviceInfo
import kotlinx.coroutines.launch
import phone.Debouncer

class UserInfoViewController(
    val activity: ComponentActivity,
    val accountViewModel: AccountViewModel
) {
    private val lifecycleScope: LifecycleCoroutineScope by lazy { activity.lifecycleScope }
    /**
     * Set only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var userInfoView: UserInfoView
    /**
     * Read once when the controller is built, so later config changes are not seen.
     */
    private val hideExtraInfo: Boolean =
        AccountConfig.getInstance().purchaseConfig.isHideExtraInfo()

    fun init(userInfoView: UserInfoView) {
        this.userInfoView = userInfoView
        // In compact layout the title and more views get no click handlers, while the action view
        // is wired in every layout.
        if (!userInfoView.isCompactLayout) {
            userInfoView.titleView.setOnClickListener(::onNameClick)
            userInfoView.moreView?.setOnClickListener(::onInfoClick)
        }
        userInfoView.actionView?.setOnClickListener(::onActionClick)
        // These views stay gone because updateNameAndUid also returns early, so their text is
        // never set.
        if (hideExtraInfo) {
            userInfoView.nameView.visibility = View.GONE
            userInfoView.uidView.visibility = View.GONE
            userInfoView.avatarView?.visibility = View.GONE
            userInfoView.actionView?.visibility = View.GONE
        }
        updateNameAndUid()
        updateLabels()

        lifecycleScope.launch {
            // The block is cancelled when the activity drops below RESUMED and restarts on the
            // next resume, so both queries run again after every return to the foreground.
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                accountViewModel.queryUserInfo {
                    updateNameAndUid()
                }
                accountViewModel.queryVIPStatus {
                    updateLabels()
                }
            }
        }
    }

    private fun onNameClick(view: View) {
        openPersonalCenter()
    }

    private fun onInfoClick(view: View) {
        openPersonalCenter()
    }

    private fun onActionClick(view: View) {
        if (!Debouncer.isRapidClick()) {
            // With no user id the action opens login; with one, it opens settings.
            if (DeviceInfo.getUserId().isNullOrEmpty()) {
                // With app check enabled, a failure to start the screen is not caught and reaches
                // the caller.
                if (AccountConfig.getInstance().isAppCheckEnabled) {
                    activity.startLoginActivity()
                } else {
                    try {
                        activity.startLoginActivity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (AccountConfig.getInstance().isAppCheckEnabled) {
                    activity.startSettingActivity()
                } else {
                    try {
                        activity.startSettingActivity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Shared by the title and more clicks, so both go to the same screen under one debounce.
     */
    private fun openPersonalCenter() {
        if (!Debouncer.isRapidClick()) {
            if (AccountConfig.getInstance().isAppCheckEnabled) {
                activity.startMemFrom("个人中心")
            } else {
                try {
                    activity.startMemFrom("个人中心")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun updateNameAndUid() {
        if (hideExtraInfo) {
            return
        }
        val userId = DeviceInfo.getUserId()
        // A missing user id shows the default name and default uid strings.
        if (userId.isNullOrEmpty()) {
            userInfoView.nameView.text = activity.getString(R.string.account_default_name)
            userInfoView.uidView.text = activity.getString(R.string.account_default_uid)
        } else {
            val nickname = DeviceInfo.getNickname()
            if (!nickname.isNullOrEmpty()) {
                userInfoView.nameView.text = DeviceInfo.getNickname()
            } else {
                // A signed-in user with no nickname still gets the default name.
                userInfoView.nameView.text = activity.getString(R.string.account_default_name)
            }
            val uid = DeviceInfo.getUid()
            if (!uid.isNullOrEmpty()) {
                // For example, a uid of 123 shows "uid: 123", and an empty uid blanks the field.
                userInfoView.uidView.text = "uid: " + DeviceInfo.getUid()
            } else {
                userInfoView.uidView.text = ""
            }
        }
    }

    private fun updateLabels() {
        // Unlike name and uid, labels are refreshed even when hideExtraInfo is set.
        userInfoView.sectionTitleView.text = resolveLocalizedText(DeviceInfo.getSectionKey(), DeviceInfo.getSectionFallback())
        userInfoView.accountView.text = resolveLocalizedText(DeviceInfo.getAccountKey(), DeviceInfo.getAccountFallback())
        userInfoView.titleView.text = resolveLocalizedText(DeviceInfo.getTitleKey(), DeviceInfo.getTitleFallback())
    }

    // Looks up the string resource "account_services_mine_<key>", else uses the fallback text.
    private fun resolveLocalizedText(key: String?, fallback: String?): String {
        // A null or empty key skips the resource lookup, and a null fallback gives "".
        if (key.isNullOrEmpty()) {
            return fallback ?: ""
        }
        return try {
            // For key "vip" this looks up account_services_mine_vip; getIdentifier returns 0 when
            // no such string exists.
            val resourceId = activity.resources.getIdentifier(
                "account_services_mine_$key",
                "string",
                activity.packageName
            )
            if (resourceId != 0) {
                activity.getString(resourceId)
            } else {
                fallback ?: ""
            }
        } catch (e: Exception) {
            // Any failure during lookup or getString also falls back.
            fallback ?: ""
        }
    }
}
