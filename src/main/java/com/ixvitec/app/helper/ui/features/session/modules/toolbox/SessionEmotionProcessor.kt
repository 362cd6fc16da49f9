/*
 * Contract for reacting to a delivered emoji type; the emotions toolbox implements it.
 */
package com.ixvitec.app.helper.ui.features.session.modules.toolbox

import org.openapitools.client.model.SessionEmojiType

interface SessionEmotionProcessor {
    fun onEmojiReceived(type: SessionEmojiType)
}
