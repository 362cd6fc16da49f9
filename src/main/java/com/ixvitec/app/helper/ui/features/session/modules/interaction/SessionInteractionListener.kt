/*
 * Callbacks through which locally made interactions go out: symbols shown, added or removed on a
 * screen, and line points in batches whose type is START, ADVANCE or END.
 */
package com.ixvitec.app.helper.ui.features.session.modules.interaction

import org.openapitools.client.model.SessionDrawLineType
import org.openapitools.client.model.SessionPosition
import org.openapitools.client.model.SessionScreenType

interface SessionInteractionListener {
    fun onSymbolShow(symbol: SessionInteractionSymbol, screenType: SessionScreenType)
    fun onSymbolAdd(symbol: SessionInteractionSymbol, screenType: SessionScreenType)
    fun onSymbolRemove(symbol: SessionInteractionSymbol, screenType: SessionScreenType)
    fun onDrawLine(type: SessionDrawLineType, screenType: SessionScreenType, positions: List<SessionPosition>)
}
