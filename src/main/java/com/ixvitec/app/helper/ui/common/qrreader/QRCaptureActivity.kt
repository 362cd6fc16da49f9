/*
 * Capture screen for the scanning library that uses the page_qr layout and leaves through back
 * navigation when cancel is clicked.
 */
package com.ixvitec.app.helper.ui.common.qrreader

import android.view.View
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.ixvitec.app.helper.R

class QRCaptureActivity : CaptureActivity() {

    val cameraHolder by lazy { findViewById<DecoratedBarcodeView>(R.id.page_qr_cameraholder) }

    /**
     * setContentView must run first, because the lazy cameraHolder lookup would otherwise search a
     * screen with no layout.
     */
    override fun initializeContent(): DecoratedBarcodeView {
        setContentView(R.layout.page_qr)
        return cameraHolder
    }

    fun clickCancel(view: View? = null){
        onBackPressed()
    }


}
