/*
 * Holds the optional user-settings Activity class, which is null until the chaining setter stores
 * a non-null class.
 */
package com.ralbenex.accountservices

import android.app.Activity

class UserSettingConfig {
    var userSettingActivity: Class<out Activity>? = null
        private set

    fun setUserSettingActivity(userSettingActivity: Class<out Activity>): UserSettingConfig {
        this.userSettingActivity = userSettingActivity
        return this
    }

}
