/*
 * Emoji toolbox whose five emoji types map to buttons by list order, with drawables named after
 * the emoji's lower-cased value. A local tap notifies the listener, pulses the button over
 * superview and closes the toolbox. A received emoji pulses the same button while it shows the
 * seeker variant image.
 */
package com.ixvitec.app.helper.ui.features.session.modules.toolbox

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.ui.common.XOOImageView
import com.ixvitec.app.helper.ui.common.animations.AnimationPulse
import org.openapitools.client.model.SessionEmojiType
import org.openapitools.client.model.UserAccountType

class SessionEmotionsToolboxModule(
    val superview: ViewGroup,
    toggleButton: XOOImageView,
    buttonsContainer: LinearLayout,
    val listener: SessionEmotionListener
) : ASessionToolboxModule<SessionEmojiType>(toggleButton, buttonsContainer), SessionEmotionProcessor {

    override fun createTools(): List<SessionEmojiType> {
        return listOf(SessionEmojiType.SMILE, SessionEmojiType.WINK, SessionEmojiType.SURPRISE, SessionEmojiType.SAD, SessionEmojiType.ANGRY)
    }

    override fun getImageName(tool: SessionEmojiType): String {
        // A value of "SMILE" becomes "icon_emotion_smile"; base setup then appends "_helper" for
        // the button image.
        return "icon_emotion_${tool.value.lowercase()}"
    }

    // Pulses the received emoji with the seeker image, then restores the helper image.
    override fun onEmojiReceived(type: SessionEmojiType) {
        // Posted to the container's message queue so the view changes run on its UI thread,
        // whichever thread delivers the emoji.
        this.buttonsContainer.post {
            this.getButton(type).setImageResource(this.getButtonImageId(type, UserAccountType.SEEKER))
            this.showEmoji(type)
            this.getButton(type).setImageResource(this.getButtonImageId(type, UserAccountType.HELPER))
        }
    }

    override fun clickTool(view: View) {
        // The tag holds the tool index that the base setup assigned.
        val emoji = this.tools[view.tag as Int]

        listener.onEmojiClicked(emoji)
        this.showEmoji(emoji)

        // Closing the toolbox also cancels its auto-hide timer.
        this.clickToggle()
    }

    private fun showEmoji(emoji: SessionEmojiType) {
        getButton(emoji).AnimationPulse(this.superview, animationDuration = 600L, inPulseDelay = 200L, numberOfPulses = 3, scale = 10.0f)
    }

    private fun getButton(emoji: SessionEmojiType): XOOImageView {
        // Throws if the emoji is not one of the createTools types, because the map has no entry
        // for it.
        return this.buttonsContainer.getChildAt(this.toolsToOrder[emoji]!!) as XOOImageView
    }

    private fun getButtonImageId(emoji: SessionEmojiType, accountType: UserAccountType): Int {
        // Gives names such as "icon_emotion_smile_seeker"; any account type other than SEEKER gets
        // the "_helper" suffix.
        return App.getDrawableId("${this.getImageName(emoji)}_${if(accountType == UserAccountType.SEEKER) "seeker" else "helper"}")
    }
}
