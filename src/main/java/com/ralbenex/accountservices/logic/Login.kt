/*
 * Opens the login screen through the Activity Result API and cleans up the registration
 * afterwards. Login is a process-wide singleton. getLoginActivityResultLauncher registers a
 * launcher and launches the intent from createLoginIntent at once. It unregisters the launcher
 * when the result arrives or when the optional lifecycle owner is destroyed, whichever comes
 * first. createLoginIntent takes the activity class from AccountConfig's analytics config.
 */
package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.accountservices.AccountConfig

/**
 * 登录
 */
class Login {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: Login? = null

        fun getInstance(): Login {
            if (INSTANCE == null) {
                synchronized(Login::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Login()
                    }
                }
            }
            return INSTANCE!!
        }

    }

    /**
     * 登录
     *1. 传入LifeCycleOwner(activity或者fragment) 再登陆结束后自动反注册监听事件, 降低忘记反注册的的风险
     *2. 如果传入的LifeCycleOwner为null, 需要在适当的时机手动调用反注册:
     *val registry : ActivityResultRegistry
     *registry.onDestroy()
     *或者
     *val launcher : ActivityResultLauncher
     *launcher.unregister()
     */
    fun getLoginActivityResultLauncher(
        context: Context,
        activityResultOwner: LifecycleOwner?,
        activityResultRegistry: ActivityResultRegistry,
        activityResultCallback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent> {
        var activityResult: ActivityResultLauncher<Intent>? = null
        // Set once the result callback has unregistered, so a later onDestroy skips a second
        // unregister.
        var isUnregister = false

        activityResultOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (!isUnregister)
                    activityResult?.unregister()
                // Removing itself means this observer runs at most once for the owner.
                owner.lifecycle.removeObserver(this)
            }
        })
        return activityResultRegistry.register(
                "activity_rq#login",
                ActivityResultContracts.StartActivityForResult()
            ) {
                activityResultCallback.onActivityResult(it)
                activityResult?.unregister()
                activityResult = null
                isUnregister = true
            }.apply {
                // Stored before launch so the result callback can reach the launcher and
                // unregister it.
                activityResult = this
                launch(createLoginIntent(context))
            }
    }


    fun createLoginIntent(context: Context): Intent {
        val loginAct = AccountConfig.getInstance().analyticsConfig.getLoginActivity()
        loginAct?.let {
            return Intent(context, loginAct)
        }
        // Reached only when no login activity is configured; the caller gets a
        // NullPointerException.
        throw NullPointerException("LoginActivity is null, please set LoginActivity in Login ")
    }

}
