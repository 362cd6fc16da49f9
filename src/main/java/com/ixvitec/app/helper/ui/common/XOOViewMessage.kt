/*
 * A message banner that starts hidden, and on show sets its label, centres itself horizontally in
 * its parent, slides and fades in, then after a delay slides and fades out and detaches itself.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.extensions.animateFadeIn
import com.ixvitec.app.helper.ui.extensions.animateFadeOut
import com.ixvitec.app.helper.ui.extensions.animateTranslationY
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.detach

open class XOOViewMessage : AConstraintLayout {

	constructor(context: Context)                    : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	val label by lazy { findViewById<TextView>(R.id.xoo_viewmessage_label) }

	override val layout: Int get() = R.layout.xoo_viewmessage

	override fun setup() {
		super.setup()
		changeVisibility(false)
	}

	/**
	 * timeToDisappear is the delay in milliseconds before the exit animations start, and the exit
	 * only begins once the entry slide has ended.
	 */
	fun show(text: String, topOffset: Float = 50f, duration: Long = 300, timeToDisappear: Long = 10000) {
		label.text = text
		post {
			changeVisibility(true)
			// Inside post the sizes reflect layout, so a parent 400 wide and a banner 200 wide
			// give translationX 100.
			translationX = (((parent as View).width / 2) - (width / 2)).toFloat()
			animateFadeIn(duration)
			animateTranslationY(duration, topOffset * App.DP, -height.toFloat()) {
				animateFadeOut(duration, timeToDisappear)
				animateTranslationY(duration, -height.toFloat(), delay = timeToDisappear) {
					detach()
				}
			}
		}
	}
}
