/*
 * Gesture listener that fires the swipe callback on rightward flings starting at the left screen
 * edge.
 */
package com.ixvitec.app.helper.ui.common

import android.view.GestureDetector
import android.view.MotionEvent

class LeftEdgeSwipeListener(
    private val swipe: () -> Unit,
    private val velocityThreshold: Float = 5f
) : GestureDetector.SimpleOnGestureListener() {

    companion object {
        // Flings must start within this many pixels of the left screen edge
        val EDGE_THRESHOLD_LEFT = 30f
    }

    var isEnabled: Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        // Needs enabled, velocityX above the threshold and a down event at raw x 0..30 px, e.g.
        // rawX 45 returns false.
        if (isEnabled && velocityX > velocityThreshold
            && e1 != null
            && e1.rawX >= 0
            && e1.rawX <= EDGE_THRESHOLD_LEFT
        ) {
            swipe()
            return true
        }

        return false
    }
}
