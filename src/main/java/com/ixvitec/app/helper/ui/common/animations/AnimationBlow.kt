/*
 * Animates an image from one rectangle to another by moving it with translation and resizing its
 * layout width and height, then removes it from the superview and calls an optional callback. The
 * two Bitmap entry points wrap the bitmap in a new centre-cropped ImageView and add it to
 * superview. Each places that view at from in its own way, then hands it to the ImageView version,
 * which reads its start frame from rect.
 */
package com.ixvitec.app.helper.ui.common.animations

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import com.ixvitec.app.helper.ui.extensions.animateLayoutHeight
import com.ixvitec.app.helper.ui.extensions.animateLayoutWidth
import com.ixvitec.app.helper.ui.extensions.animateTranslationX
import com.ixvitec.app.helper.ui.extensions.animateTranslationY
import com.ixvitec.app.helper.ui.extensions.rect
import com.ixvitec.app.helper.ui.extensions.setLayoutHeight
import com.ixvitec.app.helper.ui.extensions.setLayoutWidth

//region ImageView
fun ImageView.AnimationBlow(superview: ViewGroup, animationDuration: Long, to: Rect, completionCallback: (() -> Unit)? = null) {
	val from = rect
	Log.i("LELELE", "AnimationBlow from: $from to: $to translationX: $translationX translationY: $translationY w: $width h: $height")
	// Translation is the offset between the two frames, so from.left 10 and to.left 110 give
	// translationX 100. All four animations share one duration, so the end of the height animation
	// marks the end of the whole move.
	this.animateTranslationX(animationDuration, (to.left - from.left).toFloat())
	this.animateTranslationY(animationDuration, (to.top - from.top).toFloat())
	this.animateLayoutWidth(animationDuration, to.width(), from.width())
	this.animateLayoutHeight(animationDuration, to.height(), from.height()) {
		superview.removeView(this)
		completionCallback?.invoke()
	}
}
//endregion

//region Bitmap
fun Bitmap.AnimationBlowDown(superview: ViewGroup, animationDuration: Long, from: Rect, to: Rect, completionCallback: (() -> Unit)? = null) {
	val bitmapImage = ImageView(superview.context)
	bitmapImage.setImageBitmap(this)
	bitmapImage.scaleType = ImageView.ScaleType.CENTER_CROP
	superview.addView(bitmapImage)

	// Sets the frame directly to from before AnimationBlow reads it through rect.
	bitmapImage.left = from.left
	bitmapImage.right = from.right
	bitmapImage.top = from.top
	bitmapImage.bottom = from.bottom
	bitmapImage.AnimationBlow(superview, animationDuration, to, completionCallback)
}

fun Bitmap.AnimationBlowUp(superview: ViewGroup, animationDuration: Long, from: Rect, to: Rect, completionCallback: (() -> Unit)? = null) {
	val bitmapImage = ImageView(superview.context)
	bitmapImage.setImageBitmap(this)
	bitmapImage.scaleType = ImageView.ScaleType.CENTER_CROP
	superview.addView(bitmapImage)

	// Positions the view by translation from wherever the fresh view sits now, and sets its size
	// through layout params rather than by setting the frame.
	bitmapImage.translationX = (from.left - bitmapImage.left).toFloat()
	bitmapImage.translationY = (from.top - bitmapImage.top).toFloat()
	bitmapImage.setLayoutWidth(from.width())
	bitmapImage.setLayoutHeight(from.height())

	bitmapImage.AnimationBlow(superview, animationDuration, to, completionCallback)
}
//endregion
