package base

import androidx.fragment.app.Fragment

/**
 * A page that a HostActivity loads with addFragments and switches with showFragment. Every
 * BackHandledFragment is one, so the host can show any of them as a tab.
 */
open class TabFragment : Fragment()
