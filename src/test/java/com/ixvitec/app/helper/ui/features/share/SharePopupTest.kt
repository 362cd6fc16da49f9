/*
 * A Robolectric test of both ways the app shares a helper's link: the main page's share button
 * opens a popup whose QR image is decoded with ZXing and must give the share URL plus the user id,
 * and the menu's share entry sends the same link as plain text through a chooser.
 */
package com.ixvitec.app.helper.ui.features.share

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.ui.features.main.MainPage
import com.ixvitec.app.helper.ui.features.menu.MenuPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The popup's pixel sizes, including the width compared with the bitmap below, follow this xhdpi
 * density.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class SharePopupTest {

    @After
    fun letRequestsLand() = AppRun.letRequestsLand()

    /** The QR code carries the share link; its size is the image's width in pixels. */
    @Test
    fun shareShowsQRCodeAndSendsLink() {
        val (nav, me) = Accounts.startLoggedIn()
        val link = APIKeys.URL_SHARE + me.user.id
        (nav.getTopPage() as MainPage).shareButton.performClick()
        val popup = nav.supportFragmentManager.fragments.filterIsInstance<SharePopupPage>().single()
        AppRun.waitUntil { popup.getQRImage().drawable != null }
        val qr = (popup.getQRImage().drawable as BitmapDrawable).bitmap
        assertEquals(popup.getQRImage().layoutParams.width, qr.width)
        // Copies the bitmap's ARGB pixels row by row, with a stride equal to the width, as
        // RGBLuminanceSource expects.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // decode throws if it finds no QR code, which fails the test.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(link, decoded.text)
        popup.getBackground().performClick()
        AppRun.waitUntil { popup.view == null }

        // Menu "Share": the chooser with the same link as text
        nav.toolbar.leftButton.performClick()
        AppRun.waitUntil { nav.supportFragmentManager.fragments.any { it is MenuPage && it.isResumed } }
        nav.supportFragmentManager.fragments.filterIsInstance<MenuPage>().single().shareButton.performClick()
        val chooser = shadowOf(nav).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT; !! fails the test if it is
        // missing.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", link), listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }
}
