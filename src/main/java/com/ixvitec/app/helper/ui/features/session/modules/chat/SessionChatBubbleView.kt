/*
 * Shows a chat message as a temporary bubble. setup adds the view to the given parent and sizes it
 * from the message length. It then slides the bubble to just below the given Y and fades it in.
 * After a delay it fades the bubble out and removes it from the parent again.
 */
package com.ixvitec.app.helper.ui.features.session.modules.chat

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.AConstraintLayout
import com.ixvitec.app.helper.ui.extensions.animateFadeIn
import com.ixvitec.app.helper.ui.extensions.animateFadeOut
import com.ixvitec.app.helper.ui.extensions.animateTranslationY
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.setLayoutHeight
import com.ixvitec.app.helper.ui.extensions.setLayoutWidth

open class SessionChatBubbleView : AConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override val layout: Int get() = R.layout.part_session_chatbubble

    val logo: ImageView by lazy { findViewById(R.id.part_session_chatbubble_logo) }
    val label: TextView by lazy { findViewById(R.id.part_session_chatbubble_label) }

    companion object {
        val HEIGHT_PER_LINE = 20
    }

    fun setup(superview: ViewGroup, bubbleBottomViewY: Float, message: String) {
        superview.addView(this)

        // Roughly 30 characters per line, plus a fixed base height
        val lengthOfMessage = message.length
        // Integer division rounds down. A 75-character message gives 75 / 30 = 2 extra lines, so
        // 60 + 2 * 20 = 100. That value is scaled by App.DP on the next lines, and any message
        // under 30 characters stays at the base 60.
        val calculatedHeight = 60 + (lengthOfMessage / 30) * HEIGHT_PER_LINE

        this.setLayoutWidth(superview.width)
        this.setLayoutHeight((calculatedHeight * App.DP).toInt())
        this.animateTranslationY(
            duration = 300,
            to = bubbleBottomViewY + 5 * App.DP
        )
        this.animateFadeIn(300)

        label.text = message

        // The fade-out starts 4000 ms after setup. Its completion block hides the bubble and
        // removes it from superview, so each bubble cleans itself up.
        this.animateFadeOut(
            duration = 300,
            delay = 4000
        ) {
            this.changeVisibility(false)
            superview.removeView(this)
        }

        super.setup()
    }
}
