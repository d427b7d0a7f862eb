package loading

/**
 * A loading dialog: text or string resource, a dim mask and a delay before it shows.
 */
interface ILoadDialog {
    fun setLoadCancelable(cancelable: Boolean)

    fun showWithRes(msgRes: Int, showMask: Boolean, delay: Long)

    fun showWithText(msgRes: String?, delay: Long = 0L)

    fun showWithTextAndMask(msgRes: String?, showMask: Boolean, delay: Long)

    fun showWithMask(showMask: Boolean, delay: Long)

    fun hide()
}
