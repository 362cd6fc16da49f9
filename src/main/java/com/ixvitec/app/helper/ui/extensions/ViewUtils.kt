package com.ixvitec.app.helper.ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

object ViewUtils {

    /**
     * When true, animate sets the end value at once and calls the completion callback right away.
     */
    var disableAnimation: Boolean = false

    /**
     * Animates from [from] to [to] over [duration] ms after [delay] ms, passing each frame's value
     * to [setter], and calls [completionCallback] when the animation ends.
     */
    fun animate(view: View, setter: (Float) -> Unit, duration: Long, to: Float, from: Float, delay: Long, completionCallback: (() -> Unit)?): View =
        start(view, ValueAnimator.ofFloat(from, to), { setter(it as Float) }, to, duration, delay, completionCallback)

    /**
     * The Int version of animate, for sizes and margins.
     */
    fun animate(view: View, setter: (Int) -> Unit, duration: Long, to: Int, from: Int, delay: Long, completionCallback: (() -> Unit)?): View =
        start(view, ValueAnimator.ofInt(from, to), { setter(it as Int) }, to, duration, delay, completionCallback)

    private fun start(view: View, animator: ValueAnimator, setter: (Any) -> Unit, to: Any, duration: Long, delay: Long, completionCallback: (() -> Unit)?): View {
        if (disableAnimation) {
            setter(to)
            completionCallback?.invoke()
            return view
        }
        animator.addUpdateListener { setter(it.animatedValue) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                completionCallback?.invoke()
            }
        })
        animator.duration = duration
        animator.startDelay = delay
        animator.start()
        return view
    }
}
