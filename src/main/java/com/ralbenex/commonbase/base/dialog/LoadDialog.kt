/*
 * Shows a loading spinner with an optional message, dim mask and delay. Every show request ends in
 * showLoading, which records the delay and mask. It updates the message if views exist, or else
 * parks it in the pending fields, and then shows the window unless the owner is finishing or the
 * dialog is already showing. On the first show, initViews applies the pending values and starts
 * the delayed fade-in or the dim. Dismissing, hide included, cancels a pending fade-in and clears
 * the cancel area.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fullstack.AnimalTranslator.R
import databinding.DialogLoadBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import loading.ILoadDialog

class LoadDialog(activity: Context) : BaseDBDialog<DialogLoadBinding>(activity), ILoadDialog {

    /**
     * Invoked by the dismiss listener from initViews, after the delay has been cancelled.
     */
    var dismissCallback: ((DialogInterface) -> Unit)? = null
    /**
     * Hold a message requested before onCreate; initViews applies pendingResId first and falls
     * back to pendingMessage.
     */
    var pendingResId: Int? = null
    var pendingMessage: String? = null
    var delayMillis: Long = 0L
        private set

    private var loadJob: Job? = null
    /**
     * activity 对应的context
     */
    private val activityContext: Context = activity

    /**
     * 是否显示遮罩
     */
    var showMask: Boolean = true

    /**
     * 遮罩透明度
     */
    var dimAmount: Float = 0.4f

    /**
     * 取消区域限制，为空时无取消区域限制
     */
    private var cancelArea: RectF? = null

    override fun setLoadCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
    }

    override fun showWithRes(
        msgRes: Int, showMask: Boolean, delay: Long
    ) {
        showLoading(
            resId = msgRes, str = null, isShowMask = showMask, delayTime = delay
        )
    }

    override fun showWithText(
        msgRes: String?, delay: Long
    ) {

        showLoading(
            resId = null, str = msgRes, isShowMask = this.showMask, delayTime = delay
        )
    }

    override fun showWithTextAndMask(
        msgRes: String?, showMask: Boolean, delay: Long
    ) {
        showLoading(
            resId = null, str = msgRes, isShowMask = showMask, delayTime = delay
        )
    }

    fun showDelayed() {
        // Cancelling the earlier job means only the latest delay applies.
        loadJob?.cancel()
        // The content stays at alpha 0 with no dim for delayMillis, then gets the dim and fades
        // in; ensureActive stops here if cancelDelay ran meanwhile.
        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            try {
                window?.apply {
                    setDimAmount(0f)
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                binding.root.alpha = 0f
                ensureActive()
                val delayTime = delayMillis
                delay(delayTime)
                ensureActive()
                updateDim()
                binding.root.animate()
                    .alpha(1f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Restores full opacity even when the fade-in job was cut short.
     */
    fun cancelDelay() {
        delayMillis = 0L
        loadJob?.cancel()
        binding.root.alpha = 1f
    }

    override fun showWithMask(
        showMask: Boolean, delay: Long
    ) {
        showWithTextAndMask(
            msgRes = null, showMask = showMask, delay = delay
        )
    }

    fun ensureTagView(): TextView {
        val view = binding
        if (view.loadTag.isVisible.not()) {
            view.loadTag.isVisible = true
        }
        return view.loadTag
    }

    fun hideTagView() {
        val view = binding
        if (view.loadTag.isVisible) {
            view.loadTag.isVisible = false
        }
    }

    /**
     * Example: showMask true with dimAmount 0.4, after showDelayed set the dim to 0, adds
     * FLAG_DIM_BEHIND and sets 0.4. With showMask false the flag is cleared, and a matching dim is
     * left alone.
     */
    fun updateDim() {
        val targetDim = if (showMask) dimAmount else 0f
        val currentDim = window?.attributes?.dimAmount
        if (currentDim != targetDim) {
            if (targetDim > 0f) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            window?.setDimAmount(targetDim)
        }
    }

    fun setMessageRes(msgRes: Int) {
        ensureTagView().setText(msgRes)
    }

    /**
     * A null message hides the tag view instead of showing empty text.
     */
    fun setMessageText(msgRes: String?) {
        if (msgRes == null) {
            hideTagView()
        } else {
            ensureTagView().text = msgRes
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_load
    }

    override fun show() {
        // Goes through showLoading with a null message and the current showMask.
        showWithText(null)
    }

    fun showLoading(
        resId: Int?, str: String?, isShowMask: Boolean, delayTime: Long
    ) {
        delayMillis = delayTime
        this.showMask = isShowMask
        // Before onCreate the views do not exist, so the message is parked and initViews handles
        // the delay.
        if (isCreated()) {
            if (resId != null) {
                setMessageRes(resId)
            } else {
                setMessageText(str)
            }
            binding.loadCancel.isVisible = cancelArea != null
            if (delayTime > 0L) {
                showDelayed()
            } else {
                binding.root.alpha = 1f
                updateDim()
            }
        } else {
            pendingResId = resId
            pendingMessage = str
        }
        if (ownerActivity != null && (ownerActivity!!.isFinishing || ownerActivity!!.isDestroyed)) return
        // A repeat call on an open dialog only refreshes its message, mask and delay.
        if (isShowing) return
        super.show()
    }

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        // let yields Unit, not null, so setMessageText runs only when no resource id is pending.
        pendingResId?.let {
            setMessageRes(it)
        } ?: setMessageText(pendingMessage)
        binding.loadProgress.indeterminateDrawable = SpinnerDrawable()
        binding.loadCancel.isVisible = cancelArea != null
        binding.loadCancel.setOnClickListener {
            cancel()
        }
        setOnDismissListener {
            cancelDelay()
            dismissCallback?.invoke(it)
        }

        if (delayMillis > 0L) {
            showDelayed()
        } else {
            updateDim()
        }
    }

    override fun dismiss() {
        super.dismiss()
        cancelArea = null
    }

    /**
     * Fully dismisses, so the dismiss listener and BaseDialog's callback unregistration also run.
     */
    override fun hide() {
        dismiss()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // rawX and rawY are screen coordinates, so cancelArea is in screen space; a hit clears the
        // area, cancels, and consumes the event.
        if (cancelArea != null && cancelArea?.contains(event.rawX, event.rawY) == true) {
            cancelArea = null
            cancel()
            return true
        }
        return super.onTouchEvent(event)
    }
}
