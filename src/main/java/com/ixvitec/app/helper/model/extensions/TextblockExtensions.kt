/*
 * Reads a text block's placement from its attributes string and stores text, position and attached
 * image. The setters change the block in place and return it for chaining.
 */
package com.ixvitec.app.helper.model.extensions

import android.graphics.PointF
import android.view.ViewGroup
import com.ixvitec.app.helper.ui.extensions.getLayoutHeight
import com.ixvitec.app.helper.ui.extensions.getLayoutWidth
import org.openapitools.client.model.Textblock

fun Textblock.getPosition(superview: ViewGroup): PointF {
        return if (attributes == null) {
                PointF()
        } else {
                // attributes is expected as "x;y", the format storePosition writes. For example,
                // "0.5;0.2" in a 300-wide, 500-high layout gives (150, 100); a part that is
                // missing or not a number throws.
                val positionValues = attributes!!.split(";")

                PointF(superview.getLayoutWidth() * positionValues[0].toFloat(), superview.getLayoutHeight() * positionValues[1].toFloat())
        }
}

fun Textblock.storeText(newText: String): Textblock {
        text = newText
        return this
}

fun Textblock.storePosition(x: Float, y: Float): Textblock {
        attributes = "$x;$y"
        return this
}

fun Textblock.storeImageId(imageId: Long) = apply { attachedID = imageId }
