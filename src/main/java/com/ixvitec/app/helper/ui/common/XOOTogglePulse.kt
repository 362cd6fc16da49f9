/*
 * Pairs a toggle button with a Lottie animation, keeping the animation playing while the button is
 * on and rewound to its start while off. setup() matches the animation to the button's current
 * state, and setup(callback) sends each toggle through setOn before the caller's callback.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.ixvitec.app.helper.R

class XOOTogglePulse : AConstraintLayout {

    private val animation: LottieAnimationView by lazy { findViewById(R.id.xoo_togglepulse_lottie) }
    private val button: XOOToggleButton by lazy { findViewById(R.id.xoo_togglepulse_button) }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setOn(value: Boolean) {
        button.isOn(value)
        if (value) {
            animation.playAnimation()
        } else {
            // Rewinding before pausing leaves the off state on the animation's first frame.
            animation.progress = 0f
            animation.pauseAnimation()
        }
    }

    fun isOn(): Boolean {
        return button.displayEnabled
    }

    override fun setup() {
        super.setup()

        setOn(button.displayEnabled)
    }
    
    fun setup(callback: (on: Boolean) -> Unit) {
        button.toggleCallback = { on ->
            setOn(on)
            callback(on)
        }
    }

    override val layout: Int get() {
        return R.layout.xoo_togglepulse
    }

}
