/*
 * Provides entry points for requesting runtime permissions from an activity or fragment, and all
 * of them lead into requestPermissionsWithRationale. The Boolean-callback helpers wrap the
 * callback in a PermissionsDialog listener. The media helpers first turn image, video and audio
 * flags into the permission names that fit the device's API level. requestPermissionsWithRationale
 * then takes one of three paths: a top dialog shown while the system request runs, a
 * PermissionRequest handed to the listener so it can show its own rationale, or a plain system
 * request. Instances only carry the activity, listener and permissions into PermissionRequest.
 */
package com.ralbenex.permissions

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 *@desc: 权限请求
 */
class PermissionRequest2(
    act: ComponentActivity,
    val listener: PermissionCallback,
    vararg var permission: String
) {
    /**
     * Held weakly so a pending rationale request does not keep a finished activity alive; whoever
     * reads it must handle a cleared reference.
     */
    val activityRef = WeakReference(act)

    companion object {

        /** =================================================== 权限请求 =================================================== */
        /**
         * 请求一批权限, 并在授权后执行回调
         * @param permission 需要请求的权限列表
         * @param callback 授权结果回调
         * @receiver ComponentActivity
         */
        fun ComponentActivity.requestPermissionsWithCallback(
            isDirectShowRationales: Boolean,
            vararg permission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {//实际回调处理
            // When nothing is missing, the callback gets true synchronously, and no listener or
            // system request is created.
            if (PermissionUtils.areAllGranted(this, *permission)) {
                callback(true)
            } else {
                // The PermissionsDialog listener is what eventually reports to callback.
                val listener = PermissionsDialog(this, arrayOf(*permission), callback)
                requestPermissionsWithListener(isDirectShowRationales, *permission, listener = listener)
            }
        }

        /**
         * 获取一批权限, 并在请求结束后执行回调(已请求的权限不会再请求)
         * @param permission 需要请求的权限列表
         * @param callback 授权结果回调
         */
        fun Fragment.requestPermissionsFromFragment(
            isDirectShowRationales: Boolean,
            vararg permission: String,
            callback: (Boolean) -> Unit
        ) {
            // A detached fragment, or one hosted by something other than a ComponentActivity, gets
            // false at once and no request is made.
            val act = activity as? ComponentActivity
            if (act == null) {
                callback(false)
                return
            }
            act.requestPermissionsWithCallback(isDirectShowRationales, *permission, callback = callback)
        }

        /**
         * 获取相机权限
         * @param otherPermission 其它权限
         * @param callback 授权结果回调
         */
        fun ComponentActivity.requestWithCamera(
            isDirectShowRationales: Boolean,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            // CAMERA always comes first, followed by the extra permissions in the caller's order.
            requestPermissionsWithCallback(
                isDirectShowRationales,
                android.Manifest.permission.CAMERA,
                *otherPermission
            ) {
                callback(it)
            }
        }

        /**
         * 申请图片权限
         * @param otherPermission 其它权限
         * @param callback 授权结果回调
         */
        fun ComponentActivity.requestImages(
            isDirectShowRationales: Boolean,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            // Only the image flag is set, so API 33 and up asks for READ_MEDIA_IMAGES, and older
            // versions ask for the legacy storage permissions, plus any extras in both cases.
            requestMediaPermissions(
                true, false, false, isDirectShowRationales, *otherPermission, callback = callback
            )
        }

        /**
         * 申请图片权限
         * @param otherPermission 其它权限
         * @param callback 授权结果回调
         */
        fun Fragment.requestImagesFromFragment(
            isDirectShowRationales: Boolean,
            vararg otherPermission: String,
            callback: (isGranted: Boolean) -> Unit
        ) {
            val act = activity as? ComponentActivity
            if (act == null) {
                callback(false)
                return
            }
            act.requestMediaPermissions(
                true, false, false, isDirectShowRationales, *otherPermission, callback = callback
            )
        }

        /**
         * 请求媒体权限
         * @param requestImage 是否请求图片权限
         * @param requestVideo 是否请求视频权限
         * @param requestAudio 是否请求音频权限
         * @param otherPermission 其他的权限列表
         * @param callback 授权结果回调
         * @receiver ComponentActivity
         */
        fun ComponentActivity.requestMediaPermissions(
            requestImage: Boolean,// 是否请求图片权限
            requestVideo: Boolean,// 是否请求视频权限
            requestAudio: Boolean,// 是否请求音频权限
            isDirectShowRationales: Boolean = false,
            vararg otherPermission: String,// 其它权限
            callback: (isGranted: Boolean) -> Unit
        ) {
            // 不请求任何媒体权限时直接视为已授权
            if (!requestImage && !requestVideo && !requestAudio) {
                // With all three flags false, the extra permissions are not requested either; the
                // callback simply gets true.
                callback(true)
                return
            }
            // From API 33, each flag maps to its own READ_MEDIA permission: image plus audio with
            // CAMERA as an extra gives [READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, CAMERA].
            if (Build.VERSION.SDK_INT >= 33) {
                val list = ArrayList<String>()
                if (requestImage) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
                if (requestVideo) {
                    list.add(Manifest.permission.READ_MEDIA_VIDEO)
                }
                if (requestAudio) {
                    list.add(Manifest.permission.READ_MEDIA_AUDIO)
                }
                if (otherPermission.isNotEmpty()) {
                    list.addAll(otherPermission)
                }
                requestPermissionsWithCallback(isDirectShowRationales, *list.toTypedArray()) {
                    callback(it)
                }
            } else {
                // Below API 33, the flags only decide whether anything is requested, not which
                // permissions. API 29 to 32 asks for READ_EXTERNAL_STORAGE alone, and API 28 and
                // lower also asks for WRITE_EXTERNAL_STORAGE.
                var permission = if (Build.VERSION.SDK_INT > 28) {
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                if (otherPermission.isEmpty()) {
                    requestPermissionsWithCallback(isDirectShowRationales, *permission) {
                        callback(it)
                    }
                } else {
                    // Concatenation keeps the storage permissions ahead of the extras, e.g.
                    // [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA] on API 28.
                    permission = permission + otherPermission
                    requestPermissionsWithCallback(isDirectShowRationales, *permission) {
                        callback(it)
                    }
                }
            }
        }

        /**
         * 请求一批权限, 并根据结果执行symbol回调
         * @param permission 需要请求的权限列表
         * @param listener 请求结果回调
         */
        fun ComponentActivity.requestPermissionsWithListener(
            isDirectShowRationales: Boolean,
            vararg permission: String, listener: PermissionCallback
        ) {
            // isDirectShowRationales forces the rationale flag to true; otherwise it follows
            // PermissionUtils.shouldShowRationale for these permissions.
            val shouldRationale = isDirectShowRationales || PermissionUtils.shouldShowRationale(
                this, *permission
            )
            requestPermissionsWithRationale(shouldRationale, *permission, listener = listener)
        }

        /**
         * 权限被拒绝时, 是否自定义显示拒绝视图
         *
         * @param shouldShowRequestPermissionRationale 权限被拒绝时, 是否自定引导授权
         * @param permission 需要请求的权限列表
         * @param listener 请求结果回调
         */
        fun ComponentActivity.requestPermissionsWithRationale(
            shouldShowRequestPermissionRationale: Boolean, vararg permission: String,
            listener: PermissionCallback
        ) {
            // When all permissions are already granted, onGranted runs at once, and no dialog or
            // system request follows.
            if (PermissionUtils.areAllGranted(this, *permission)) {
                listener.onGranted()
                return
            }

            // When the global top-dialog switch is on, this branch runs whatever the rationale
            // flag says. The dialog is scheduled after PermissionConfig.dialogDelay, the system
            // request starts, and the dialog is dismissed before the result is dispatched.
            if (PermissionConfig.topDialogEnabled) {
                val dialog = PermissionTopDialog(this, *permission)
                dialog.showAfterDelay(PermissionConfig.dialogDelay)
                PermissionUtils.requestIfNeeded(this, *permission) {
                    dialog.dismiss()
                    handleResult(it, this, listener, *permission)
                }
                return
            }

            // The listener receives a PermissionRequest wrapping this instance and decides itself
            // whether to go on; no request is made here.
            if (shouldShowRequestPermissionRationale) {
                val request = PermissionRequest2(this, listener, *permission)
                val permissionRequest = PermissionRequest(request)
                listener.onRequestReady(permissionRequest)
                return
            }
            // Plain path: the system request runs with no UI of its own, and its result goes
            // straight to handleResult.
            PermissionUtils.requestIfNeeded(this, *permission) {
                handleResult(it, this, listener, *permission)
            }
        }

        /** =================================================== 直接调用 =================================================== */
        fun request(fragment: Fragment, isDirectShowRationales: Boolean, vararg permission: String, callback: (Boolean) -> Unit) {
            // The fragment variant takes a Boolean callback. The activity variant below takes a
            // PermissionCallback and starts at requestPermissionsWithListener, whose path still
            // checks for already-granted permissions.
            fragment.requestPermissionsFromFragment(isDirectShowRationales, *permission, callback = callback)
        }

        fun request(activity: ComponentActivity, isDirectShowRationales: Boolean, vararg permission: String, callback: PermissionCallback) {
            activity.requestPermissionsWithListener(isDirectShowRationales, *permission, listener = callback)
        }

        fun requestGallery(activity: ComponentActivity, isDirectShowRationales: Boolean, otherPermission: Array<String>, callback: (Boolean) -> Unit) {
            // The extra permissions arrive as an array and are spread into the vararg.
            activity.requestImages(isDirectShowRationales, *otherPermission, callback = callback)
        }

        fun requestCamera(activity: ComponentActivity, isDirectShowRationales: Boolean, otherPermission: Array<String>, callback: (Boolean) -> Unit) {
            activity.requestWithCamera(isDirectShowRationales, *otherPermission, callback = callback)
        }

        // The caller may pick any mix of media flags; with all three false, the callback gets true
        // without a request.
        fun requestVideosLegacyForRecord(
            activity: ComponentActivity, isDirectShowRationales: Boolean, requestImage: Boolean, requestVideo: Boolean,
            requestAudio: Boolean, otherPermission: Array<String>, callback: (Boolean) -> Unit
        ) {
            activity.requestMediaPermissions(requestImage, requestVideo, requestAudio, isDirectShowRationales, *otherPermission, callback = callback)
        }
    }
}
