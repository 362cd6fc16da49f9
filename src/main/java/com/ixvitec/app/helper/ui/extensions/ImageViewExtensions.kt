/*
 * Computes how large an ImageView's drawable appears when scaled uniformly to fit a given view.
 */
package com.ixvitec.app.helper.ui.extensions

import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import kotlin.math.min

/**
 * Uses the smaller of the two scale ratios. For example, a 200x100 drawable in a 400x400 view
 * gives ratio 2 and a size of 400x200. A drawable must be set.
 */
fun ImageView.getImageFittedSize(bounds: View = this): PointF {
    val size = drawable.getSize()
    val ratio =
        min(bounds.width.toFloat() / size.first.toFloat(), bounds.height.toFloat() / size.second.toFloat())
    return PointF(
        size.first.toFloat() * ratio,
        size.second.toFloat() * ratio
    )
}
