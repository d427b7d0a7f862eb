/*
 * A plain AppCompat dialog that inflates its layout in onCreate and exposes it through
 * contentView. Cancel only dismisses, while confirm runs the optional callback and then dismisses.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.ralbenex.accountservices.logic.R

class ConfirmDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Stays null until onCreate has run, which happens when the dialog is first shown.
     */
    var contentView: View? = null
        private set

    private var confirmCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(context).inflate(R.layout.account_dialog_confirm, null, false)
        setContentView(view)
        contentView = view
        view.findViewById<View>(R.id.dialog_cancel).setOnClickListener {
            cancelClick()
        }
        // R.id.dialog_confirm may be absent from the layout; the ?. call then leaves confirm unwired.
        view.findViewById<View?>(R.id.dialog_confirm)?.setOnClickListener {
            confirmClick()
        }
    }

    private fun cancelClick() {
        dismiss()
    }

    private fun confirmClick() {
        confirmCallback?.invoke()
        dismiss()
    }

    /**
     * Returns this so the call can be chained after construction; calling it again replaces the
     * earlier callback.
     */
    fun setConfirmCallback(callBack: () -> Unit): ConfirmDialog {
        this.confirmCallback = callBack
        return this
    }
}
