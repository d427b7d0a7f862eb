/*
 * Two-button dialog that implements PermissionCallback and turns a permission flow into one
 * Boolean passed to resultCallback. showRationale and showDenied set granted before showing, and
 * granted decides the confirm label and action: true opens app settings through
 * PermissionUtils.launchRequest, false resumes a pending request handle or starts
 * PermissionRequest2.request with this dialog as listener. The negative button reports false, and
 * onGranted reports true without showing anything.
 */
package com.ralbenex.permissions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog

class PermissionsDialog(
    context: Activity,
    private val permissions: Array<String>,
    resultCallback: (Boolean) -> Unit
) : ComponentDialog(context), PermissionCallback, View.OnClickListener {

    private val rationale by lazy { PermissionConfig(context, *permissions) }
    /**
     * Every result passes through here, so the dialog closes whenever an outcome is reported.
     */
    private val callback: (Boolean) -> Unit = {
        resultCallback.invoke(it)
        if (isShowing) dismiss()
    }
    /**
     * Set by showRationale and showDenied; selects the confirm label and whether a positive click
     * opens settings or requests again.
     */
    private var granted = false
    /**
     * Saved by onRequestReady and resumed on a positive click while granted is false.
     */
    private var pendingRequest: PermissionRequestHandle? = null
    private lateinit var cancelButton: TextView
    private lateinit var confirmButton: TextView
    private lateinit var contentView: TextView
    private lateinit var titleView: TextView

    init {
        // Later cast to ComponentActivity; any other activity makes the settings and fallback
        // paths report false.
        ownerActivity = context
        bindViews()
    }

    override fun onGranted() {
        callback(true)
    }

    override fun showRationale() {
        granted = true
        show()
    }

    override fun onRequestReady(request: PermissionRequestHandle) {
        pendingRequest = request
        show()
    }

    override fun showDenied() {
        granted = false
        show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_permission_negative -> callback(false)
            R.id.btn_permission_positive -> when (granted) {
                true -> requestFromActivity()
                else -> requestOrFallback()
            }
        }
        // Closes on every click; the later result's dismiss is guarded by isShowing.
        dismiss()
    }

    override fun show() {
        // Refresh the label, since granted may have changed since the views were bound.
        updateConfirmText()
        super.show()
    }

    private fun bindViews() {
        with(PermissionConfig) {
            setContentView(topLayoutId)
            setCanceledOnTouchOutside(false)
            cancelButton = findViewById(R.id.btn_permission_negative)
            confirmButton = findViewById(R.id.btn_permission_positive)
            contentView = findViewById(R.id.tv_permission_content)
            titleView = findViewById(R.id.tv_permission_title)
            setCancelable(false)
            updateConfirmText()
            titleView.setText(settingsTitleId)
            cancelButton.setText(cancelButtonId)
            confirmButton.setText(rationaleTitleId)
            contentView.text = rationale.buildRationale()
            cancelButton.setOnClickListener(this@PermissionsDialog)
            confirmButton.setOnClickListener(this@PermissionsDialog)
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6.0f,
                context.resources.displayMetrics
            )
            // The eight values are the x and y radii of the four corners, all 6 dp.
            val floatArray = FloatArray(8).apply {
                for (i in 0 until 8) this[i] = radius
            }
            window?.apply {
                val drawable = ShapeDrawable(RoundRectShape(floatArray, null, null))
                drawable.setTint(Color.WHITE)
                setBackgroundDrawable(drawable)
            }
            ownerActivity ?: return
        }
    }

    private fun updateConfirmText() {
        val text =
            if (granted) PermissionConfig.confirmButtonId else PermissionConfig.rationaleTitleId
        confirmButton.setText(text)
    }

    private fun requestFromActivity() {
        val activity = ownerActivity as? ComponentActivity
        if (activity == null) {
            callback(false)
            return
        }
        PermissionUtils.launchRequest(activity, *permissions) {
            if (it) callback(true) else callback(false)
        }
    }

    private fun requestOrFallback() {
        // A pending handle's proceed takes over; otherwise a new request is started with this
        // dialog as its callback.
        pendingRequest?.run { proceed() } ?: run {
            val activity = ownerActivity as? ComponentActivity
            if (activity == null) {
                callback(false)
                return
            }
            PermissionRequest2.request(activity, false, *permissions, callback = this)
        }
    }
}
