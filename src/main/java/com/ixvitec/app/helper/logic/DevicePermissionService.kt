/*
 * Checks and requests the camera, microphone and storage runtime permissions through a shared
 * singleton. Each request method calls back with true at once when the permission is already
 * granted. Otherwise it asks the AActivity with a fixed request code. When the answer arrives, it
 * rechecks the state with the matching check method and ignores the result values passed to it.
 * The callback may therefore run either synchronously or later, after the user responds.
 */
package com.ixvitec.app.helper.logic

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.ixvitec.app.helper.ui.navigation.AActivity

class DevicePermissionService private constructor() {
    companion object {
        val singleton = DevicePermissionService()

        /**
         * The three request types use distinct codes, 1 to 3.
         */
        val REQUEST_CODE_PERMISSION_CAMERA = 1
        val REQUEST_CODE_PERMISSION_MIC = 2
        val REQUEST_CODE_PERMISSION_STORAGE = 3
    }

    //region Camera Permission

    fun requestCameraPermission(activity: AActivity, callback: (allowed: Boolean) -> Unit) {
        if (checkPermissionCamera(activity)) callback(true)
        else activity.requestPermissionWithResult(
            REQUEST_CODE_PERMISSION_CAMERA,
            arrayOf(Manifest.permission.CAMERA)
        ) { _, _ ->
            callback(checkPermissionCamera(activity))
        }
    }

    fun checkPermissionCamera(activity: Activity): Boolean {
        return activity.checkSelfPermission(
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    //endregion

    //region Microphone Permission

    fun requestMicPermission(activity: AActivity, callback: (allowed: Boolean) -> Unit) {
        if (checkPermissionMic(activity)) callback(true)
        else activity.requestPermissionWithResult(
            REQUEST_CODE_PERMISSION_MIC,
            arrayOf(Manifest.permission.RECORD_AUDIO)
        ) { _, _ ->
            callback(checkPermissionMic(activity))
        }
    }

    fun checkPermissionMic(activity: Activity): Boolean {
        return activity.checkSelfPermission(
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    //endregion

    //region Storage Permission

    fun requestStoragePermission(activity: AActivity, callback: (allowed: Boolean) -> Unit) {
        // Write and read storage are requested together under one code.
        if (checkPermissionStorage(activity)) callback(true)
        else activity.requestPermissionWithResult(
            REQUEST_CODE_PERMISSION_STORAGE, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) { _, _ -> callback(checkPermissionStorage(activity)) }
    }

    /**
     * Storage counts as granted only when both permissions are granted. If only read is granted,
     * the result is false.
     */
    fun checkPermissionStorage(activity: Activity): Boolean {
        return activity.checkSelfPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && activity.checkSelfPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    //endregion
}
