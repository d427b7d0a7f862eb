/*
 * Checks and requests runtime permissions through ActivityResultRegistry launchers created on
 * demand. areAllGranted skips permissions whose minimum SDK in sdkVersionMap is above the running
 * one and checks the rest; requestIfNeeded reports true at once when that passes and otherwise
 * asks the system for the applicable permissions only. launchRequest opens the app settings screen
 * and rechecks on return. Both request paths use a ResultLauncher, which must be registered before
 * launch and unregisters itself once its first result arrives.
 */
package com.ralbenex.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.ArrayMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import java.util.UUID

internal object PermissionUtils {
    /**
     * Minimum SDK level per permission; unlisted permissions apply on every SDK.
     */
    private val sdkVersionMap = ArrayMap<String, Int>(13).apply {
        put("com.android.voicemail.permission.ADD_VOICEMAIL", 14)
        put("android.permission.READ_CALL_LOG", 16)
        put("android.permission.READ_EXTERNAL_STORAGE", 16)
        put("android.permission.WRITE_CALL_LOG", 16)
        put("android.permission.BODY_SENSORS", 20)
        put("android.permission.SYSTEM_ALERT_WINDOW", 23)
        put("android.permission.WRITE_SETTINGS", 23)
        put("android.permission.READ_PHONE_NUMBERS", 26)
        put("android.permission.ANSWER_PHONE_CALLS", 26)
        put("android.permission.ACCEPT_HANDOVER", 28)
        put("android.permission.ACCESS_MEDIA_LOCATION", 29)
        put("android.permission.ACCESS_BACKGROUND_LOCATION", 29)
        put("android.permission.READ_MEDIA_IMAGES", 33)
        put("android.permission.READ_MEDIA_VIDEO", 33)
    }

    /**
     * 引导用户前往App 系统设置页面，并重新检查权限是否都已授予
     * @param activity ComponentActivity
     * @param permissions Array<out String>
     * @param callback Function1<Boolean, Unit>
     */
    fun launchRequest(activity: ComponentActivity, vararg permissions: String, callback: (Boolean) -> Unit) {
        // The settings screen's own result is ignored; the callback rechecks all permissions on
        // return.
        val launcher = ResultLauncher(AppSettingsContract())
        // register must run before launch, because launch forwards to the lateinit delegate that
        // register sets.
        launcher.register(activity.activityResultRegistry) {
            callback.invoke(
                areAllGranted(
                    activity,
                    *permissions
                )
            )
        }
        launcher.launch(Unit)
    }

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return try {
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        } catch (e: RuntimeException) {
            false
        }
    }

    fun areAllGranted(context: Context, vararg permissions: String): Boolean {
        permissions.forEach {
            // Non-applicable permissions are skipped, e.g. READ_MEDIA_IMAGES on SDK 30 never
            // blocks; an empty list yields true.
            if (isApplicable(it) && !isPermissionGranted(context, it)) return false
        }
        return true
    }

    private fun isApplicable(permission: String): Boolean {
        val version = sdkVersionMap[permission]
        return version == null || Build.VERSION.SDK_INT >= version
    }

    fun requestIfNeeded(
        activity: ComponentActivity,
        vararg permissions: String,
        callback: (Boolean) -> Unit
    ) {
        if (areAllGranted(
                activity,
                *permissions
            )
        ) {
            callback(true)
        } else {
            val launcher = ResultLauncher(ActivityResultContracts.RequestMultiplePermissions())
            launcher.register(activity.activityResultRegistry) {
                callback.invoke(
                    it.isNotEmpty() && it.values.all { s -> s }
                )
            }
            // The filtered array holds at least one permission, since areAllGranted failed only on
            // an applicable, ungranted one.
            launcher.launch(permissions.filter { isApplicable(it) }.toTypedArray())
        }
    }

    /**
     * 检查权限是否需要向用户解释。
     *
     * @return Boolean 如果有任何一个权限需要向用户解释，则返回 true；否则返回 false。
     *
     * 返回值意义：
     * - 当用户拒绝权限请求时，如果下次应用想再次请求此权限，应该向用户解释为什么需要这个权限。
     * - 此方法返回 true 表示应该显示一个界面向用户解释权限的必要性。
     * - 如果此方法返回 false，则可能是因为用户先前拒绝了权限但选择了“不再询问”，或者权限是第一次被请求。
     */
    fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean {
        if (permissions.isEmpty()) {
            return false
        }
        permissions.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                return true
            }
        }
        return false
    }


    /**
     * One-shot launcher that registers on demand with any ActivityResultRegistry and removes
     * itself after delivering its first result.
     */
    class ResultLauncher<T, O>(
        private val contract: ActivityResultContract<T, O>,
    ) :
        ActivityResultLauncher<T>() {
        private lateinit var delegate: ActivityResultLauncher<T>

        override fun launch(input: T) {
            delegate.launch(input)
        }

        override fun launch(input: T, options: ActivityOptionsCompat?) {
            delegate.launch(input, options)
        }

        override fun unregister() {
            delegate.unregister()
        }

        override fun getContract(): ActivityResultContract<T, *> {
            return contract
        }


        fun register(
            registry: ActivityResultRegistry,
            callback: ActivityResultCallback<O>
        ) {
            // A random key gives each launcher its own registry slot, so concurrent requests don't
            // collide.
            val key = UUID.randomUUID().toString()
            registerWithKey(key, registry, callback)
        }

        fun registerWithKey(
            key: String,
            registry: ActivityResultRegistry,
            callback: ActivityResultCallback<O>
        ) {
            delegate = registry.register(key, contract) {
                callback.onActivityResult(it)
                // This register overload has no lifecycle owner, so unregistering here after the
                // callback frees the key.
                unregister()
            }
        }
    }
}
