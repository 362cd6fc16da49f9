package com.ixvitec.app.helper.ui.features.session.modules.chat

/**
 * SessionChatModule never passes blank text to this callback.
 */
interface SessionChatListener {
    // Called when the current user is trying to send a chat message
    fun onChatMessageSent(message: String)
}
