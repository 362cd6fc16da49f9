/*
 * Extension functions that detect the soft keyboard by watching the window's visible display frame
 * on each global layout of the decor view, and tell a KeyboardVisibilityListener when it opens or
 * closes. The offset and resize helpers build on that to animate a view's bottom margin or height
 * and restore the value captured when they were created. Each returns the registered
 * OnGlobalLayoutListener, which must be passed to RemoveKeyboardVisibilityListener to stop it.
 * Fragment versions forward to the host activity and throw if the fragment has no activity.
 */
package com.ixvitec.app.helper.ui.common.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.fragment.app.Fragment
import com.ixvitec.app.helper.ui.extensions.animateBottomMargin
import com.ixvitec.app.helper.ui.extensions.animateLayoutHeight
import com.ixvitec.app.helper.ui.extensions.getBottomMargin
import com.ixvitec.app.helper.ui.extensions.getLayoutHeight

fun Activity.setKeyboardVisibilityListener(keyboardVisibilityListener: KeyboardVisibilityListener): OnGlobalLayoutListener {
    // Detects keyboard visibility from changes of the visible display frame height
    val decorView = window.decorView
    val layoutListener = object: OnGlobalLayoutListener {
        // Reused on every layout to avoid allocating a Rect each time.
        private val visibleFrame = Rect()
        // Zero means no reading yet, so the first layout only records the height and reports
        // nothing.
        private var lastVisibleDecorViewHeight = 0

        override fun onGlobalLayout() {
            decorView.getWindowVisibleDisplayFrame(visibleFrame)

            val decorViewHeight = visibleFrame.height()
            // Visible heights are compared with the previous layout, not with this value; it is
            // used only for the keyboard height.
            val screenHeight = window.windowManager.defaultDisplay.height
            // For example, a screen height of 2000 and visibleFrame.bottom of 1200 give 800.
            val keyboardHeight = screenHeight - visibleFrame.bottom
            if (this.lastVisibleDecorViewHeight != 0) {
                // A change must exceed 150 pixels to count; a drop from 1800 to 1000 reports the
                // keyboard shown, while a 100-pixel change is ignored.
                if (this.lastVisibleDecorViewHeight > decorViewHeight + 150) {
                    keyboardVisibilityListener.onKeyboardVisibilityChanged(true, keyboardHeight)
                } else if (this.lastVisibleDecorViewHeight + 150 < decorViewHeight) {
                    keyboardVisibilityListener.onKeyboardVisibilityChanged(false, keyboardHeight)
                }
            }
            // Stored on every layout, so each comparison is with the previous layout only.
            this.lastVisibleDecorViewHeight = decorViewHeight
        }
    }

    decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

    return layoutListener
}
fun Fragment.setKeyboardVisibilityListener(keyboardVisibilityListener: KeyboardVisibilityListener): OnGlobalLayoutListener {
    // Registers on the activity's decor view, so it outlives the fragment's view unless removed.
    return activity!!.setKeyboardVisibilityListener(keyboardVisibilityListener)
}
/** if offset is -1, offset by keyboard height **/
fun Activity.CreateOffsetKeyboardVisibilityListener(view: View, offset: Int = -1): OnGlobalLayoutListener {
    // Start listening to keyboard open/close
    val startingBottom = view.getBottomMargin()
    return setKeyboardVisibilityListener(object: KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean, keyboardHeight: Int) {
            if(keyboardVisible){
                // The default offset of -1 moves the margin to the keyboard height; any other
                // value is used as the margin itself.
                view.animateBottomMargin(KEYBOARD_ANIMATION_DURATION, if(offset == -1) keyboardHeight else offset)
            }
            else {
                // Returns to the margin captured when the listener was created, not the margin at
                // the time the keyboard opened.
                view.animateBottomMargin(KEYBOARD_ANIMATION_DURATION, startingBottom)
            }
        }
    })
}

/** if offset is -1, offset by keyboard height **/
fun Fragment.CreateOffsetKeyboardVisibilityListener(view: View, offset: Int = -1): OnGlobalLayoutListener {
    return activity!!.CreateOffsetKeyboardVisibilityListener(view, offset)
}
fun Activity.CreateKeyboardResizeVisibilityListener(view: View, resizeTo: Int = 0): OnGlobalLayoutListener {
    // Start listening to keyboard open/close
    val startingHeight = view.getLayoutHeight()
    return setKeyboardVisibilityListener(object: KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean, keyboardHeight: Int) {
            if(keyboardVisible){
                view.animateLayoutHeight(KEYBOARD_ANIMATION_DURATION, resizeTo)
            }
            else {
                view.animateLayoutHeight(KEYBOARD_ANIMATION_DURATION, startingHeight)
            }
        }
    })
}
fun Fragment.CreateKeyboardResizeVisibilityListener(view: View, resizeTo: Int = 0): OnGlobalLayoutListener {
    return activity!!.CreateKeyboardResizeVisibilityListener(view, resizeTo)
}

/**
 * A null listener is ignored, so callers can pass a field that was never set.
 */
fun Activity.RemoveKeyboardVisibilityListener(listener: OnGlobalLayoutListener?){
    listener?.let{
        val decorView = window.decorView
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
    }
}
fun Fragment.RemoveKeyboardVisibilityListener(listener: OnGlobalLayoutListener?){
    listener?.let{
        // Forwards to the activity whose decor view the listener was added to.
        activity!!.RemoveKeyboardVisibilityListener(it)
    }
}

/**
 * Duration passed to every margin and height animation above.
 */
private const val KEYBOARD_ANIMATION_DURATION: Long = 300
