/*
 * Base for custom constraint layouts that inflate their own layout resource into themselves, with
 * hooks that subclasses override. The attribute constructor reads styled attributes, passes them
 * to setupCommonAttributes, recycles them, calls setupOwnAttributes, then inflates; setup then
 * runs from whichever of onFinishInflate or onAttachedToWindow comes first.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixvitec.app.helper.R

abstract class AConstraintLayout : ConstraintLayout {
    /**
     * Set only by the base setup, so an override that skips super.setup() runs again on attach.
     */
    private var hasSetup = false
    abstract val layout: Int

    open val attributes : IntArray
        get() = R.styleable.XOOCommon

    open fun setupCommonAttributes(a: TypedArray) {

    }

    open fun setupOwnAttributes(context: Context, attrs: AttributeSet) {

    }

    open fun setup () {
        this.hasSetup = true
    }

    constructor(context: Context) : super(context) {
        inflate(context, this.layout, this)
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(attrs, this.attributes)
        setupCommonAttributes(a)
        a.recycle()
        setupOwnAttributes(context, attrs)
        inflate(context, layout, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!hasSetup) setup()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!hasSetup) setup()
    }
}
