/*
 * Plays a pulse effect by adding temporary copies of a view to a superview. Each copy scales to a
 * given factor while fading out, and is removed from the superview when its fade ends. The public
 * overloads for a SessionInteractionSymbolView and for an ImageView loop to start several such
 * copies, staggered by a fixed delay. Each copy is built and animated by a private per-pulse
 * helper, and the source view itself is not animated.
 */
package com.ixvitec.app.helper.ui.common.animations

import android.graphics.PointF
import android.view.ViewGroup
import android.widget.ImageView
import com.ixvitec.app.helper.ui.extensions.animateFadeOut
import com.ixvitec.app.helper.ui.extensions.animateScaleX
import com.ixvitec.app.helper.ui.extensions.animateScaleY
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.centerPoint
import com.ixvitec.app.helper.ui.extensions.getLayoutHeight
import com.ixvitec.app.helper.ui.extensions.getLayoutWidth
import com.ixvitec.app.helper.ui.extensions.setLayoutHeight
import com.ixvitec.app.helper.ui.extensions.setLayoutWidth
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionSymbolView

//region SymbolView
fun SessionInteractionSymbolView.AnimationPulse(superview: ViewGroup, numberOfPulses: Int, animationDuration: Long, inPulseDelay: Long, scale: Float) {
	// The pulse index sets its start delay, so 3 pulses with inPulseDelay 200 start at 0, 200 and
	// 400 ms. Zero or fewer pulses add nothing.
	for (index in 0 until numberOfPulses) {
		AnimationPulse(superview, animationDuration, scale, delay = index * inPulseDelay)
	}
}

private fun SessionInteractionSymbolView.AnimationPulse(superview: ViewGroup, animationDuration: Long, scale: Float, delay: Long = 0) {
	val copy = this.prepareCopyForAnimation(superview)
	copy.animateScaleX(animationDuration, scale, delay = delay)
	copy.animateScaleY(animationDuration, scale, delay = delay)
	copy.animateFadeOut(animationDuration, delay) {
		superview.removeView(copy)
	}
}

private fun SessionInteractionSymbolView.prepareCopyForAnimation(superview: ViewGroup): SessionInteractionSymbolView {
	val copy = SessionInteractionSymbolView(context)
	superview.addView(copy)
	// The symbol must be set on the source view, since !! throws on null.
	copy.setupSymbol(symbol!!)
	return copy
}
//endregion

//region ImageView
fun ImageView.AnimationPulse(superview: ViewGroup, center: PointF = superview.centerPoint, numberOfPulses: Int, animationDuration: Long, inPulseDelay: Long, scale: Float) {
	for (index in 0 until numberOfPulses) {
		AnimationPulse(superview, center, animationDuration, scale, delay = index * inPulseDelay)
	}
}

private fun ImageView.AnimationPulse(superview: ViewGroup, center: PointF, animationDuration: Long, scale: Float, delay: Long = 0) {
	val copy = this.prepareForAnimation(superview, center)
	copy.changeVisibility(true)
	copy.animateScaleX(animationDuration, scale, delay = delay)
	copy.animateScaleY(animationDuration, scale, delay = delay)
	copy.animateFadeOut(animationDuration, delay) {
		superview.removeView(copy)
	}
}

private fun ImageView.prepareForAnimation(superview: ViewGroup, center: PointF): ImageView {
	val copy = ImageView(superview.context)
	copy.setImageDrawable(this.drawable)
	superview.addView(copy)

	val width = this.getLayoutWidth()
	val height = this.getLayoutHeight()
	copy.setLayoutWidth(width)
	copy.setLayoutHeight(height)
	// Centres the copy on center, so a width of 100 and a center.x of 300 give x 250. The default
	// center is the superview's centerPoint, read at call time.
	copy.x = center.x - (width / 2f)
	copy.y = center.y - (height / 2f)

	copy.alpha = 0f
	return copy
}
//endregion
