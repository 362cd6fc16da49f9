package com.ixvitec.app.helper.ui.common.animations

import android.view.View
import android.view.ViewGroup
import com.ixvitec.app.helper.ui.extensions.animateFadeIn
import com.ixvitec.app.helper.ui.extensions.animateFadeOut
import com.ixvitec.app.helper.ui.extensions.animateTranslationX
import com.ixvitec.app.helper.ui.extensions.changeVisibility

fun ViewGroup.SlideOutSubviews(duration: Long = 300, delay: Long = 100) {
	// Show the container
	this.changeVisibility(true)

	val x = this.width.toFloat()
	// Make all child views invisible
	var hidden = 0
	for (i in 0 until this.childCount) {
		val view = this.getChildAt(i)
		if (view.visibility == View.GONE) {
			++hidden
			continue
		}
		view.alpha = 0f
		// GONE children are not counted, so visible ones start at 0, 100, 200 ms with no gaps.
		view.animateFadeIn(duration, delay * (i - hidden))
		view.animateTranslationX(duration, 0f, x, delay * (i - hidden))
	}
}

fun ViewGroup.SlideInSubviews(duration: Long = 300, delay: Long = 100) {
	val x = this.width.toFloat()
	var hidden = 0
	for (i in 0 until this.childCount) {
		// Walks the children from last to first, so they leave in reverse order.
		val view = this.getChildAt(this.childCount - 1 - i)
		if (view.visibility == View.GONE) {
			++hidden
			continue
		}
		view.animateFadeOut(duration, delay * (i - hidden)) {
			// The container is hidden when the last fade-out ends, that of the last child in this
			// order that is not GONE.
			if ((0 until this.childCount - 1 - i).all { this.getChildAt(it).visibility == View.GONE }) {
				// Hide the container
				this.changeVisibility(false)
			}
		}
		view.animateTranslationX(duration, x, delay = delay * (i - hidden))
	}
}
