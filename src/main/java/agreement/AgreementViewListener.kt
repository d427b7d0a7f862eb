package agreement

import androidx.annotation.DrawableRes

/**
 * What an AgreementView (checkbox and two links) asks of its host: the two checkbox icons, and
 * what to do on each link and on a change of the box.
 */
interface AgreementViewListener {
    @DrawableRes
    fun uncheckedResId(): Int

    @DrawableRes
    fun checkedResId(): Int

    fun onFirstLinkClick() {}

    fun onSecondLinkClick() {}

    fun onCheckedChanged(checked: Boolean) {}
}
