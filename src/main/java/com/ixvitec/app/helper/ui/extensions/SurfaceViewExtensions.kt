/*
 * Captures a SurfaceView's current frame into a bitmap with PixelCopy and hands back a scaled
 * copy.
 */
package com.ixvitec.app.helper.ui.extensions

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.SurfaceView

/**
 * Copies into an RGB_565 bitmap of the view's size. onCompleted receives the result of
 * scaleTo(640) and runs on the view's handler thread.
 */
fun SurfaceView.takeSnapshot(onCompleted: (bitmap: Bitmap) -> Unit) {
    val bitmap =
        Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.RGB_565
        )
    PixelCopy.request(
        this,
        bitmap,
        { onCompleted(bitmap.scaleTo(640)) },
        handler
    )
}
