/*
 * Callback telling the owner which interaction tool is selected, including the default and
 * fallback selections.
 */
package com.ixvitec.app.helper.ui.features.session.modules.toolbox

import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionActionType

interface SessionInteractionsSelectionListener {
    fun onInteractionSelected(type: SessionInteractionActionType)
}
