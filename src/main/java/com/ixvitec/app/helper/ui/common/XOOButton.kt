/*
 * A material button that, on each click, clears focus on the app's navigation activity and plays a
 * key haptic that ignores both system and view haptic settings, then runs the normal click.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import com.google.android.material.button.MaterialButton
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.ui.extensions.clearFocus

open class XOOButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): MaterialButton(context, attrs, defStyleAttr) {
    override fun performClick(): Boolean {
        // App.nav must be set by now, because the !! throws otherwise.
        App.nav!!.clearFocus()
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)

        return super.performClick()
    }
}
