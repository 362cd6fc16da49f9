/*
 * Tracks the helper's one active call, from an incoming session request through acceptance,
 * rejection or ending. reportIncomingCall opens a SessionConnectionModule and registers this
 * service as its connection and message listener. Incoming negotiation messages and join or
 * disconnect events then drive the state. Helper actions both send a negotiation message over that
 * connection and call SessionApi in a background promise. endCall is the common teardown: it
 * closes the session screen, hangs up and clears the module and currentCall.
 */
package com.ixvitec.app.helper.logic.call

import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.logic.SessionNegotiationService
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.data.UserData
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionListener
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionModule
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionMessageListener
import com.ixvitec.app.helper.ui.navigation.NavActivity
import com.ixvitec.app.helper.utility.catchXOOError
import com.ixvitec.app.helper.utility.promise
import org.openapitools.client.api.SessionApi
import org.openapitools.client.model.SessionMessage
import org.openapitools.client.model.SessionMessageType
import org.openapitools.client.model.SessionNegotiationAction
import org.openapitools.client.model.SessionNegotiationData
import org.openapitools.client.model.SessionViewModel
import org.openapitools.client.model.UserAccountType
import org.threeten.bp.OffsetDateTime

/**
 *   Handles incoming, accepted and ended calls of the helper
 */
class CallService: SessionMessageListener, SessionConnectionListener {

    companion object {

        /**
         * Shared instance, so currentCall and connectionModule are state shared by all callers.
         */
        val singleton: CallService = CallService()

    }

    /**
     * Non-null from a successful setup in reportIncomingCall until endCall; only this class can
     * change it.
     */
    var currentCall: CallInfo? = null
        private set
    var connectionModule: SessionConnectionModule? = null
        private set
    private var lastCall: CallInfo? = null

    val sessionNegotiationService by lazy { SessionNegotiationService.singleton }

    fun isRespondingToCall(): Boolean {
        return currentCall != null
    }

    /**
     * Judged by the foreground activity, not by currentCall, so a call can be pending (request
     * shown) while this returns false.
     */
    fun isInACall(): Boolean {
        return App.currentActivity is SessionActivity
    }

    fun reportIncomingCall(sessionInfo: SessionViewModel) {
        connectionModule = SessionConnectionModule()
        connectionModule!!.listeners.add(this)
        connectionModule!!.messageListeners.add(this)
        // Only a successful setup records the call and shows the request; on failure a basic alert
        // is shown instead.
        if (connectionModule!!.setup(sessionInfo)) {
            currentCall = CallInfo(sessionInfo)
            sessionNegotiationService.showSessionRequest(sessionInfo)
        } else Alert.Basic(message = "Not able to connect")
    }

    override fun onSessionMessage(message: SessionMessage) {
        // Only NEGOTIATION messages are handled; other types and a null action fall through to the
        // empty branch.
        if (message.type == SessionMessageType.NEGOTIATION) {
            when (message.negotiationData?.action) {
                SessionNegotiationAction.ACCEPT -> {
                    ignoreCall()
                }
                SessionNegotiationAction.REJECT -> {
                    onCallRejectedBySeeker()
                }
                SessionNegotiationAction.IGNORE -> {
                    ignoreCall()
                }
                // Hides the request popup, then ends the call, which sends END back and leaves the
                // session.
                SessionNegotiationAction.END -> {
                    sessionNegotiationService.ignoreSessionRequest()
                    endCall()
                }
                else -> {}
            }
        }
    }

    override fun onUserJoined(uid: Int) {
        // Counts joins so onDisconnect can tell when the last other user has left.
        currentCall?.usersInCall = currentCall?.usersInCall!!.plus(1)
    }

    override fun onDisconnect(uid: Int) {
        if (currentCall == null) return
        currentCall?.usersInCall = currentCall?.usersInCall!!.minus(1)
        // Example: usersInCall is 1 and the helper is on the session screen; a user with uid below
        // UID_HELPER leaves, the count drops to 0, and WAS_SEEKER_DISCONNECTED is set before
        // ending. If the request was never accepted, the call is treated as rejected by the
        // seeker.
        if (isRespondingToCall() && !isInACall()) onCallRejectedBySeeker()
        else if (currentCall?.usersInCall!! > 0) return
        else if (uid < SessionConnectionModule.UID_HELPER) SessionActivity.WAS_SEEKER_DISCONNECTED = true
        else SessionActivity.WAS_HELPER_DISCONNECTED = true
        // After the rejection branch this returns at once, because onCallRejectedBySeeker has
        // already cleared currentCall.
        endCall()
    }

    fun onCallDeclinedByHelper() {
        if (currentCall == null) return
        sessionNegotiationService.sessionRequestPopup = null
        sendNegotiationMessage(SessionNegotiationAction.REJECT)
        // Copied into a local because endCall below clears currentCall before the promise may run.
        val sessionInfo = currentCall!!.sessionInfo
        promise {
            val service = SessionApi()
            service.rejectRequest(sessionInfo.id, APIKeys.HTTP_API_VERSION, UserData.deviceID)
        }.catchXOOError()
        endCall()
    }

    fun onCallRejectedBySeeker() {
        sessionNegotiationService.cancelSessionRequest()
        endCall()
    }

    fun acceptCall(nav: NavActivity) {
        if (currentCall == null) return
        sendNegotiationMessage(SessionNegotiationAction.ACCEPT)
        promise {
            val service = SessionApi()
            service.acceptRequest(currentCall!!.sessionInfo.id, APIKeys.HTTP_API_VERSION, UserData.deviceID)
        }.catchXOOError()
        // currentCall stays set here; it is cleared only by a later endCall.
        sessionNegotiationService.acceptRequest(currentCall!!.sessionInfo, nav)
    }

    fun endCall(withMessage: Boolean = true) {
        if (currentCall == null) return
        // With false (as ignoreCall passes), neither END nor leaveSession is sent; only local
        // teardown runs.
        if (withMessage) {
            sendNegotiationMessage(SessionNegotiationAction.END)
            val sessionInfo = currentCall!!.sessionInfo
            promise {
                val service = SessionApi()
                service.leaveSession(APIKeys.HTTP_API_VERSION, sessionInfo)
            }.catchXOOError()
        }
        (App.currentActivity as? SessionActivity)?.endCall()
        connectionModule?.hangUp()
        connectionModule = null
        lastCall = currentCall
        // Cleared last because sendNegotiationMessage above reads currentCall.
        currentCall = null
    }

    fun ignoreCall() {
        // No-op while the session screen is showing.
        if (isInACall()) return
        sessionNegotiationService.ignoreSessionRequest()
        endCall(false)
    }

    /**
     * Silently does nothing without a connection; otherwise a failed send is retried every 300 ms
     * in the background until it succeeds or connectionModule becomes null.
     */
    private fun sendNegotiationMessage(action: SessionNegotiationAction) {
        if (connectionModule == null) return
        val helper = currentCall!!.sessionInfo.helper!!
        val message = SessionMessage()
            .senderId(helper.id)
            .senderType(UserAccountType.HELPER)
            .type(SessionMessageType.NEGOTIATION)
            .timestamp(OffsetDateTime.now())
            .negotiationData(SessionNegotiationData().action(action))
        // Retry after a short delay until the message could be sent
        if (!connectionModule!!.sendSessionMessage(message)) promise {
            Thread.sleep(300)
            sendNegotiationMessage(action)
        }
    }

}
