package com.ixvitec.app.helper.ui.loading

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.ixvitec.app.helper.ui.navigation.AFragment

abstract class ALottiePage : AFragment() {

    var completionCallback: (() -> Unit) ? = null

    abstract val lottieAnimation: LottieAnimationView

    override fun commonInit() {
        super.commonInit()
        lottieAnimation.apply {
            // Image assets used by the animation load from this assets folder.
            setImageAssetsFolder("lottie_images")
        }
    }

    override fun onStart() {
        super.onStart()
        // Each onStart adds another listener. After several starts, the callback runs once per
        // listener whenever the animation ends.
        lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) { }
            // Read when the animation ends, so the callback may be set after onStart.
            override fun onAnimationEnd(animation: Animator?) { completionCallback?.invoke() }
            override fun onAnimationCancel(animation: Animator?) { }
            override fun onAnimationStart(animation: Animator?) { }

        })
    }

}
