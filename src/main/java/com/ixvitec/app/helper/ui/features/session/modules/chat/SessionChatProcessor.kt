package com.ixvitec.app.helper.ui.features.session.modules.chat

/**
 * SessionChatModule shows each received message as a bubble that fades out after about 4.3
 * seconds.
 */
interface SessionChatProcessor {
    // Called when other users send chat messages
    fun onChatMessageReceived(message: String)
}
