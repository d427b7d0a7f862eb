/*
 * Holds lists of Android runtime permission names for storage and camera access, choosing the
 * storage entries from the running SDK level when the instance is created.
 */
package com.ralbenex.batterymanager.utils

import android.Manifest
import android.os.Build

class PermissionsUtil {
    val TAG = "PermissionsUtil"
    val pendingPermissions: MutableList<String> = ArrayList()
    val storagePermissions:List<String> =
        when {
            // API 33 and up asks for image media access, API 29 to 32 for read access only, and 28
            // and below for both read and write storage.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                listOf(Manifest.permission.READ_MEDIA_IMAGES)
            }
            Build.VERSION.SDK_INT> Build.VERSION_CODES.P -> {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            else -> {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    /**
     * Same SDK split as storagePermissions, with CAMERA appended in each case.
     */
    val storageAndCameraPermissions:List<String> =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
            }
            Build.VERSION.SDK_INT> Build.VERSION_CODES.P -> {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
            }
            else -> {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
            }
        }
    val cameraPermissions:List<String> = listOf( Manifest.permission.CAMERA)
}
