/*
 * Builds an AlertDialog from the arguments that Builder.build stores in a Bundle: title, message,
 * button count and cancelable. onCreateDialog reads these back, always adds a confirm button, and
 * adds a cancel button only when more than one button was asked for. Each button calls the
 * matching listener method, if a listener is set.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fullstack.AnimalTranslator.R

/**
 * A titled message with a confirm button, plus a cancel button when built with two buttons.
 * The listener hears which one was pressed.
 */
class PromptDialog : DialogFragment() {

    interface Listener {
        fun cancel()
        fun onConfirm()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener): PromptDialog {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Set on the fragment, so false stops back presses and outside taps from closing the
        // dialog; a missing key means true.
        isCancelable = args.getBoolean("cancelable", true)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setPositiveButton(R.string.confirm) { _, _ -> listener?.onConfirm() }
        // A missing count defaults to 2, which gives both buttons; build(title, message, 1,
        // cancelable) gives confirm only.
        if (args.getInt("buttons", 2) > 1) {
            builder.setNegativeButton(R.string.cancel) { _, _ -> listener?.cancel() }
        }
        return builder.create()
    }

    class Builder {
        fun build(title: String, message: String, buttons: Int, cancelable: Boolean): PromptDialog {
            val dialog = PromptDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putInt("buttons", buttons)
                putBoolean("cancelable", cancelable)
            }
            return dialog
        }
    }

    companion object {
        @JvmField
        val builder = Builder()
    }
}
