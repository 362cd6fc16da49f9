/*
 * A touch target that moves through two states on successive taps. The first tap lift calls
 * onFocusCallback and asks for focus. The next lift calls onSecondFocusCallback and hides the
 * view. firstTouchActivated holds that state between taps. Losing focus in between resets it and
 * tells superview to give up focus, so the next tap starts over.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.ixvitec.app.helper.ui.extensions.changeVisibility

open class SessionImageFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var onFocusCallback: (() -> Unit)? = null
    var onSecondFocusCallback: (() -> Unit)? = null
    var superview: SessionImageLabel? = null

    var firstTouchActivated = false

    init {
        isHapticFeedbackEnabled = true
    }

    // First tap takes focus, second tap hides the view.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every non-null event is consumed, including ACTION_DOWN, because without that the view
        // would not receive the ACTION_UP that drives the taps.
        event?.let {
            if (it.action == MotionEvent.ACTION_UP) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)

                if (!firstTouchActivated) {
                    firstTouchActivated = true
                    onFocusCallback?.invoke()
                    requestFocus()
                } else {
                    firstTouchActivated = false
                    onSecondFocusCallback?.invoke()
                    changeVisibility(false)
                }
            }
            return true
        }
        return false
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        if (!gainFocus) {
            // The superview is told only when a first tap has happened, so a focus loss without a
            // prior tap leaves it alone.
            if (firstTouchActivated) superview?.resignFocus()
            firstTouchActivated = false
        }
    }
}
