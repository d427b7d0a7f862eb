/*
 * Message fragment that reports cancel and confirm to its host Activity, then dismisses itself.
 * The Activity receives these calls only when it implements ConfirmationListener. The text comes
 * from setContent, which returns the dialog for chaining and must be called before onViewCreated
 * to take effect.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.logic.R

internal class MessageDialog : DialogFragment() {

    // Message Content
    private var content: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.account_dialog_message, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.dialog_cancel).setOnClickListener { handleCancel() }
        view.findViewById<View>(R.id.dialog_confirm).setOnClickListener { handleConfirm() }
        if (content.isNotEmpty()) {
            view.findViewById<TextView>(R.id.message_content).text = content
        }
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setContent(content: String): MessageDialog {
        this.content = content
        return this
    }

    /**
     * If the activity is null or does not implement ConfirmationListener, no callback is made, but
     * the dialog still dismisses.
     */
    private fun handleCancel() {
        (activity as? ConfirmationListener)?.onCancel()
        dismiss()
    }

    private fun handleConfirm() {
        (activity as? ConfirmationListener)?.onConfirm()
        dismiss()
    }

}
