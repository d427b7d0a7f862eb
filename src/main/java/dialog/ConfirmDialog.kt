/*
 * Shows a message in a custom layout with cancel and confirm views. Callers chain setMessage and
 * setListener before showing the dialog, and onViewCreated then writes the message into the layout
 * and wires both views. Confirm notifies the listener first, if one was set, and then dismisses;
 * cancel only dismisses.
 */
package dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fullstack.AnimalTranslator.R

/**
 * A message with cancel and confirm; confirm calls the listener, both close the dialog.
 */
class ConfirmDialog : DialogFragment() {

    interface AddPetListener {
        fun onConfirm()
    }

    /**
     * Stays empty until setMessage is called, and is read only once in onViewCreated, so a value
     * set after the view exists is not shown.
     */
    private var message: String = ""
    private var listener: AddPetListener? = null

    fun setMessage(message: String): ConfirmDialog {
        this.message = message
        return this
    }

    fun setListener(listener: AddPetListener): ConfirmDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_new_pet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_content).text = message
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        // Clears the window's own background so that only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
