/*
 * Runs a QR scan for a NavActivity. Construction registers handleCameraResult under
 * REQUEST_CODE_QR and sets the scanner to open QRCaptureActivity, accept only QR codes, beep and
 * lock orientation. show() asks for camera permission and starts the scan only if it is granted.
 * The returned result is parsed, and its text, when present, goes to successCallback.
 */
package com.ixvitec.app.helper.ui.common.qrreader

import android.content.Intent
import com.google.zxing.integration.android.IntentIntegrator
import com.ixvitec.app.helper.logic.DevicePermissionService
import com.ixvitec.app.helper.ui.navigation.AActivity
import com.ixvitec.app.helper.ui.navigation.NavActivity

class QRReader(val nav: NavActivity, val successCallback: (String)-> Unit) {

    val devicePermissionService by lazy { DevicePermissionService.singleton }
    private var scanner : IntentIntegrator? = null

    init {
        nav.activityResultListeners[AActivity.REQUEST_CODE_QR] = ::handleCameraResult
        scanner = IntentIntegrator(nav)
        scanner!!.setRequestCode(AActivity.REQUEST_CODE_QR)
        scanner!!.setCaptureActivity(QRCaptureActivity::class.java)
        scanner!!.setDesiredBarcodeFormats("QR_CODE")
        scanner!!.setPrompt("")
        scanner!!.setBeepEnabled(true)
        scanner!!.setOrientationLocked(true)
    }

    fun show(){
        devicePermissionService.requestCameraPermission(nav, { granted ->
            if (granted) {
                scanner!!.initiateScan()
            }
        })
    }

    private fun handleCameraResult(resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(resultCode, data)
        // A cancelled scan, or one without contents, gives null here, so successCallback is not
        // called.
        result?.contents?.let{
            successCallback.invoke(it)
        }
    }

}
