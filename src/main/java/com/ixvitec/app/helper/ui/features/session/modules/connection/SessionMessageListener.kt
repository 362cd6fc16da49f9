package com.ixvitec.app.helper.ui.features.session.modules.connection

import org.openapitools.client.model.SessionMessage

/**
 * Receives each SessionMessage that arrives on the session's data stream, on the main thread.
 */
interface SessionMessageListener {
    fun onSessionMessage(message: SessionMessage) {}
}
