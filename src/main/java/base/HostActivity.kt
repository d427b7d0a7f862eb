package base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hosts pages as fragments: tabs loaded once and switched by showing one and hiding the rest,
 * and screens added on top with the back stack. A back press goes to the top fragment first.
 */
open class HostActivity : AppCompatActivity() {

    /** Adds all fragments to the container and shows only the one at showIndex. */
    fun addFragments(containerId: Int, showIndex: Int, vararg fragments: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            transaction.add(containerId, fragment, fragment.javaClass.name)
            if (index != showIndex) transaction.hide(fragment)
        }
        transaction.commitNow()
    }

    /** Shows a fragment loaded by addFragments and hides the others of its container. */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments
            .filter { it !== fragment && it.id == fragment.id && !it.isHidden }
            .forEach { transaction.hide(it) }
        transaction.show(fragment).commit()
    }

    /** Adds a screen on top of the container; back removes it again. */
    fun addFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun showFragment(containerId: Int, fragment: Fragment) {
        addFragment(containerId, fragment)
    }

    /** Puts a screen in place of the container's content; back brings the content back. */
    fun replaceFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * What back does when the top fragment did not handle it: the back stack is popped, and with
     * an empty back stack the activity finishes.
     */
    open fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /** Leaves the screen; a host that plays something stops it first. */
    open fun stopVideoAndExit() {
        finish()
    }

    /** Asks the top visible BackHandledFragment first, then onBackPressedSupport. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val top = supportFragmentManager.fragments
            .lastOrNull { it.isVisible && it is BackHandledFragment } as BackHandledFragment?
        if (top != null && top.onBackPressed()) return
        onBackPressedSupport()
    }
}
