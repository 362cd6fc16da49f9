/*
 * Wraps the scanning library for one NavActivity. Construction registers a result listener and
 * configures the scanner. show asks for camera permission and starts BarcodeCaptureActivity. The
 * returned result becomes text plus a QR flag for successCallback.
 */
package com.ixvitec.app.helper.ui.common.barcodereader

import android.content.Intent
import com.google.zxing.integration.android.IntentIntegrator
import com.ixvitec.app.helper.logic.DevicePermissionService
import com.ixvitec.app.helper.ui.navigation.AActivity
import com.ixvitec.app.helper.ui.navigation.NavActivity

class BarcodeReader(
    val nav: NavActivity,
    val successCallback: (text: String, isQR: Boolean) -> Unit,
) {
    val devicePermissionService by lazy { DevicePermissionService.singleton }
    private var scanner: IntentIntegrator? = null

    init {
        // The listener is keyed by the same request code set on the scanner below, so the scan
        // result comes back to handleCameraResult.
        nav.activityResultListeners[AActivity.REQUEST_CODE_BARCODE] = { resultCode, data -> handleCameraResult(resultCode, data) }
        scanner = IntentIntegrator(nav)
        scanner!!.setRequestCode(AActivity.REQUEST_CODE_BARCODE)
        scanner!!.captureActivity = BarcodeCaptureActivity::class.java
        scanner!!.setDesiredBarcodeFormats(getFormats())
        scanner!!.setPrompt("")
        scanner!!.setBeepEnabled(true)
        scanner!!.setOrientationLocked(true)
    }

    fun show() {
        devicePermissionService.requestCameraPermission(nav) { granted ->
            if (granted) {
                scanner!!.initiateScan()
            }
        }
    }

    private fun handleCameraResult(resultCode: Int, data: Intent?) {
        val resultIntent = IntentIntegrator.parseActivityResult(resultCode, data)
        val contents = resultIntent?.contents
        val isQR = resultIntent?.formatName == "QR_CODE"
        // A cancelled scan has no contents, so successCallback runs only for an actual read.
        if (contents != null) {
            successCallback(contents, isQR)
        }
    }

    private fun getFormats(): List<String> {
        // The product formats plus QR are the only ones the scanner is asked to decode.
        val list = IntentIntegrator.PRODUCT_CODE_TYPES.toMutableList()
        list.add("QR_CODE")
        return list
    }
}
