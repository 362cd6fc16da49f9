package com.ixvitec.app.helper.ui.features.session.modules.interaction

import android.graphics.PointF
import com.ixvitec.app.helper.model.extensions.toSessionPosition
import com.ixvitec.app.helper.ui.features.session.modules.toolbox.SessionInteractionsSelectionListener
import org.openapitools.client.model.SessionDrawLineType
import org.openapitools.client.model.SessionPosition
import org.openapitools.client.model.SessionScreenType
import org.openapitools.client.model.UserAccountType

/**
 * This class is responsible for:
 *
 * - Manage the calls to all the [SessionInteractionView] the module have.
 *
 * - Delegate drawn line points to the [SessionInteractionListener]
 *
 * - Delegate desired Symbol show, to the listener
 *
 * - Delegate desired Symbol add, to the listener
 *
 * - Delegate desired Symbol remove, to the listener
 *
 * - Delegate desired Draw line coordinates, to the listener
 *
 * - Receive from the parent class to show, add, delete symbols, and display received line coordinates
 */
class SessionInteractionModule(
    val seekerInteractionsView: SessionInteractionView,
    val snapshotInteractionsView: SessionInteractionView,
    val listener: SessionInteractionListener
) : SessionInteractionViewDelegate, SessionInteractionsSelectionListener, SessionInteractionProcessor {

    /**
     * Buffers scaled line points between flushes; cleared after every call to the listener.
     */
    private val linePointsToSend = mutableListOf<SessionPosition>()

    /**
     * Both views report back to this module, so every outgoing event passes through here with its
     * screen type.
     */
    fun setup(){
        seekerInteractionsView.delegate = this
        seekerInteractionsView.screenType = SessionScreenType.SEEKER

        snapshotInteractionsView.delegate = this
        snapshotInteractionsView.screenType = SessionScreenType.SNAPSHOT
        // Only the snapshot view is persistent.
        snapshotInteractionsView.isPersistent = true
    }

    fun clearSymbols(){
        seekerInteractionsView.clear()
        snapshotInteractionsView.clear()
    }

    fun setupSnapshotSymbols(symbols: List<SessionInteractionSymbol>){
        // Clears both views, the seeker one included, before the snapshot symbols are drawn.
        clearSymbols()

        symbols.forEach {
            // Positions are not recalculated here, unlike symbols received one at a time.
            snapshotInteractionsView.processSymbolShow(symbol = it, animate = false)
        }
    }

    fun getCurrentSnapshotSymbols(): List<SessionInteractionSymbol> {
        return snapshotInteractionsView.getSymbols()
    }

    override fun onInteractionSelected(type: SessionInteractionActionType) {
        // The selected tool is shared, so both views always draw the same kind of interaction.
        seekerInteractionsView.selectedInteraction = type
        snapshotInteractionsView.selectedInteraction = type
    }

    override fun onLineAction(
        screenType: SessionScreenType,
        type: SessionDrawLineType,
        position: PointF,
        scalePosition: PointF
    ) {
        if (type != SessionDrawLineType.END) linePointsToSend.add(scalePosition.toSessionPosition())

        // The receiver applies a batch's type to each of its points, so START goes out alone,
        // the following points go as ADVANCE in batches of at most 10, and END flushes the rest
        // as ADVANCE before it goes out alone. For example, START, 23 points then END go out as
        // START 1, ADVANCE 10, 10 and 3, and END. Each batch gets its own copy of the points.
        if(type == SessionDrawLineType.START || linePointsToSend.count() == 10 ||
            (type == SessionDrawLineType.END && linePointsToSend.isNotEmpty())){

            listener.onDrawLine(
                type = if (type == SessionDrawLineType.START) type else SessionDrawLineType.ADVANCE,
                screenType = screenType,
                positions = linePointsToSend.toList(),
            )
            linePointsToSend.clear()
        }
        if (type == SessionDrawLineType.END) listener.onDrawLine(type = type, screenType = screenType, positions = listOf(scalePosition.toSessionPosition()))
    }

    override fun onSymbolShow(
        screenType: SessionScreenType,
        symbol: SessionInteractionSymbol
    ) {
        listener.onSymbolShow(symbol = symbol, screenType = screenType)
    }

    override fun onSymbolAdd(
        screenType: SessionScreenType,
        symbol: SessionInteractionSymbol
    ) {
        listener.onSymbolAdd(symbol = symbol, screenType = screenType)
    }

    override fun onSymbolRemove(
        screenType: SessionScreenType,
        symbol: SessionInteractionSymbol
    ) {
        listener.onSymbolRemove(symbol = symbol, screenType = screenType)
    }

    override fun onSymbolShowReceived(
        symbol: SessionInteractionSymbol,
        screenType: SessionScreenType
    ) {
        // Only the seeker screen shows received symbols; other screen types are ignored.
        when(screenType){
            SessionScreenType.SEEKER -> {
                // View.post queues the work on the view's UI thread.
                seekerInteractionsView.post {
                    // Recalculate the symbol's screen position for this view before showing it
                    symbol.setup(seekerInteractionsView)
                    seekerInteractionsView.processSymbolShow(
                        symbol = symbol,
                        animate = true
                    )
                }
            }
            else -> {}
        }
    }

    override fun onSymbolAddReceived(
        symbol: SessionInteractionSymbol,
        screenType: SessionScreenType
    ) {
        // Received adds are handled only for the snapshot screen.
        when(screenType){
            SessionScreenType.SNAPSHOT -> {
                snapshotInteractionsView.post {
                    // Recalculate the symbol's screen position for this view before showing it
                    symbol.setup(snapshotInteractionsView)
                    snapshotInteractionsView.processSymbolShow(
                        symbol = symbol,
                        animate = true
                    )
                }
            }
            else -> {}
        }
    }

    override fun onSymbolRemoveReceived(
        symbol: SessionInteractionSymbol,
        screenType: SessionScreenType
    ) {
        // Received removals are handled only for the snapshot screen.
        when(screenType){
            SessionScreenType.SNAPSHOT -> {
                snapshotInteractionsView.post {
                    // Recalculate the symbol's screen position for this view before removing it
                    symbol.setup(snapshotInteractionsView)
                    snapshotInteractionsView.processSymbolRemove(
                        symbol = symbol
                    )
                }
            }
            else -> {}
        }
    }

    override fun onDrawLineReceived(
        type: SessionDrawLineType,
        screenType: SessionScreenType,
        positions: List<SessionPosition>
    ) {
        // Lines for other screen types are dropped; both views process them with the SEEKER
        // account type.
        when(screenType){
            SessionScreenType.SEEKER -> { seekerInteractionsView.processLine(type, UserAccountType.SEEKER, positions) }
            SessionScreenType.SNAPSHOT -> { snapshotInteractionsView.processLine(type, UserAccountType.SEEKER, positions) }
            else -> {}
        }
    }
}
