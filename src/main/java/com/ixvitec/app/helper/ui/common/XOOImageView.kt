/*
 * An image view with haptic feedback enabled that applies extendHitAreaByPadding each time it is
 * attached to a window. On click it clears focus on the app's navigation activity and plays a key
 * haptic, then runs the normal click.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import androidx.appcompat.widget.AppCompatImageView
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.ui.extensions.clearFocus
import com.ixvitec.app.helper.ui.extensions.extendHitAreaByPadding

open class XOOImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        isHapticFeedbackEnabled = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        extendHitAreaByPadding()
    }

    override fun performClick(): Boolean {
        // This throws if App.nav is null.
        App.nav!!.clearFocus()
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
        return super.performClick()
    }
}
