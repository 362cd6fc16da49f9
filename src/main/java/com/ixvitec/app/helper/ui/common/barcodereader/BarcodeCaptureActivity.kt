/*
 * Shows the barcode camera screen with its own layout: initializeContent inflates page_barcode and
 * hands the scanning library the DecoratedBarcodeView found there, and clickCancel leaves the
 * screen as Back would.
 */
package com.ixvitec.app.helper.ui.common.barcodereader

import android.view.View
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.ixvitec.app.helper.R

class BarcodeCaptureActivity : CaptureActivity() {
    override fun initializeContent(): DecoratedBarcodeView {
        this.setContentView(R.layout.page_barcode)
        return cameraHolder
    }

    val cameraHolder by lazy {
        this.findViewById<DecoratedBarcodeView>(R.id.page_barcode_cameraholder)
    }

    @Suppress("UNUSED_PARAMETER")
    fun clickCancel(view: View? = null) {
        this.onBackPressed()
    }
}
