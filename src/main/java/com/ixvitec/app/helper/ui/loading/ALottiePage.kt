/*
 * Base for pages that play a Lottie animation and report when it ends. At init, the animation's
 * images are taken from the lottie_images assets folder. At each start, a listener is attached
 * that calls completionCallback when the animation ends.
 */
package com.ixvitec.app.helper.ui.loading

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.ixvitec.app.helper.ui.navigation.AFragment

abstract class ALottiePage : AFragment() {

    /**
     * Optional; it is read only when the animation ends, so it can be set at any time before then.
     */
    var completionCallback: (() -> Unit) ? = null

    abstract val lottieAnimation: LottieAnimationView

    override fun commonInit() {
        super.commonInit()
        lottieAnimation.apply {
            setImageAssetsFolder("lottie_images")
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener of an earlier start is replaced, so the callback runs once whenever the
        // animation ends.
        lottieAnimation.removeAllAnimatorListeners()
        lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) { }
            override fun onAnimationEnd(animation: Animator?) { completionCallback?.invoke() }
            override fun onAnimationCancel(animation: Animator?) { }
            override fun onAnimationStart(animation: Animator?) { }

        })
    }

}
