/*
 * Holds one lazily created, process-wide AccountSettings that builds an Intent for the settings
 * activity class configured in AccountConfig's settingsConfig.
 */
package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.ralbenex.accountservices.AccountConfig

class AccountSettings {

    fun createIntent(context: Context): Intent {
        val cls = AccountConfig.getInstance().settingsConfig.userSettingActivity
        // Throws when no settings activity class has been configured, so that configuration must
        // be done before the first call.
        if (cls == null) throw NullPointerException("SettingActivity is null, please set SettingActivity first ")
        return Intent(context, cls)
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AccountSettings? = null

        /**
         * Double-checked locking: the volatile field makes the unlocked check cheap, and the
         * second check stops two threads from both constructing an instance.
         */
        fun getInstance(): AccountSettings {
            if (instance == null) {
                synchronized(AccountSettings::class.java) {
                    if (instance == null) {
                        instance = AccountSettings()
                    }
                }
            }
            return instance!!
        }
    }

}
