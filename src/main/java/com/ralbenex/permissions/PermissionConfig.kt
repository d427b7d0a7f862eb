/*
 * Builds a numbered text list of the requested permissions that are still missing, and holds
 * shared settings that the dialog and request code read. Labels come from a global map of
 * permission name to string resource id. The companion's init block fills this map, and
 * putPermissionLabel can extend it before buildRationale runs. Permissions with no entry are left
 * out of the text. The companion values are mutable globals shared by every instance, so a change
 * applies to all later requests.
 */
package com.ralbenex.permissions

import android.Manifest
import android.content.Context
import android.os.Build

/**
 * 顶层提示视图配置
 */
class PermissionConfig(private val context: Context, private vararg val permissions: String) {
    /**
     * 获取权限説明
     */
    fun buildRationale(): String {
        // Numbering counts only lines actually written, so skipped permissions leave no gaps: with
        // CAMERA granted and RECORD_AUDIO missing, the result is "1.<microphone label>\n".
        var index = 1
        val builder = StringBuilder()
        val needWrite = permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
        val readGranted = hasAllPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        for (i in permissions.indices) {
            if (hasAllPermissions(permissions[i])) {
                continue
            }
            // WRITE_EXTERNAL_STORAGE is skipped when READ_EXTERNAL_STORAGE is also in the list and
            // not yet granted, so only the read entry is shown then.
            if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE &&
                needWrite && !readGranted
            ) {
                continue
            }
            // A permission with no label drops out without using up a number.
            val label = getPermissionLabel(permissions[i]) ?: continue
            builder.append(index).append(".").append(label).append("\n")
            index++
        }
        // Empty when every permission is granted or has no label.
        return builder.toString()
    }

    /**
     * 获取权限名
     */
    private fun getPermissionLabel(permission: String): String? {
        val resId = permissionLabels[permission] ?: return null
        // A zero or negative id counts as no label and is never passed to getString.
        if (resId <= 0) {
            return null
        }
        return context.getString(resId)
    }

    /**
     * 是否已经授权
     */
    private fun hasAllPermissions(vararg permission: String) = PermissionUtils
        .areAllGranted(context, *permission)

    companion object {
        val permissionLabels = HashMap<String, Int>()

        /**
         * 顶部提示视图
         */
        var topDialogEnabled = true
        var topLayoutId = R.layout.permission_dialog

        /**
         * 权限提示视图
         */
        var rationaleLayoutId = R.layout.permission_top_dialog
        // Milliseconds passed to PermissionTopDialog.showAfterDelay before the top dialog appears.
        var dialogDelay: Long = 250

        /**
         * 对话框主题
         */
        var dialogTheme = 0

        /**
         * 对话框样式
         */
        var dialogStyle = 0

        /**
         * 对话框标题
         */
        var settingsTitleId = R.string.permission_settings_title
        var rationaleTitleId = R.string.permission_confirm
        var cancelButtonId = R.string.permission_cancel
        var confirmButtonId = R.string.permission_go_settings

        init {
            putPermissionLabel(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_label_read_storage)
            putPermissionLabel(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_label_write_storage)
            putPermissionLabel(Manifest.permission.CAMERA, R.string.permission_label_camera)
            putPermissionLabel(Manifest.permission.READ_PHONE_STATE, R.string.permission_label_phone)
            putPermissionLabel(Manifest.permission.RECORD_AUDIO, R.string.permission_label_microphone)
            // Media and notification permissions exist only from API 33, so their labels are
            // registered only there.
            if (Build.VERSION.SDK_INT >= 33) {
                putPermissionLabel(Manifest.permission.READ_MEDIA_IMAGES, R.string.permission_label_photos)
                putPermissionLabel(Manifest.permission.READ_MEDIA_VIDEO, R.string.permission_label_videos)
                putPermissionLabel(Manifest.permission.READ_MEDIA_AUDIO, R.string.permission_label_audio_files)
                putPermissionLabel(Manifest.permission.POST_NOTIFICATIONS, R.string.permission_label_notifications)
            }
        }

        /**
         * 添加权限对应名字
         */
        fun putPermissionLabel(permission: String, resId: Int) {
            // A later call for the same permission replaces the earlier id.
            permissionLabels[permission] = resId
        }
    }
}
