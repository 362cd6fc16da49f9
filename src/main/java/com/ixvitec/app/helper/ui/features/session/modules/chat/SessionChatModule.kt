/*
 * Wires the session screen's chat controls and shows incoming chat messages. setup must run first:
 * it hooks the chat button to open the input box, the background button to close it, and the
 * keyboard action to send. When the user sends text, non-blank messages go to the listener, then
 * the box is emptied and closed. Messages from other users arrive through onChatMessageReceived,
 * and each one creates a new self-removing bubble.
 */
package com.ixvitec.app.helper.ui.features.session.modules.chat

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvitec.app.helper.ui.common.XOOImageView
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.clearFocus
import com.ixvitec.app.helper.ui.extensions.showKeyboard
import com.ixvitec.app.helper.ui.features.session.SessionActivity

/**
 * bubbleBottomViewY is a function rather than a value, so each received message reads the Y
 * position current at that moment.
 */
class SessionChatModule(
    val activity: SessionActivity,
    val superview: ViewGroup,
    val bubbleBottomViewY: () -> Float,
    val chatButton: XOOImageView,
    val chatInputBoxHolder: ConstraintLayout,
    val chatInputBoxBackgroundButton: View,
    val chatInputBox: TextView,
    val listener: SessionChatListener
): SessionChatProcessor {

    fun setup() {
        chatButton.setOnClickListener(::clickChatOpen)
        chatInputBoxBackgroundButton.setOnClickListener(::clickChatClose)
        chatInputBox.setOnEditorActionListener(::editTextEditorActionListener)

        // The input box starts hidden until the chat button is clicked
        chatInputBoxHolder.changeVisibility(false)
    }

    override fun onChatMessageReceived(message: String) {
        val chatBubbleView = SessionChatBubbleView(superview.context)
        chatBubbleView.setup(superview, bubbleBottomViewY(), message)
    }

    fun clickChatOpen(v: View? = null) {
        chatInputBoxHolder.changeVisibility(true)
        chatInputBox.requestFocus()
        activity.showKeyboard()
    }

    fun clickChatClose(v: View? = null) {
        activity.clearFocus()
        chatInputBoxHolder.changeVisibility(false)
    }

    /**
     * Any of the listed IME actions counts as a submit. So does a call with no key event, or a
     * hardware Enter key. Returning true consumes the event, and any other action is passed on by
     * returning false.
     */
    protected fun editTextEditorActionListener(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_SEND ||
            actionId == EditorInfo.IME_ACTION_NEXT ||
            event == null || event.keyCode == KeyEvent.KEYCODE_ENTER) {
            val text = chatInputBox.text.toString()
            if (text.isNotBlank()) {
                listener.onChatMessageSent(text)
            }
            // The box is cleared and closed even when the text was blank, so whitespace-only input
            // is discarded without reaching the listener.
            chatInputBox.setText("", TextView.BufferType.EDITABLE)
            clickChatClose()
            return true
        }
        return false
    }

}
