/*
 * Shows a consent dialog that can't be cancelled, with a formatted body text in which the
 * user-agreement and privacy-policy phrases become red, underlined links to their screens. Lazy
 * properties defer building that text until onCreate runs bindViews. Building it calls getAppName
 * and getCompanyName, and bindViews reads getHeadline, so a subclass must override getCompanyName
 * and getHeadline because the base versions throw. Cancel and confirm taps are forwarded to
 * listeners that callers register before the user taps.
 */
package com.ralbenex.accountservices.logic.quick

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDialog

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.blankj.utilcode.util.AppUtils

import databinding.DialogPrivacyBinding

open class PrivacyDialog(context: Context) : AppCompatDialog(context) {

    @delegate:SuppressLint("StringFormatInvalid")
    private val getTip by lazy {
        // Passes the app name as a format argument only for the Chinese locale; other locales use
        // the resource without arguments.
        if (AccountConfig.getInstance().isChineseLocale) context.getString(R.string.privacy_dialog_tip, getAppName()) else context.getString(R.string.privacy_dialog_tip)
    }

    @get:JvmName("lazyAppName")
    private val appName by lazy { AppUtils.getAppName() }

    private val funName by lazy { getAppName() }

    /**
     * Formatted with the app name and company name, so evaluating it runs both overridable
     * getters.
     */
    private val privacyPolicyUserAgreementContent by lazy {
        context.getString(
            R.string.privacy_policy_user_agreement_content,
            getAppName(),
            getCompanyName()
        )
    }

    private val spannableStringBuilder1 by lazy {
        SpannableStringBuilder(getAgreementContent()).apply {
            // The phrases are fixed per locale and must appear word for word in the formatted
            // content to become links.
            val userAgreeText =
                if (AccountConfig.getInstance().isChineseLocale) "用户协议" else "User Agreement"
            val privacyPolicyText =
                if (AccountConfig.getInstance().isChineseLocale) "隐私政策" else "Privacy Policy"

            // indexOf finds only the first occurrence, or -1 when the phrase is absent, which
            // skips its span. For example, a phrase at index 12 with 14 characters is spanned from
            // 12 to 26.
            val userAgreeIndex = getAgreementContent().indexOf(userAgreeText)
            val privacyPolicyIndex = getAgreementContent().indexOf(privacyPolicyText)

            Log.e("dev", "userAgreeIndex $userAgreeIndex privacyPolicyIndex $privacyPolicyIndex")

            if (userAgreeIndex != -1) {
                // The click lambda starts the agreement screen only when the dialog's context is
                // an Activity; with any other context the tap does nothing.
                applyLinkSpan(
                    str = this,
                    start = userAgreeIndex,
                    end = userAgreeIndex + userAgreeText.length,
                    color = Color.RED,
                    underline = true,
                ) {
                    (context as? Activity)?.startActivity(
                        Intent(context, SubAgreementAct::class.java)
                    )
                }
            }

            if (privacyPolicyIndex != -1) {
                applyLinkSpan(
                    str = this,
                    start = privacyPolicyIndex,
                    end = privacyPolicyIndex + privacyPolicyText.length,
                    color = Color.RED,
                    underline = true,
                ) {
                    (context as? Activity)?.startActivity(
                        Intent(context, MbServiceDescAct::class.java)
                    )
                }
            }
        }
    }

    /**
     * Receives the dialog itself so the caller can dismiss it; when null, tapping cancel does
     * nothing.
     */
    private var onCancelListener: ((Dialog) -> Unit)? = null
    private var onConfirmListener: (() -> Unit)? = null

    fun setCancelListener(listener: ((Dialog) -> Unit)?) {
        this.onCancelListener = listener
    }

    fun setConfirmListener(listener: (() -> Unit)?) {
        onConfirmListener = listener
    }

    // Enlarges the text when underlined, and makes it clickable with the given color and underline.
    fun applyLinkSpan(
        str: SpannableStringBuilder,
        start: Int,
        end: Int,
        color: Int,
        underline: Boolean,
        listener: View.OnClickListener,
    ) {
        val span = RelativeSizeSpan(1.1f)

        if (underline)
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start position take the size span,
            // unlike the clickable span below.
            str.setSpan(
                span,
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

        str.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onClick(widget)
                }

                // Runs after the default link styling, so the given color and underline flag
                // replace the theme's link look.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    lateinit var binding: DialogPrivacyBinding

    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.color.privacy_dialog_background)
            val percent = 0.7f
            // Width is 70% of the screen width, so 1080 px gives 756 px; the height -2 is
            // WRAP_CONTENT, so the dialog fits its content.
            val w = (dialogWindow.context.resources.displayMetrics.widthPixels * percent).toInt()
            val h = -2
            dialogWindow.setLayout(w, h)
        }
        // The binding must be inflated before bindViews, which reads its views; the lateinit field
        // would throw otherwise.
        binding = DialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialized = true
        bindViews()
        // Back presses and outside touches don't dismiss the dialog, so only the two buttons and
        // their listeners can close it.
        setCancelable(false)
    }

    private fun bindViews() {
        binding.headline.text = getHeadline()
        binding.cancelButton.setOnClickListener { _ ->
            onCancelListener?.invoke(this)
        }
        binding.confirmButton.setOnClickListener { _ ->
            onConfirmListener?.invoke()
        }
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.text = getAgreementSpannable()
    }

    open fun getAppName(): String {
        return this.appName
    }

    open fun getCompanyName(): String {
        // The base version always throws, so subclasses must override it before the agreement text
        // is built.
        throw NullPointerException()
    }

    fun getAgreementSpannable(): SpannableStringBuilder {
        return this.spannableStringBuilder1
    }

    fun getAgreementContent(): String {
        return this.privacyPolicyUserAgreementContent
    }

    open fun getHeadline(): String {
        throw NullPointerException()
    }
}
