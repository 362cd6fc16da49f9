/*
 * Turns a fling into a left or right swipe callback. It divides the horizontal velocity by the
 * gesture's duration and compares the result with a threshold. isEnabled lets callers switch it
 * off.
 */
package com.ixvitec.app.helper.ui.common

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeListener(
    private val swipeLeft: () -> Unit,
    private val swipeRight: () -> Unit,
    private val velocityThreshold: Float = 15f
) : GestureDetector.SimpleOnGestureListener() {

    var isEnabled = true

    override fun onFling(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (!isEnabled) return false

        // Horizontal velocity relative to the gesture duration
        val gestureDuration = ((event2?.eventTime ?: 1) - (event1?.eventTime ?: 0))
        // For example, a velocityX of -3000 over 100 ms gives -30, which is below -15, so
        // swipeLeft runs.
        val velocity = velocityX / gestureDuration

        return when {
            velocity < -velocityThreshold -> {
                swipeLeft()
                true
            }
            velocity > velocityThreshold -> {
                swipeRight()
                true
            }
            else -> false
        }
    }
}
