package base

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Adds a fragment to a container of the given manager, by default on its back stack. */
fun addFragment(
    fragmentManager: FragmentManager, @IdRes containerViewId: Int,
    addedFragment: Fragment, putBackStack: Boolean = true
) {
    fragmentManager.beginTransaction().run {
        add(containerViewId, addedFragment)
        if (putBackStack) addToBackStack(null)
        commit()
    }
}
