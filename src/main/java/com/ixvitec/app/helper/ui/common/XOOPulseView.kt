/*
 * Shows a Lottie pulse animation with an optional logo over it. The alwaysPulse and showLogo
 * attributes, both true by default, are read from the XOOPulse styleable. setup then starts or
 * pauses the animation and sets the logo's visibility. pulseStart and pulseStop stay public so
 * callers can control the pulse later.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.extensions.changeVisibility

class XOOPulseView: AConstraintLayout {

    private val animation: LottieAnimationView by lazy { findViewById(R.id.xoo_pulse_lottie) }
    private val logo: ImageView by lazy { findViewById(R.id.xoo_pulse_logo) }

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    var alwaysPulse = true
    var showLogo = true

    override val layout: Int get() {
        return R.layout.xoo_pulse
    }

    override fun setupOwnAttributes(context: Context, attrs: AttributeSet) {
        super.setupOwnAttributes(context, attrs)

        val a = context.obtainStyledAttributes(attrs, R.styleable.XOOPulse)

        // When an attribute is absent, the current value (true) is kept.
        alwaysPulse = a.getBoolean(R.styleable.XOOPulse_alwaysPulse, alwaysPulse)
        showLogo = a.getBoolean(R.styleable.XOOPulse_showLogo, showLogo)

        // The TypedArray must be recycled once the values are read.
        a.recycle()
    }

    override fun setup() {
        super.setup()

        // With alwaysPulse false the animation is paused, so nothing plays until pulseStart is
        // called.
        if (alwaysPulse) {
            pulseStart()
        }
        else {
            pulseStop()
        }

        logo.changeVisibility(showLogo)
    }

    fun pulseStart() {
        animation.playAnimation()
    }

    fun pulseStop() {
        // Pausing keeps the current frame on screen rather than clearing it.
        animation.pauseAnimation()
    }
}
