package loading

/**
 * A screen that owns a loading dialog (BaseActivity) or hands loading on to its host (BaseFragment).
 */
interface LoadDialogOwner {
    fun getLoadDialog(): ILoadDialog?

    fun hideLoading()

    fun showLoading(cancelable: Boolean = true, delay: Long = 0L)

    fun showLoadingText(text: String?, cancelable: Boolean = true, delay: Long = 0L)

    fun showToast(msg: String)
}
