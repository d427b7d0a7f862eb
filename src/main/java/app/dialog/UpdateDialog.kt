/*
 * Bottom-sheet update prompt that shows the update description and app icon, and switches to a
 * progress display once the confirm condition allows it. Callers set the update info, cancel
 * behaviour and confirm condition before the view is built, because onViewCreated reads them only
 * once. After that, updateProgress pushes progress into the bar and its percent label. In forced
 * mode the sheet is not cancelable, and its cancel button, labelled as exit, ends the process.
 */
package app.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlin.system.exitProcess

class UpdateDialog : BottomSheetDialogFragment() {
    // 更新信息
    private var updateInfo: CheckAppInfoModel.CheckAppInfo? = null

    // 是否强制更新
    private var forceUpdate: Boolean = false

    /**
     * Decides whether to enter progress mode; if it is unset or returns false, tapping confirm
     * changes nothing.
     */
    private var confirmCondition: (() -> Boolean)? = null

    // 取消回调
    private var cancelCallback: (() -> Unit)? = null

    /**
     * 设置更新信息
     */
    fun setUpdateInfo(updateBean: CheckAppInfoModel.CheckAppInfo) {
        this.updateInfo = updateBean
    }

    /**
     *
     * 用以配置弹窗的取消行为
     * @param forceUpdate 强制更新
     * @param onCancel 取消回调
     */
    fun configureCancel(forceUpdate: Boolean, onCancel: () -> Unit) {
        this.forceUpdate = forceUpdate
        this.cancelCallback = onCancel
        isCancelable = !forceUpdate
    }

    /**
     * 更新前的确认
     * @param onConfirm 点击更新后的回调,
     * 此回调没有参数，返回“是否可以继续执行下面的步骤”，若不执行返回false
     *
     */
    fun setConfirmCondition(onConfirm: () -> Boolean) {
        this.confirmCondition = onConfirm
    }

    /**
     * 设置进度
     */
    fun updateProgress(progress: Int) {
        (view?.findViewById<LinearProgressIndicator>(R.id.update_progress))?.progress =
            progress
        (view?.findViewById<TextView?>(R.id.update_progress_text))?.text = buildString {
            // The label shows the number as given plus a percent sign, so 42 becomes "42%". With
            // no view both lookups are null and neither widget is updated.
            append(progress)
            append("%")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has an effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.UpdateBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.account_dialog_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Treats the inflated view's parent as the sheet container and sets its
        // BottomSheetBehavior to expanded, so the sheet opens fully.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        view.findViewById<View>(R.id.update_confirm).setOnClickListener {
            // Only a true result reveals the three progress widgets and hides both buttons,
            // leaving the sheet with no button to tap.
            if (confirmCondition?.invoke() == true) {
                view.findViewById<View>(R.id.update_progress).visibility = View.VISIBLE
                view.findViewById<View>(R.id.update_progress_title).visibility = View.VISIBLE
                view.findViewById<View>(R.id.update_progress_text).visibility = View.VISIBLE
                view.findViewById<View>(R.id.update_confirm).visibility = View.GONE
                view.findViewById<View>(R.id.update_cancel).visibility = View.GONE
            }
        }
        (view.findViewById<TextView>(R.id.update_cancel)).apply {
            text = getText(if (forceUpdate) R.string.update_exit else R.string.update_later)
            setOnClickListener {
                // exitProcess ends the process, so in forced mode the cancel callback and dismiss
                // below are never reached.
                if (forceUpdate) {
                    exitProcess(0)
                }
                cancelCallback?.invoke()
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.update_description).apply {
            movementMethod = ScrollingMovementMethod()
            text = updateInfo?.content
        }
        // The icon is set only when the utility returns one; otherwise the layout's default image
        // stays.
        com.blankj.utilcode.util.AppUtils.getAppIcon()?.let {
            view.findViewById<ImageView>(R.id.update_app_icon).setImageDrawable(it)
        }
        // The progress widgets start hidden every time the view is created; only the confirm
        // handler shows them.
        with(view) {
            findViewById<View>(R.id.update_progress).visibility = View.GONE
            findViewById<View>(R.id.update_progress_title).visibility = View.GONE
            findViewById<View>(R.id.update_progress_text).visibility = View.GONE
        }
    }
}
