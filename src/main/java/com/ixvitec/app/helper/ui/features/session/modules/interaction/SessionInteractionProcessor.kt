/*
 * Entry points for symbol and line events received from the session; the module applies show only
 * on the seeker screen, add and remove only on the snapshot screen, lines on both.
 */
package com.ixvitec.app.helper.ui.features.session.modules.interaction

import org.openapitools.client.model.SessionDrawLineType
import org.openapitools.client.model.SessionPosition
import org.openapitools.client.model.SessionScreenType

interface SessionInteractionProcessor {
    fun onSymbolShowReceived(symbol: SessionInteractionSymbol, screenType: SessionScreenType)
    fun onSymbolAddReceived(symbol: SessionInteractionSymbol, screenType: SessionScreenType)
    fun onSymbolRemoveReceived(symbol: SessionInteractionSymbol, screenType: SessionScreenType)
    fun onDrawLineReceived(type: SessionDrawLineType, screenType: SessionScreenType, positions: List<SessionPosition>)
}
