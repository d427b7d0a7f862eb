/*
 * Suspends until the login activity returns its result code, and also offers a direct way to open
 * the login screen.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The coroutine resumes with the resultCode when the registered callback fires. If obtaining the
 * launcher throws, the coroutine resumes with that exception instead.
 */
suspend fun awaitLogin(context:Context,lifecycleOwner: LifecycleOwner,activityResultRegistry: ActivityResultRegistry): Int {
    return suspendCancellableCoroutine { cont ->
        try {
            Login.getInstance().getLoginActivityResultLauncher(
                context,lifecycleOwner,activityResultRegistry,
                object :ActivityResultCallback<ActivityResult>{
                    override fun onActivityResult(result: ActivityResult) {
                        cont.resume(result!!.resultCode)
                    }
                }
            )
        }catch (e:Exception){
            cont.resumeWithException(e)
        }
    }
}
fun Activity.startLoginActivity(){
    startActivity(Login.getInstance().createLoginIntent(this))
}
