package app.dialog

/**
 * [MessageDialog] 使用的回调；
 *
 * 由承载弹窗的 Activity 实现此接口以接收回调
 *
 */
interface ConfirmationListener {
    /**
     * Only called when the hosting Activity implements this; otherwise clicks just dismiss.
     */
    fun onConfirm()

    fun onCancel()
}
