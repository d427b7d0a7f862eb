package app.dialog

/**
 * [AgreementDialog] 使用的回调；
 *
 * 要添加到弹窗中，请使用 [AgreementDialog.setAgreementListener]
 *
 */
interface AgreementListener {
    /**
     * Both callbacks run before the dialog dismisses itself.
     */
    fun onConfirm()

    fun onCancel()
}
