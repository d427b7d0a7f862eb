package state

import androidx.databinding.ObservableField

/**
 * What the user typed on an account form (phone, code, password, account), bound two-way to the
 * form's fields by its binding.
 */
class InputStateHolder {
    val phone = ObservableField("")
    val code = ObservableField("")
    val password = ObservableField("")
    val account = ObservableField("")
}
