/*
 * Slides and fades a message view in and out. setup rounds it and hides it at once; toggle then
 * animates it over 300 ms, either fading it in at its resting place or fading it out while pushing
 * it down by one and a half heights.
 */
package com.ixvitec.app.helper.ui.features.session.modules.message

import android.view.View
import com.ixvitec.app.helper.ui.extensions.animateFadeIn
import com.ixvitec.app.helper.ui.extensions.animateFadeOut
import com.ixvitec.app.helper.ui.extensions.animateTranslationY
import com.ixvitec.app.helper.ui.extensions.roundMax

class SessionMessageModule(val messageHolder: View) {

    fun setup() {
        messageHolder.roundMax()
        hide(true)
    }

    fun toggle(showing: Boolean) {
        if (showing) {
            show()
        } else {
            hide()
        }
    }

    private fun hide(instantly: Boolean = false) {
        if (instantly) {
            messageHolder.alpha = 0f
            // Before layout the height is 0, so only the alpha hides it.
            messageHolder.translationY = messageHolder.height * 1.5f
        } else {
            messageHolder.animateFadeOut(300L)
            messageHolder.animateTranslationY(300L, messageHolder.height * 1.5f)
        }
    }

    private fun show() {
        messageHolder.animateFadeIn(300L)
        messageHolder.animateTranslationY(300L, 0f)
    }
}
