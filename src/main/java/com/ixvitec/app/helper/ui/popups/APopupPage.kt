/*
 * Base popup fragment that slides a foreground view in from the bottom over an optional background
 * that fades in, and slides it back out to close. onStart wires the clicks: the background and
 * cancel button close the popup, and a tap on the foreground only clears focus. onResume hides
 * both views, attaches a keyboard listener to the sliding view, then animates both in after the
 * next layout pass. onPause detaches that listener. close animates out and hides the page through
 * nav only when the slide-out ends.
 */
package com.ixvitec.app.helper.ui.popups

import android.view.View
import android.view.ViewTreeObserver
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.common.keyboard.CreateOffsetKeyboardVisibilityListener
import com.ixvitec.app.helper.ui.common.keyboard.RemoveKeyboardVisibilityListener
import com.ixvitec.app.helper.ui.extensions.animateFadeIn
import com.ixvitec.app.helper.ui.extensions.animateFadeOut
import com.ixvitec.app.helper.ui.extensions.animateTranslationY
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.locationInWindowBottomY
import com.ixvitec.app.helper.ui.navigation.AFragment

abstract class APopupPage : AFragment() {

    override fun onStart() {
        super.onStart()
        getBackground()?.setOnClickListener {
            clickCancel(it)
        }

        // The foreground gets its own click handler, so a tap on the popup body only clears focus
        // instead of cancelling.
        getViewToSlideUp()?.setOnClickListener {
            clickForeground(it)
        }

        getCancelButton()?.setOnClickListener {
            clickCancel(it)
        }
    }

    open fun getBackground(): View? {
        return null
    }

    /**
     * Defaults to the fragment's root view, so the whole page slides unless a subclass returns a
     * smaller card.
     */
    open fun getViewToSlideUp(): View? {
        return view
    }

    open fun getCancelButton(): XOOButton? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // Both views are hidden first, so they do not show in their final place before the posted
        // animation starts.
        getBackground()?.let { it.changeVisibility(false) }
        getViewToSlideUp()?.let { it.changeVisibility(false) }
        getViewToSlideUp()?.let { keyboardVisibilityListener = CreateOffsetKeyboardVisibilityListener(it) }
        // Posted so it runs after layout, when locationInWindowBottomY reflects the measured
        // position.
        view?.post {
            getViewToSlideUp()?.let { view ->
                view.changeVisibility(true)
                view.animateTranslationY(500, 0f, view.locationInWindowBottomY.toFloat())
            }

            getBackground()?.let { view ->
                view.changeVisibility(true)
                view.animateFadeIn(500)
            }
        }
    }
    /**
     * Holds the listener created in the last onResume, so onPause can remove that same instance.
     */
    protected var keyboardVisibilityListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onPause() {
        super.onPause()
        keyboardVisibilityListener?.let { RemoveKeyboardVisibilityListener(it) }
    }

    open fun clickCancel(view: View? = null) {
        close()
    }

    open fun clickForeground(view: View? = null) {
        clearFocus()
    }

    fun close() {
        clearFocus()
        getBackground()?.animateFadeOut(300)

        val view = getViewToSlideUp()?.apply {
            // closeInstantly is the completion callback, so the page stays on screen until the
            // slide-out finishes.
            animateTranslationY(300, locationInWindowBottomY.toFloat()) {
                closeInstantly()
            }
        }

        // Nothing to animate out, so close right away
        if (view == null) {
            closeInstantly()
        }
    }

    /**
     * Hides this page through nav with no animation; close also ends here.
     */
    fun closeInstantly() {
        nav.runOnUiThread {
            nav.hideOver(this)
        }
    }
}
