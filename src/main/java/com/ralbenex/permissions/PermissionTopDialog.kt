/*
 * Shows a non-cancelable rationale dialog at the top of the screen for the given permissions.
 * onCreate removes the title and background and sets top gravity before bindViews inflates the
 * layout, sizes the window and fills in the text and optional colours from PermissionConfig.
 * showAfterDelay schedules show() on the dialog's lifecycleScope and keeps at most one schedule
 * pending, and dismiss cancels a schedule that is still waiting.
 */
package com.ralbenex.permissions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class PermissionTopDialog(
    private val activity: Activity,
    private vararg val permissions: String
) : ComponentDialog(activity) {
    private val rationale by lazy { PermissionConfig(context, *permissions) }
    private var showJob: Job? = null
    private lateinit var contentView: TextView
    private lateinit var titleView: TextView

    override fun dismiss() {
        // Cancel first so a queued show does not reopen the dialog after it is dismissed.
        if (showJob?.isActive == true) showJob?.cancel()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            // Window features must be requested before setContentView, which bindViews calls next.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.TOP)
        }
        bindViews()

    }

    private fun bindViews() = with(PermissionConfig) {
        setContentView(rationaleLayoutId)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.let {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            // Width is 95% of the display, e.g. 1080 px gives 1026 px; height follows the content.
            it.setLayout((dm.widthPixels * 0.95f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }


        contentView = findViewById(R.id.tv_permission_content)
        titleView = findViewById(R.id.tv_permission_title)
        // Zero means not configured and keeps the layout's own colours.
        if (dialogTheme != 0) {
            findViewById<CardView>(R.id.card_permission).setCardBackgroundColor(dialogTheme)
        }
        if (dialogStyle != 0) {
            contentView.setTextColor(dialogStyle)
            titleView.setTextColor(dialogStyle)
        }
        titleView.setText(settingsTitleId)
        contentView.text = rationale.buildRationale()
    }

        /**
         * 延迟显示dialog,防止多次触发
         */
        fun showAfterDelay(delay: Long) {
            // Replacing the job means repeated calls show only once, e.g. calls at 0 and 100 ms
            // with a 500 ms delay show at 600 ms.
            if (showJob?.isActive == true) showJob?.cancel()
            showJob = lifecycleScope.launch(Dispatchers.Main) {
                try {
                    delay(delay)
                    // Throws if the job was cancelled while the delay resumed, so show() is
                    // skipped; the catch only logs it.
                    ensureActive()

                    show()
                } catch (e: CancellationException) {
                    e.printStackTrace()
                }
            }
        }
}
