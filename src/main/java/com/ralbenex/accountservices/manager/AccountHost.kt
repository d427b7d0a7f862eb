/*
 * Declares a host contract that passes login, logout and activity results to callbacks, with
 * attach, detach and release around an activity.
 */
package com.ralbenex.accountservices.manager

import android.app.Activity
import android.content.Intent

interface AccountHost {

    fun setLoginListener(listener: (Int, LoginResult) -> Unit)

    fun setLogoutListener(listener: (Int, LoginResult) -> Unit)

    fun attach(activity: Activity)

    fun detach()

    fun addResultListener(listener: (Int, Int, Intent?) -> Unit)

    fun release()
}
