/*
 * Callbacks through which the view reports local helper input, each tagged with its screen type:
 * line steps with frame and scale positions, and symbols shown briefly, added to stay, or removed.
 */
package com.ixvitec.app.helper.ui.features.session.modules.interaction

import android.graphics.PointF

import org.openapitools.client.model.SessionDrawLineType
import org.openapitools.client.model.SessionScreenType

interface SessionInteractionViewDelegate {
    fun onLineAction(screenType: SessionScreenType, type: SessionDrawLineType, position: PointF, scalePosition: PointF)

    fun onSymbolShow(screenType: SessionScreenType, symbol: SessionInteractionSymbol)

    fun onSymbolAdd(screenType: SessionScreenType, symbol: SessionInteractionSymbol)

    fun onSymbolRemove(screenType: SessionScreenType, symbol: SessionInteractionSymbol)
}
