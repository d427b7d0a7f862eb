/*
 * Splash screen that gates startup on privacy consent. Until the user has accepted, it shows a
 * non-cancelable dialog whose tip text has clickable agreement and policy titles. Agreeing stores
 * the consent flags and initializes app modules. It also applies the ad settings when
 * BaseApp.ishere() is false, then shows a loader and opens OsAdActivity after a three-second
 * delay. Disagreeing just finishes the activity. Returning users skip the dialog and go straight
 * to OsAdActivity.
 */
package com.ralbenex.batterymanager.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Surface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.blankj.utilcode.util.AppUtils
import com.fullstack.AnimalTranslator.R
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import galvonia.TrailConfig

class LaunchActivity : AppCompatActivity() {
    lateinit var pbLoading: AVLoadingIndicatorView
    lateinit var tvAppName: TextView
    private lateinit var dialog: Dialog


    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)

        pbLoading = findViewById(R.id.pb_load)
        tvAppName = findViewById(R.id.tv_appName)
        tvAppName.text=AppUtils.getAppName()
        StatusBarUtil.setStatusBarColor2(this, Color.WHITE, Surface.ROTATION_0)
        // Covers the first run, or any run before consent. No module or ad setup happens until the
        // user agrees.
        if (MMKVUtils.isPrivacy().not()) {
            showPrivacyDialog(
                this,
                object : PrivacyListener {
                    override fun onAgree() {
                        // The acceptance and related flags are saved before the modules are
                        // initialized, so the next launch takes the else branch directly.
                        MMKVUtils.saveIsFirst(true)
                        MMKVUtils.savePrivacy(true)
                        MMKVUtils.saveGradeShow(false)
                        BaseApp.getInstance().initModules()
                        BaseApp.getInstance().setWebViewDataDirectorySuffix()
                        // Ad setup runs only when BaseApp.ishere() is false. The returning-user
                        // path below writes the same three stored ad settings.
                        if(BaseApp.ishere().not()) {
                            TrailConfig.loadAdControlOnce()
                            TrailConfig.onLaunch()
                            MMKVUtils.saveAdBannerHome(true)
                            MMKVUtils.saveInteractionAd(3)
                            MMKVUtils.saveHomeInteractionAd(true)
                        }
                        pbLoading.visibility = View.VISIBLE
                        // lifecycleScope cancels this coroutine if the activity is destroyed.
                        // Leaving during the 3000 ms wait therefore skips opening OsAdActivity.
                        this@LaunchActivity.lifecycleScope.launch(context = Dispatchers.Main) {
                            delay(3000)
                            openAdActivity()
                        }
                    }

                    override fun onDisagree() {
                        finish()
                    }
                })
        } else {
            if(BaseApp.ishere().not()) {
                MMKVUtils.saveAdBannerHome(true)
                MMKVUtils.saveInteractionAd(3)
                MMKVUtils.saveHomeInteractionAd(true)
            }
            openAdActivity()
        }
    }

    /**
     * Finishes itself after starting OsAdActivity, so back navigation does not return to the
     * splash screen.
     */
    private fun openAdActivity() {
        startActivity(Intent(this, OsAdActivity::class.java))
        finish()
    }
    /**
     * A tap opens WebActivity with a title extra. updateDrawState sets the orange color without
     * calling super, so the span gets no default link color or underline.
     */
    class UserAgreementSpan(private val activity: Activity) : ClickableSpan() {
        override fun onClick(widget: View) {
            activity.startActivity(
                Intent(activity, WebActivity::class.java)
                    .putExtra("title", "用户协议")
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = activity.resources.getColor(R.color.colorOrange)
        }
    }

    /**
     * Two channel checks decide whether the policy opens in the in-app WebActivity or through an
     * external ACTION_VIEW intent.
     */
    class PrivacyPolicySpan(private val activity: Activity) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (BaseApp.isUmengChannel6() || BaseApp.isUmengChannel13()) {
                activity.startActivity(
                    Intent(activity, WebActivity::class.java)
                        .putExtra("title", "隐私政策")
                )
            } else {
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://docs.example/l/privacy")
                    )
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = activity.resources.getColor(R.color.colorOrange)
        }
    }

    private fun showPrivacyDialog(activity: Activity, listener: PrivacyListener) {
        dialog = Dialog(activity, R.style.transparentFrameWindowStyle)
        val dialogConfig = dialog
        dialogConfig.setContentView(R.layout.dialog_private)
        // The dialog cannot be cancelled, so neither back presses nor outside taps close it; only
        // the two buttons do.
        dialogConfig.setCancelable(false)
        val textView = dialog.findViewById<AppCompatTextView>(R.id.tv_content)
        // A transparent highlight stops a colored block from flashing over a span when it is
        // tapped.
        textView.highlightColor = activity.resources.getColor(android.R.color.transparent)
        val spannable: Spannable = SpannableStringBuilder(
            BaseApp.getInstance().getString(R.string.private_tip, AppUtils.getAppName())
        )
        // Make the agreement and policy titles inside the tip clickable
        if (BaseApp.isChineseLocale()) {
            // Each span starts where indexOf finds its marker and covers a fixed character count,
            // so the formatted tip must contain that marker. For example, a marker found at index
            // 20 with a length of 6 covers 20 up to 26.
            spannable.setSpan(
                UserAgreementSpan(activity),
                spannable.toString().indexOf("《用户"),
                spannable.toString().indexOf("《用户") + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                PrivacyPolicySpan(activity),
                spannable.toString().indexOf("《隐私"),
                spannable.toString().indexOf("《隐私") + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // The English ranges are 16 and 17 characters long, measured from the opening bracket
            // of each title.
            spannable.setSpan(
                UserAgreementSpan(activity),
                spannable.toString().indexOf("《User"),
                spannable.toString().indexOf("《User") + 16,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                PrivacyPolicySpan(activity), spannable.toString().indexOf("《Privacy"),
                spannable.toString().indexOf("《Privacy") + 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // LinkMovementMethod routes touches to the ClickableSpans. Without it the titles would
        // show in color but do nothing when tapped.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
        dialog.findViewById<View>(R.id.tv_agree)
            .setOnClickListener {
                // The dialog is dismissed before the listener is notified, so it is already gone
                // when onAgree starts setup or onDisagree finishes the activity.
                dialog.dismiss()
                listener.onAgree()
            }
        dialog.findViewById<View>(R.id.tv_no)
            .setOnClickListener {
                dialog.dismiss()
                listener.onDisagree()
            }
        dialog.show()
    }

    /**
     * Receives the user's choice from the privacy dialog buttons.
     */
    interface PrivacyListener {
        fun onAgree()
        fun onDisagree()
    }

}
