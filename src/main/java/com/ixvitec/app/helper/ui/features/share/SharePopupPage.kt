/*
 * Shows a popup whose QR image encodes the share URL followed by the active profile's user id. On
 * each start, the lazily built encoder renders a bitmap into the QR image view. The encoder takes
 * that view's layout width as its size, so it can only be built once the view exists. Encoding
 * failures become an app error that is logged and presented.
 */
package com.ixvitec.app.helper.ui.features.share

import android.view.View
import android.widget.ImageView

import androidmads.library.qrgenearator.QRGEncoder

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.zxing.WriterException
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.error.createXOOError
import com.ixvitec.app.helper.ui.extensions.getLayoutWidth
import com.ixvitec.app.helper.ui.popups.APopupPage

class SharePopupPage : APopupPage() {

    val databaseService by lazy { DatabaseService.singleton }

    /**
     * Built on first access and then kept, so the URL, user id and size from the first start are
     * reused on later starts. The !! throws if no profile is active.
     */
    val qrgEncoder by lazy {
        QRGEncoder(
            APIKeys.URL_SHARE + databaseService.activeProfile!!.user.id,
            null,
            "TEXT_TYPE",
            getSize()
        )
    }

    //Elements

    override fun getBackground() =
        requireView().findViewById<View>(R.id.popup_share_background)

    override fun getViewToSlideUp() =
        requireView().findViewById<ConstraintLayout>(R.id.popup_share_dialogcontainer)

    fun getQRImage(): ImageView {
        return requireView().findViewById(R.id.popup_share_image_qr)
    }

    //Lifecycle

    override fun onStart() {
        super.onStart()
        try {
            val bitmap = qrgEncoder.encodeAsBitmap()
            getQRImage().setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.createXOOError().logAndPresent()
        }
    }

    //Common

    private fun getSize(): Int {
        // The layout width is already in pixels (a width of 150dp with DP 3.0 gives 450).
        return getQRImage().getLayoutWidth()
    }

    override fun getLayout() = R.layout.popup_share

}
