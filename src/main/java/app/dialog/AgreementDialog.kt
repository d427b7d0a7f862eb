/*
 * Shows an agreement dialog fragment whose text holds two tappable spans in the theme color; these
 * open the terms and privacy addresses through an ACTION_VIEW intent. The cancel and confirm
 * buttons first notify an optional AgreementListener and then dismiss the dialog. The listener is
 * passed in with setAgreementListener and lives only in a field of this instance, so it must be
 * set on the instance that is actually shown.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.span.ClickableColorSpan
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R

internal class AgreementDialog : DialogFragment() {

    // 回调
    private var listener: AgreementListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.account_dialog_agreement, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.dialog_cancel).setOnClickListener { handleCancel() }
        view.findViewById<View>(R.id.dialog_confirm).setOnClickListener { handleConfirm() }
        setupLinks()
        // Clears the window's decor background so only the inflated layout draws the dialog's
        // backdrop.
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setAgreementListener(listener: AgreementListener) {
        this.listener = listener
    }

    private fun setupLinks() {
        // Returns early when there is no view; when called from onViewCreated the view is already
        // set.
        val contentView = view ?: return
        val tvContent = contentView.findViewById<TextView>(R.id.agreement_content)
        val wholeText = requireContext().getString(R.string.agreement_dialog_content)
        val contractTag = requireContext().getString(R.string.agreement_user_terms)
        val privacyTag =  requireContext().getString(R.string.agreement_privacy_policy)

        val span = SpannableString(wholeText)

        // Each span runs from the first index of its tag in the full string to that index plus the
        // tag length. For example, a 5-character tag found at index 10 covers characters 10 up to,
        // but not including, 15.
        span.setSpan(
            ClickableColorSpan(color = AccountConfig.instance.themeColor, action = ::openTerms),
            wholeText.indexOf(contractTag), wholeText.indexOf(contractTag) + contractTag.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        span.setSpan(
            ClickableColorSpan(color = AccountConfig.instance.themeColor, action = ::openPrivacy),
            wholeText.indexOf(privacyTag), wholeText.indexOf(privacyTag) + privacyTag.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        with(tvContent) {
            // A TextView delivers taps to clickable spans only when it has a movement method such
            // as LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
            text = span
        }
    }

    /**
     * Both link handlers ignore the tapped view and start an ACTION_VIEW intent for a URI read
     * from AccountConfig.instance.
     */
    private fun openTerms(v: View) {
        val uri = Uri.parse(AccountConfig.instance.contractDisplayName)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun openPrivacy(v: View) {
        val uri = Uri.parse(AccountConfig.instance.privacyAgreementUrl)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * The listener is notified before dismiss; with no listener set, the button only dismisses.
     */
    private fun handleCancel() {
        listener?.onCancel()
        dismiss()
    }

    private fun handleConfirm() {
        listener?.onConfirm()
        dismiss()
    }

}
