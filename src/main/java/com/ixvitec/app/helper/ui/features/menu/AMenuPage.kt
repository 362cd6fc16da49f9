/*
 * A slide-out menu base: each time the fragment resumes, a left panel slides in from off-screen
 * and a right panel fades in, and a swipe or a tap on the right panel reverses both animations and
 * then asks nav to hide the menu. Subclasses supply the two panels and the build label, and
 * commonInit wires the gesture detector, the tap handler and the label text. onStart refreshes
 * user data and hides the root view, and onResume shows it again only once the panels sit at their
 * start positions. Swipes are only detected when touch events are fed into onTouchEvent.
 */
package com.ixvitec.app.helper.ui.features.menu

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import com.ixvitec.app.helper.logic.Tracking
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.ui.common.SwipeListener
import com.ixvitec.app.helper.ui.extensions.animateFadeIn
import com.ixvitec.app.helper.ui.extensions.animateFadeOut
import com.ixvitec.app.helper.ui.extensions.animateTranslationX
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.navigation.AFragment
import com.ixvitec.app.helper.ui.navigation.APage

abstract class AMenuPage : AFragment() {
    abstract val leftView: View
    abstract val rightView: View
    abstract val buildLabel: TextView

    private var swipeDetector: GestureDetectorCompat? = null

    override fun commonInit() {
        super.commonInit()

        // Only the first SwipeListener callback closes the menu; the second is empty.
        swipeDetector = GestureDetectorCompat(context, SwipeListener(
            { swiped() },
            { }))
        rightView.setOnClickListener { swiped() }

        buildLabel.text = "v${APIKeys.APP_BUILD_NUMBER}-${APIKeys.APP_VERSION_CODE}"
    }

    override fun onStart() {
        super.onStart()
        reloadUserData()
        // The root view stays hidden until the posted block in onResume has placed the panels, so
        // they never appear at their resting positions first.
        view!!.changeVisibility(false)
    }

    override fun onResume() {
        super.onResume()

        Tracking.Track("menuOpen")

        // Posting defers the work until after layout, so that leftView.width has its measured
        // value when it is used as the off-screen offset.
        view!!.post {
            setViewsOut()
            view!!.changeVisibility(true)
            animateViewsIn()
        }
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        // This returns false while commonInit has not yet created the detector.
        return swipeDetector?.onTouchEvent(event) ?: false
    }

    fun swiped() {
        animateViewsOut()
    }

    protected fun reloadUserData() {
        refreshUI()
    }

    /**
     * The menu always animates out, but the page is pushed only when the top fragment is not
     * already of the same class. For example, choosing Profile while a ProfilePage is on top just
     * closes the menu.
     */
    protected fun transitionTo(page: APage) {
        animateViewsOut()
        val allVisibleFragments = nav.supportFragmentManager.fragments
        if (allVisibleFragments.last()::class == page::class)
            return
        nav.push(page)
    }

    protected fun setViewsOut() {
        // A negative shift of the panel's own width puts it fully past the left edge.
        leftView.translationX = -(leftView.width).toFloat()
        rightView.alpha = 0f
    }

    protected fun animateViewsIn() {
        leftView.animateTranslationX(500, 0f)
        rightView.animateFadeIn(500)
    }

    protected fun animateViewsOut() {
        leftView.animateTranslationX(500, -(leftView.width).toFloat())
        // nav.hideMenu runs only after the 500 ms fade-out finishes.
        rightView.animateFadeOut(500) {
            nav.hideMenu()
        }
    }

    /**
     * Unlike animateViewsOut, this hides the menu at once, with no animation.
     */
    protected fun close() {
        nav.hideMenu()
    }

}
