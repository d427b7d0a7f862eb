/*
 * Install prompt fragment whose forced mode makes it non-cancelable, hides the cancel button and
 * keeps the dialog open after install is tapped. setForced and setInstallCallback return the
 * dialog for chaining. They should be called before the view is created, because onViewCreated
 * reads isCancelable only once to choose the cancel button's visibility.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.logic.R

class InstallDialog : DialogFragment() {
    private var installCallback: (() -> Unit)? = null

    /**
     * Forced maps to not cancelable, so back presses and outside taps no longer close the dialog.
     */
    fun setForced(forced: Boolean): InstallDialog {
        isCancelable = !forced
        return this
    }

    fun setInstallCallback(installNow: () -> Unit): InstallDialog {
        this.installCallback = installNow
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.account_dialog_install, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.dialog_cancel).setOnClickListener {
            onDismissClick()
        }
        view.findViewById<View>(R.id.dialog_confirm).setOnClickListener {
            onInstallClick()
        }
        view.findViewById<View?>(R.id.dialog_cancel)?.visibility =
            if (this.isCancelable) View.VISIBLE else View.GONE
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun onDismissClick() {
        this.dismiss()
    }

    /**
     * The callback always runs first. In forced mode the dialog is not dismissed here and stays on
     * screen.
     */
    private fun onInstallClick() {
        installCallback?.invoke()
        if (this.isCancelable) {
            this.dismiss()
        }
    }

}
