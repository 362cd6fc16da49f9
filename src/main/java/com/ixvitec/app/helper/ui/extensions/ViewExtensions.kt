/*
 * Extension properties and functions for Android views: they read geometry in parent, screen and
 * window coordinates, animate transforms, alpha, margins and layout size, clip to outline shapes,
 * widen touch areas, toggle visibility and render to a bitmap. Each animateX passes
 * ViewUtils.animate a setter lambda that writes every frame value, and its default start value
 * comes from the matching getter, read at call time. Margin, weight and size setters change
 * layoutParams and then assign them back to the view. The margin and weight helpers cast the
 * params and throw if the parent uses another type. Most helpers return the view for chaining.
 */
package com.ixvitec.app.helper.ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import kotlin.math.min

/**
 * Uses left/right/top/bottom, which are relative to the parent and ignore translation; for
 * example, left 10 and right 50 give x 30.
 */
val View.centerPoint: PointF
    get() = PointF((left + right) / 2f, (top + bottom) / 2f)

/**
 * Allocates a new Rect on every read, in parent coordinates.
 */
val View.rect: Rect
    get() = Rect(left, top, right, bottom)

@Suppress("unused")
val View.locationOnScreenX: Int
    get() {
        // getLocationOnScreen fills a two-slot array with x at index 0 and y at index 1; each read
        // allocates and queries afresh.
        IntArray(2).let {
            getLocationOnScreen(it)
            return it[0]
        }
    }

/**
 * Adds the unscaled width, so a view at screen x 100 with width 40 gives 140.
 */
@Suppress("unused")
val View.locationOnScreenRightX: Int
    get() = locationOnScreenX + width

@Suppress("unused")
val View.locationOnScreenY: Int
    get() {
        IntArray(2).let {
            getLocationOnScreen(it)
            return it[1]
        }
    }

@Suppress("unused")
val View.locationOnScreenBottomY: Int
    get() = locationOnScreenY + height

/**
 * Same as the screen variants, but relative to the view's window rather than the whole screen.
 */
@Suppress("unused")
val View.locationInWindowX: Int
    get() {
        IntArray(2).let {
            getLocationInWindow(it)
            return it[0]
        }
    }

@Suppress("unused")
val View.locationInWindowY: Int
    get() {
        IntArray(2).let {
            getLocationInWindow(it)
            return it[1]
        }
    }

@Suppress("unused")
val View.locationInWindowBottomY: Int
    get() = locationInWindowY + height


// animation

@Suppress("unused")
fun View.animateHeartbeat(toScale: Float, duration: Long = 600, delay: Long = 0): View {
    // With the global flag set, the view is returned with its scale untouched and no callback
    // runs.
    if (ViewUtils.disableAnimation) {
        return this
    }

    // Two stages: 1 to toScale, then a second animator from toScale back to 1 is built when the
    // first ends, using the same duration. The delay applies only to the first stage, so with
    // defaults the pulse lasts 1.2 s.
    ValueAnimator.ofFloat(1f, toScale).apply {
        addUpdateListener {
            val animatedValue = it.animatedValue as Float
            this@animateHeartbeat.scaleY = animatedValue
            this@animateHeartbeat.scaleX = animatedValue
        }
        // onAnimationEnd also fires after a cancel, so the shrink-back stage starts in that case
        // too.
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                ValueAnimator.ofFloat(toScale, 1f).apply {
                    addUpdateListener {
                        val animatedValue = it.animatedValue as Float
                        this@animateHeartbeat.scaleY = animatedValue
                        this@animateHeartbeat.scaleX = animatedValue
                    }
                    this.duration = duration
                    start()
                }
            }
        })
        this.duration = duration
        startDelay = delay
        start()
    }

    return this
}

/**
 * The from default is read when the call is made, so it continues from wherever the view currently
 * sits.
 */
@Suppress("unused")
fun View.animateTranslationX(
    duration: Long, to: Float,
    from: Float = translationX,
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { translationX = it }, duration, to, from, delay, completionCallback)

@Suppress("unused")
fun View.animateTranslationY(
    duration: Long, to: Float,
    from: Float = translationY,
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { translationY = it }, duration, to, from, delay, completionCallback)

@Suppress("unused")
fun View.animateScaleX(
    duration: Long, to: Float,
    from: Float = scaleX,
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { scaleX = it }, duration, to, from, delay, completionCallback)

@Suppress("unused")
fun View.animateScaleY(
    duration: Long, to: Float,
    from: Float = scaleY,
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { scaleY = it }, duration, to, from, delay, completionCallback)

/**
 * Uses the Int form of ViewUtils.animate; the default from calls getBottomMargin, which throws if
 * the params are not MarginLayoutParams.
 */
@Suppress("unused")
fun View.animateBottomMargin(
    duration: Long, to: Int,
    from: Int = getBottomMargin(),
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { setBottomMargin(it) }, duration, to, from, delay, completionCallback)

/**
 * Always starts at alpha 0 whatever the current alpha, so a partly visible view jumps before
 * fading in; fade-out likewise starts at 1.
 */
@Suppress("unused")
fun View.animateFadeIn(duration: Long, delay: Long = 0, completionCallback: (() -> Unit)? = null) =
    ViewUtils.animate(this, { alpha = it }, duration, 1f, 0f, delay, completionCallback)

@Suppress("unused")
fun View.animateFadeOut(duration: Long, delay: Long = 0, completionCallback: (() -> Unit)? = null) =
    ViewUtils.animate(this, { alpha = it }, duration, 0f, 1f, delay, completionCallback)

// wrap animate properties

@Suppress("unused")
fun View.setLayoutWeight(weight: Float): View {
    (layoutParams as LinearLayout.LayoutParams).apply {
        this.weight = weight
        // Assigning the params back is what makes the view lay out again; changing weight alone
        // would not re-layout the view.
        layoutParams = this
    }
    return this
}

@Suppress("unused")
fun View.setLayoutWidth(width: Int): View {
    // Width may be a layout constant rather than pixels, MATCH_PARENT is -1 and WRAP_CONTENT is
    // -2.
    layoutParams = layoutParams.apply { this.width = width }
    return this
}

@Suppress("unused")
fun View.getLayoutWidth(): Int {
    // Returns the params value, not the measured width, so animating a wrap_content view from the
    // default starts at -2.
    return layoutParams.width
}

@Suppress("unused")
fun View.animateLayoutWidth(
    duration: Long, to: Int,
    from: Int = getLayoutWidth(),
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { setLayoutWidth(it) }, duration, to, from, delay, completionCallback)

@Suppress("unused")
fun View.setLayoutHeight(height: Int): View {
    layoutParams = layoutParams.apply { this.height = height }
    return this
}

@Suppress("unused")
fun View.getLayoutHeight(): Int {
    return layoutParams.height
}

@Suppress("unused")
fun View.animateLayoutHeight(
    duration: Long, to: Int,
    from: Int = getLayoutHeight(),
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { setLayoutHeight(it) }, duration, to, from, delay, completionCallback)

/**
 * Writes marginStart, which is the right side in right-to-left layouts.
 */
@Suppress("unused")
fun View.setLeftMargin(margin: Int): View {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        marginStart = margin
        layoutParams = this
    }
    return this
}

@Suppress("unused")
fun View.getLeftMargin(): Int {
    return (layoutParams as ViewGroup.MarginLayoutParams).marginStart
}

@Suppress("unused")
fun View.animateLeftMargin(
    duration: Long, to: Int,
    from: Int = getLeftMargin(),
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { setLeftMargin(it) }, duration, to, from, delay, completionCallback)

/**
 * Writes marginEnd, which is the left side in right-to-left layouts.
 */
@Suppress("unused")
fun View.setRightMargin(margin: Int): View {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        marginEnd = margin
        layoutParams = this
    }
    return this
}

@Suppress("unused")
fun View.getRightMargin(): Int {
    return (layoutParams as ViewGroup.MarginLayoutParams).marginEnd
}

@Suppress("unused")
fun View.animateRightMargin(
    duration: Long, to: Int,
    from: Int = getRightMargin(),
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { setRightMargin(it) }, duration, to, from, delay, completionCallback)

@Suppress("unused")
fun View.setTopMargin(margin: Int): View {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = margin
        layoutParams = this
    }
    return this
}

@Suppress("unused")
fun View.getTopMargin(): Int {
    return (layoutParams as ViewGroup.MarginLayoutParams).topMargin
}

@Suppress("unused")
fun View.animateTopMargin(
    duration: Long, to: Int,
    from: Int = getTopMargin(),
    delay: Long = 0,
    completionCallback: (() -> Unit)? = null
) = ViewUtils.animate(this, { setTopMargin(it) }, duration, to, from, delay, completionCallback)

@Suppress("unused")
fun View.setBottomMargin(margin: Int): View {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        bottomMargin = margin
        layoutParams = this
    }
    return this
}

@Suppress("unused")
fun View.getBottomMargin(): Int {
    return (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
}

@Suppress("unused")
private fun Rect.scale(scaleX: Float, scaleY: Float) {
    // Scales about the centre: width 100 at scaleX 0.5 gives newWidth 50 and padding 25, so left
    // moves in by 25 and right moves in by 25; a scale above 1 gives negative padding and grows
    // the rect.
    val newWidth = width() * scaleX
    val newHeight = height() * scaleY
    val paddingHorizontal = (width() - newWidth) / 2f
    val paddingVertical = (height() - newHeight) / 2f
    set(
        (left + paddingHorizontal).toInt(),
        (top + paddingVertical).toInt(),
        (right - paddingHorizontal).toInt(),
        (bottom - paddingVertical).toInt()
    )
}

@Suppress("unused")
fun View.round(): View {
    // The outline is computed from the view's size when the outline is requested, not at this
    // call.
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The radius is a tenth of the shorter side; a 200x80 view gets 8.
            val radius = min(view!!.width, view.height) / 10f
            outline?.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    this.clipToOutline = true
    return this
}

@Suppress("unused")
fun View.roundMax(): View {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Half the shorter side, so a 200x80 view gets radius 40 and fully rounded ends.
            val radius = min(view!!.width, view.height).toFloat()
            outline?.setRoundRect(0, 0, view.width, view.height, radius / 2)
        }
    }
    this.clipToOutline = true
    return this
}

@Suppress("unused")
fun View.round(radius: Float): View {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The radius is fixed in pixels and does not follow the view's size.
            outline?.setRoundRect(0, 0, view!!.width, view.height, radius)
        }
    }
    this.clipToOutline = true
    return this
}

@Suppress("unused")
fun View.roundTop(): View {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val radius = min(view!!.width, view.height) / 10f
            // The outline extends one radius below the view, so its lower corners fall outside the
            // view and are clipped off; for 200x80 the rect runs to y 88 with radius 8.
            outline?.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
        }
    }
    this.clipToOutline = true
    return this
}

@Suppress("unused")
fun View.roundBottom(): View {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val radius = min(view!!.width, view.height) / 10f
            // Mirror of roundTop: the outline starts one radius above the view, so only the lower
            // corners show rounding.
            outline?.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
        }
    }
    this.clipToOutline = true
    return this
}

@Suppress("unused")
fun View.clipToCircle(): View {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The diameter is the shorter side, anchored at the top-left, not centred; a 200x80
            // view shows an 80 px circle at its left end.
            val size = min(view!!.width, view.height)
            outline?.setOval(0, 0, size, size)
        }
    }
    this.clipToOutline = true
    return this
}

@Suppress("unused")
fun View.extendHitAreaByPadding() {
    // With no padding there is nothing to add, and the parent's existing delegate is left alone.
    if (paddingTop == 0 && paddingBottom == 0 && paddingStart == 0 && paddingEnd == 0) {
        return
    }

    // The cast throws if the view is detached or its parent is not a View.
    val parentView = (parent as View)
    // Posting defers the read until after pending layout, so getHitRect sees final bounds. A
    // parent holds one touchDelegate, so extending a second child replaces the first.
    parentView.post(object : Runnable {
        override fun run() {
            val rect = Rect()
            getHitRect(rect)

            // The hit rect is in parent coordinates; padding 12 adds 12 px outside each edge.
            // Start and end padding are applied to left and right.
            rect.top -= paddingTop
            rect.left -= paddingStart
            rect.bottom += paddingBottom
            rect.right += paddingEnd

            parentView.touchDelegate = TouchDelegate(rect, this@extendHitAreaByPadding)
        }
    })
}

@Suppress("unused")
fun View.getRightEventPoint(event: MotionEvent, extraTapArea: Int = 15): Pair<Int, Int> {
    val eventX = event.x.toInt()
    val eventY = event.y.toInt()
    // Distance from the right edge less the extra tap area: with width 300, x 250 and extra 15 the
    // result is 35, and at x 290 it is -5, so it becomes 10.
    val rightEventX = width - (eventX + extraTapArea)
    // Y shifts up by the extra area unless that leaves 0 or less; y 40 gives 25, while y 10 falls
    // back to 10.
    val topEventY = eventY - extraTapArea
    return Pair(
        if (rightEventX > 0) rightEventX else rightEventX + extraTapArea,
        if (topEventY > 0) topEventY else eventY
    )
}

@Suppress("unused")
fun View.detach(): View {
    // The as? cast means a view without a ViewManager parent is returned unchanged.
    val parentView = parent as? ViewManager
    parentView?.removeView(this)
    return this
}

@Suppress("unused")
fun View.changeVisibility(show: Boolean): View {
    // false gives INVISIBLE, which keeps the view's layout space; GONE is only set by
    // changeVisibilityGone.
    this.visibility = if (show) View.VISIBLE else View.INVISIBLE
    return this
}

@Suppress("unused")
fun View.changeVisibilityGone(): View {
    this.visibility = View.GONE
    return this
}

@Suppress("unused")
fun View.isVisible(): Boolean {
    // Checks only this view's own flag; a visible child of a hidden parent still returns true.
    return this.visibility == View.VISIBLE
}

@Suppress("unused")
fun View.drawToBitmap(): Bitmap {
    // Uses measured size, so the view must have been measured; a zero width or height makes
    // createBitmap throw IllegalArgumentException.
    val bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
