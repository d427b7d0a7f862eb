package com.ralbenex.accountservices.manager

import android.view.View

/**
 * Hooks into the one-click login page (AccountHost): every member has a default, so
 * `object : AccountDelegate {}` takes the page as it is.
 */
interface AccountDelegate {
    fun onPageCreated(root: View) {}

    fun onPageClosed() {}
}
