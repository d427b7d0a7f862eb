/*
 * Holds two optional Activity classes, one for login and one for phone binding, and both start as
 * null. The setters return this, so calls chain, as in
 * setLoginActivity(A::class.java).setBindPhoneActivity(B::class.java). They accept only non-null
 * classes, so once a value is set it cannot be cleared back to null.
 */
package com.ralbenex.accountservices

import android.app.Activity

class LoginActivities {
    private var loginActivity: Class<out Activity>? = null
    private var bindPhoneActivity: Class<out Activity>? = null
    fun getLoginActivity(): Class<out Activity>? {
        return loginActivity
    }

    fun getBindPhoneActivity(): Class<out Activity>? {
        return bindPhoneActivity
    }

    fun setLoginActivity(loginActivity: Class<out Activity>): LoginActivities {
        this.loginActivity = loginActivity
        return this
    }

    fun setBindPhoneActivity(bindPhoneActivity: Class<out Activity>): LoginActivities {
        this.bindPhoneActivity = bindPhoneActivity
        return this
    }

}
