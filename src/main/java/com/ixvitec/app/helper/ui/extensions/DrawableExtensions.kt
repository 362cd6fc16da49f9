/*
 * Converts any Drawable to a Bitmap, and derives the drawable's pixel size from that conversion.
 */
package com.ixvitec.app.helper.ui.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Non-bitmap drawables are rendered again on every call just to read the size.
 */
fun Drawable.getSize() = this.toBitmap().let { Pair(it.width, it.height) }

fun Drawable.toBitmap(): Bitmap {
    // A BitmapDrawable returns its backing bitmap directly, without drawing.
    if (this is BitmapDrawable) return bitmap
    // A drawable with no positive intrinsic size, such as a plain color, is drawn into a 1x1
    // bitmap.
    return (if (this@toBitmap.intrinsicWidth > 0 && this@toBitmap.intrinsicHeight > 0)
        Bitmap.createBitmap(
            this@toBitmap.intrinsicWidth,
            this@toBitmap.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    else
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).let {
        val canvas = Canvas(it)
        // Bounds are set to the bitmap size so draw fills it. This leaves the drawable's own
        // bounds changed afterwards.
        this@toBitmap.setBounds(0, 0, canvas.width, canvas.height)
        this@toBitmap.draw(canvas)
        it
    }
}
