/*
 * An image view that switches between its original drawable and a disabled drawable on each click.
 * The two-argument constructor reads the disabled image and the starting state from XOOImageView
 * attributes. onFinishInflate captures the inflated drawable as the normal image, wires clicks and
 * draws the current state. click flips the state and reports it to toggleCallback; isOn sets the
 * state without calling it.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.ixvitec.app.helper.R

open class XOOToggleButton: XOOImageView {

    constructor(context: Context):this(context, null)
    /**
     * When attrs is null no attributes are read, leaving the state on and disabledImage null.
     */
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0) {
        attrs?.apply {
            val a = context.obtainStyledAttributes(this, R.styleable.XOOImageView)
            setupAttributes(a)
            a.recycle();
        }
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)

    var normalImage: Drawable? = null
    var disabledImage: Drawable? = null

    var displayEnabled = true
    var toggleCallback: ((Boolean)->Unit)? = null

    open protected fun setupAttributes(a: TypedArray) {
        disabledImage = a.getDrawable(R.styleable.XOOImageView_disabledImage)
        displayEnabled = a.getBoolean(R.styleable.XOOImageView_displayEnabled, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The normal image is captured only here, so it must be in place when inflation finishes.
        normalImage = drawable
        setOnClickListener {
            click(it);
        }

        updateImage()
    }

    fun click(view: View? = null) {
        // For example, on true a click sets false, shows disabledImage, and invokes the callback
        // with false.
        displayEnabled = !displayEnabled

        updateImage()

        toggleCallback?.invoke(displayEnabled);
    }

    /**
     * Unlike click, this does not invoke toggleCallback.
     */
    fun isOn(enabled: Boolean) {
        displayEnabled = enabled
        updateImage()
    }

    private fun updateImage() {
        // If disabledImage is null, the off state shows no image.
        this.setImageDrawable(if(displayEnabled) {
            normalImage
        }
        else {
            disabledImage
        })
    }
}
