/*
 * Callback through which the emotions toolbox reports the emoji the user tapped.
 */
package com.ixvitec.app.helper.ui.features.session.modules.toolbox

import org.openapitools.client.model.SessionEmojiType

interface SessionEmotionListener {
    fun onEmojiClicked(type: SessionEmojiType)
}
