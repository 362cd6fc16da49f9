/*
 * Converts between the API's double-based SessionPosition and Android PointF. It also maps between
 * fractional positions and pixel positions inside a view's measured size.
 */
package com.ixvitec.app.helper.model.extensions

import android.graphics.PointF
import android.view.View
import org.openapitools.client.model.SessionPosition

fun SessionPosition.toPointF(): PointF = PointF(x.toFloat(), y.toFloat())

fun PointF.toSessionPosition(): SessionPosition {
        return SessionPosition()
                .x(x.toDouble())
                .y(y.toDouble())
}

/**
 * Multiplies fractions by the measured size. For example, (0.5, 0.25) in a 200x400 view gives
 * (100, 100); an unmeasured view has size 0 and yields (0, 0).
 */
fun PointF.toFramePosition(superview: View): PointF {
        return PointF(x * superview.measuredWidth, y * superview.measuredHeight)
}

fun PointF.toScalePosition(superview: View): PointF = PointF(x / superview.measuredWidth, y / superview.measuredHeight)
