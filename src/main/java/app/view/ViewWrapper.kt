package app.view

import android.view.View

/**
 * 视图包装
 */
class ViewWrapper(private val view: View) : ViewAttachable
