package base

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A fragment that gets the back press before its HostActivity does. onBackPressed returns true
 * when the fragment handled it, false to let the host pop its back stack or finish.
 */
open class BackHandledFragment : TabFragment() {

    /** The activity this fragment is attached to, set in onAttach. */
    lateinit var hostActivity: FragmentActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = requireActivity()
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    open fun handleBack(): Boolean {
        return onBackPressed()
    }

    /** Takes this fragment off the screen: pops the host's back stack it was added to. */
    fun popBackStack() {
        hideKeyboard()
        parentFragmentManager.popBackStack()
    }

    fun hideKeyboard() {
        val focus = activity?.currentFocus ?: view ?: return
        val imm = focus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /** The added fragment of the given class in the host's fragment manager, or null. */
    fun <T : Fragment> findFragment(fragmentClass: Class<T>): T? {
        return hostActivity.supportFragmentManager.fragments
            .firstOrNull { fragmentClass.isInstance(it) }?.let { fragmentClass.cast(it) }
    }
}
