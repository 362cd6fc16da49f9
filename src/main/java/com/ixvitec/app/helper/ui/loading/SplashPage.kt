/*
 * Splash page that gives the Lottie base its layout and the animation view found in it.
 */
package com.ixvitec.app.helper.ui.loading

import com.airbnb.lottie.LottieAnimationView
import com.ixvitec.app.helper.R

class SplashPage : ALottiePage() {

    override fun getLayout() = R.layout.page_splash

    override val lottieAnimation: LottieAnimationView
        get() = requireView().findViewById(R.id.page_splash_animation)

}
