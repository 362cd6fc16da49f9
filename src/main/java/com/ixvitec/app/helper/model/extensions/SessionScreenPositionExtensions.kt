/*
 * Reads a screen position's absolute point and its scaled point as PointF, narrowing the stored
 * doubles to floats.
 */
package com.ixvitec.app.helper.model.extensions

import android.graphics.PointF
import org.openapitools.client.model.SessionScreenPosition

fun SessionScreenPosition.getPosition(): PointF = point.run { PointF(x.toFloat(), y.toFloat()) }

fun SessionScreenPosition.getScalePosition(): PointF = scalePoint.run { PointF(x.toFloat(), y.toFloat()) }
