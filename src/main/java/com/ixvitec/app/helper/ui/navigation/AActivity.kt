package com.ixvitec.app.helper.ui.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

abstract class AActivity : AppCompatActivity() {

    companion object {

        /**
         * Request codes of the activities started for a result. There is one listener per
         * request code, so registering a code again replaces its earlier callback.
         */
        val REQUEST_CODE_IMAGE_CAMERA = 1001
        val REQUEST_CODE_IMAGE_GALLERY = 1002

        val REQUEST_CODE_QR = 1003
        val REQUEST_CODE_BARCODE = 1004

    }

    /**
     * Keyed by request code. Entries are not removed here, so a listener stays until it is
     * replaced.
     */
    var activityResultListeners = mutableMapOf<Int, (Int, Intent?) -> Unit>()
    var permissionsResultListeners = mutableMapOf<Int, (Array<out String>, IntArray) -> Unit>()

    /*
     * Set when an activity result or permission result reaches a registered listener.
     */
    protected var comingBackFromResultPopup = false

    var isInBackground = false
        private set

    //Lifecycle

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so a pause followed directly by a resume clears it too.
        isInBackground = false
    }

    override fun onPause() {
        super.onPause()
        isInBackground = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no registered listener only reaches super. The flag is set before the
        // callback runs, so the callback sees it as true.
        activityResultListeners[requestCode]?.let {
            comingBackFromResultPopup = true
            it(resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsResultListeners[requestCode]?.let {
            comingBackFromResultPopup = true
            it(permissions, grantResults)
        }
    }

    //Common

    fun startActivityWithResult(intent: Intent, requestCode: Int, callback: (Int, Intent?) -> Unit) {
        // The listener is stored before launching so it is in place when the result arrives.
        activityResultListeners[requestCode] = callback
        startActivityForResult(intent, requestCode)
    }

    fun requestPermissionWithResult(requestCode: Int, permissions: Array<out String>, callback: (Array<out String>, IntArray) -> Unit) {
        permissionsResultListeners[requestCode] = callback
        requestPermissions(permissions, requestCode)
    }

}
