/*
 * Routes the session's real-time messages between the connection and the feature processors.
 * Incoming messages are dispatched by type to the emoji, interaction, snapshot, labelling and chat
 * processors. User actions reported through the listener callbacks are wrapped into messages
 * marked as sent by the helper. Outgoing messages go into a lock-guarded queue, which is flushed
 * right after each enqueue and every 100 ms by a timer started in setup(). A flush sends messages
 * in order, also posts each delivered one to the session REST API, and stops at the first failure
 * so the rest wait for the next attempt.
 */
package com.ixvitec.app.helper.ui.features.session.modules.messaging

import android.graphics.PointF

import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.error.XOOGeneralError
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.features.session.modules.chat.SessionChatListener
import com.ixvitec.app.helper.ui.features.session.modules.chat.SessionChatProcessor
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionListener
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionModule
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionMessageListener
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionListener
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionProcessor
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionSymbol
import com.ixvitec.app.helper.ui.features.session.modules.snapshot.SessionSnapshotLabellingListener
import com.ixvitec.app.helper.ui.features.session.modules.snapshot.SessionSnapshotLabellingProcessor
import com.ixvitec.app.helper.ui.features.session.modules.snapshot.SessionSnapshotListener
import com.ixvitec.app.helper.ui.features.session.modules.snapshot.SessionSnapshotProcessor
import com.ixvitec.app.helper.ui.features.session.modules.toolbox.SessionEmotionListener
import com.ixvitec.app.helper.ui.features.session.modules.toolbox.SessionEmotionProcessor
import com.ixvitec.app.helper.utility.catchXOOError
import com.ixvitec.app.helper.utility.promise

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock

import org.openapitools.client.api.SessionApi
import org.openapitools.client.model.SessionChatData
import org.openapitools.client.model.SessionDrawLineData
import org.openapitools.client.model.SessionDrawLineType
import org.openapitools.client.model.SessionEmojiData
import org.openapitools.client.model.SessionEmojiType
import org.openapitools.client.model.SessionInteractionData
import org.openapitools.client.model.SessionInteractionType
import org.openapitools.client.model.SessionMessage
import org.openapitools.client.model.SessionMessageType
import org.openapitools.client.model.SessionMuteData
import org.openapitools.client.model.SessionMuteType
import org.openapitools.client.model.SessionPosition
import org.openapitools.client.model.SessionScreenSize
import org.openapitools.client.model.SessionScreenType
import org.openapitools.client.model.SessionSetupData
import org.openapitools.client.model.SessionSnapshotData
import org.openapitools.client.model.SessionSnapshotLabellingData
import org.openapitools.client.model.SessionSnapshotLabellingType
import org.openapitools.client.model.SessionSnapshotType
import org.openapitools.client.model.SessionSymbolAction
import org.openapitools.client.model.UserAccountType
import org.threeten.bp.OffsetDateTime

/**
 * One instance implements every feature listener, so all outgoing user actions converge here. The
 * constructor's connection is the only transport used to send and receive.
 */
class SessionMessagingModule(private val connection: SessionConnectionModule) : SessionConnectionListener, SessionMessageListener, SessionEmotionListener, SessionInteractionListener, SessionSnapshotListener, SessionSnapshotLabellingListener, SessionChatListener {

    /// ****************
    /// *Properties
    /// ****************

    private var messageTimer: Timer? = null
    /**
     * Guards messageQueue, which is touched both by the timer's background thread and by whatever
     * thread calls the listener callbacks.
     */
    private val messageLock = ReentrantLock()
    /**
     * This is a var because a flush replaces the whole list with the unsent tail instead of
     * removing items in place. It is only read or reassigned while messageLock is held.
     */
    private var messageQueue = mutableListOf<SessionMessage>()

    /**
     * The processors are assigned from outside after construction. While one is null, incoming
     * messages for its feature are dropped by the ?. calls below.
     */
    var snapshotProcessor: SessionSnapshotProcessor? = null
    var emotionProcessor: SessionEmotionProcessor? = null
    var chatProcessor: SessionChatProcessor? = null
    var interactionProcessor: SessionInteractionProcessor? = null
    var snapshotLabellingProcessor: SessionSnapshotLabellingProcessor? = null


    /// ****************
    /// *Constructor
    /// ****************

    init {
        // Registration happens at construction, before any processor is assigned, so messages that
        // arrive that early reach no processor.
        connection.listeners.add(this)
        connection.messageListeners.add(this)
    }


    /// ****************
    /// *Setup
    /// ****************

    fun setup() {
        // Setup timer
        messageTimer = Timer()
        // With a delay of 0, the first flush runs immediately and then repeats every 100 ms on the
        // Timer's own thread. Queued messages are therefore retried even when nothing new is sent.
        messageTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                tryToSendMessages()
            }
        }, 0, 100)

        // Send setup message
        val deviceScreenSize = SessionScreenSize().width(0).height(0)
        // The setup message carries a device screen size of 0 by 0. It is queued like any other
        // message and goes out in order behind anything already waiting.
        val setupData = SessionSetupData().deviceScreenSize(deviceScreenSize)
        sendMessage(SessionMessageType.SETUP, setupData = setupData)
    }


    /// ****************
    /// *SessionMessageListener
    /// ****************

    override fun onSessionMessage(message: SessionMessage) {
        // Only these four types have handlers; SETUP, MUTE and any other incoming type fall into
        // the empty else branch and are ignored.
        when (message.type) {
            SessionMessageType.SHOWEMOJI -> {
                processEmojiMessage(message)
            }
            SessionMessageType.INTERACTION -> {
                processInteractionMessage(message)
            }
            SessionMessageType.SNAPSHOT -> {
                processSnapshotMessage(message)
            }
            SessionMessageType.CHAT -> {
                processChatMessage(message)
            }
            else -> {}
        }
    }


    /// ****************
    /// *SessionConnectionListener
    /// ****************

    override fun onToggleMic(isEnabled: Boolean) {
        // The wire field is the inverse of the UI flag: isEnabled = false sends muted = true. The
        // MIC type tells the other side which channel changed.
        sendMessage(SessionMessageType.MUTE, muteData = SessionMuteData().type(SessionMuteType.MIC).muted(!isEnabled))
    }

    override fun onToggleAudio(isEnabled: Boolean) {
        // Same inversion as the mic, but tagged AUDIO.
        sendMessage(SessionMessageType.MUTE, muteData = SessionMuteData().type(SessionMuteType.AUDIO).muted(!isEnabled))
    }

    // The session is over, so the send timer stops with it.
    override fun onHangUp() {
        // Cancelling stops only the periodic retries. Anything still queued is retried only when a
        // later sendMessage call triggers a flush directly.
        messageTimer?.cancel()
    }



    /// ****************
    /// *SessionEmotionListener
    /// ****************

    fun processEmojiMessage(message: SessionMessage) {
        // Both the emoji payload and its type must be present. If either is missing, the message
        // is dropped without any log entry.
        val emojiData = message.emojiData ?: return
        val type = emojiData.type ?: return
        emotionProcessor?.onEmojiReceived(type)
    }

    override fun onEmojiClicked(type: SessionEmojiType) {
        sendMessage(SessionMessageType.SHOWEMOJI, emojiData = SessionEmojiData().type(type))
    }



    /// ****************
    /// *SessionInteractionListener
    /// ****************

    fun processInteractionMessage(message: SessionMessage) {
        // A message without interactionData is dropped. Interaction types other than SYMBOL and
        // DRAWLINE are ignored.
        val data = message.interactionData ?: return
        when (data.type) {
            SessionInteractionType.SYMBOL -> {
                val symbolData = data.symbolData ?: return
                when(symbolData.action) {
                    SessionSymbolAction.SHOW -> {
                        // The wire symbol data is converted with SessionInteractionSymbol.From
                        // before delivery. The screen type is passed through unchanged, for all
                        // three actions alike.
                        interactionProcessor?.onSymbolShowReceived(SessionInteractionSymbol.From(symbolData), data.screenType)
                    }
                    SessionSymbolAction.ADD -> {
                        interactionProcessor?.onSymbolAddReceived(SessionInteractionSymbol.From(symbolData), data.screenType)
                    }
                    SessionSymbolAction.REMOVE -> {
                        interactionProcessor?.onSymbolRemoveReceived(SessionInteractionSymbol.From(symbolData), data.screenType)
                    }
                    else -> {}
                }
            }
            SessionInteractionType.DRAWLINE -> {
                val drawLineData = data.drawLineData ?: return
                // The line type and the positions list are handed over exactly as received, with
                // no validation or copying here.
                interactionProcessor?.onDrawLineReceived(drawLineData.type, data.screenType, drawLineData.positions)
            }
            else -> {}
        }
    }

    override fun onSymbolShow(symbol: SessionInteractionSymbol, screenType: SessionScreenType) {
        // The three symbol senders build identical payloads and differ only in the action given to
        // toSessionSymbolData. That mirrors the three receive branches above.
        val data = SessionInteractionData().type(SessionInteractionType.SYMBOL).screenType(screenType).symbolData(symbol.toSessionSymbolData(SessionSymbolAction.SHOW))
        sendMessage(SessionMessageType.INTERACTION, interactionData = data)
    }

    override fun onSymbolAdd(symbol: SessionInteractionSymbol, screenType: SessionScreenType) {
        val data = SessionInteractionData().type(SessionInteractionType.SYMBOL).screenType(screenType).symbolData(symbol.toSessionSymbolData(SessionSymbolAction.ADD))
        sendMessage(SessionMessageType.INTERACTION, interactionData = data)
    }

    override fun onSymbolRemove(symbol: SessionInteractionSymbol, screenType: SessionScreenType) {
        val data = SessionInteractionData().type(SessionInteractionType.SYMBOL).screenType(screenType).symbolData(symbol.toSessionSymbolData(SessionSymbolAction.REMOVE))
        sendMessage(SessionMessageType.INTERACTION, interactionData = data)
    }

    override fun onDrawLine(type: SessionDrawLineType, screenType: SessionScreenType, positions: List<SessionPosition>) {
        // A draw line is sent as an INTERACTION message whose payload carries DRAWLINE data
        // instead of symbol data.
        val data = SessionInteractionData().type(SessionInteractionType.DRAWLINE).screenType(screenType).drawLineData(SessionDrawLineData().type(type).positions(positions))
        sendMessage(SessionMessageType.INTERACTION, interactionData = data)
    }



    /// ****************
    /// *SessionSnapshotListener
    /// ****************

    fun processSnapshotMessage(message: SessionMessage) {
        // A message without snapshotData is dropped. LABELLING is forwarded whole to
        // processSnapshotLabelMessage, which reads the same snapshotData again.
        val data = message.snapshotData ?: return
        when(data.type) {
            SessionSnapshotType.SHOW -> {
                snapshotProcessor?.onSnapshotShow(data.index)
            }
            SessionSnapshotType.TAKE -> {
                snapshotProcessor?.onSnapshotTake(data.index)
            }
            SessionSnapshotType.UPLOADED -> {
                // Only UPLOADED uses the id field, which carries the uploaded file's name; the
                // outgoing counterpart puts the filename there.
                snapshotProcessor?.onSnapshotUploaded(data.index, data.id)
            }
            SessionSnapshotType.DOWNLOADED -> {
                snapshotProcessor?.onSnapshotDownloaded(data.index)
            }
            SessionSnapshotType.EXIT -> {
                snapshotProcessor?.onSnapshotExit()
            }
            SessionSnapshotType.DELETE -> {
                snapshotProcessor?.onSnapshotDelete(data.index)
            }
            SessionSnapshotType.LABELLING -> {
                processSnapshotLabelMessage(message)
            }
            else -> {}
        }
    }

    override fun onSnapshotShow(index: Int) {
        // Every snapshot message except UPLOADED sends an empty id, since only that type uses it.
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(index).type(SessionSnapshotType.SHOW))
    }

    override fun onSnapshotTake(index: Int) {
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(index).type(SessionSnapshotType.TAKE))
    }

    override fun onSnapshotUploaded(index: Int, filename: String) {
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id(filename).index(index).type(SessionSnapshotType.UPLOADED))
    }

    override fun onSnapshotDownloaded(index: Int) {
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(index).type(SessionSnapshotType.DOWNLOADED))
    }

    override fun onSnapshotExit() {
        // EXIT has no index argument, so -1 is sent in its place. On receipt, EXIT ignores the
        // index.
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(-1).type(SessionSnapshotType.EXIT))
    }

    override fun onSnapshotDelete(index: Int) {
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(index).type(SessionSnapshotType.DELETE))
    }


    /// ****************
    /// *SessionSnapshotLabellingListener
    /// ****************

    fun processSnapshotLabelMessage(message: SessionMessage) {
        // Labelling messages need both snapshotData and its labelling payload; if either is
        // missing, the message is dropped.
        val data = message.snapshotData ?: return
        val labellingData = data.labelling ?: return
        when(labellingData.type) {
            SessionSnapshotLabellingType.ADD -> {
                // ADD delivers only the snapshot index. The outgoing ADD sends a label index of
                // -1, because the new label has no index yet.
                snapshotLabellingProcessor?.onSessionSnapshotLabelAdded(data.index)
            }
            SessionSnapshotLabellingType.REMOVE -> {
                snapshotLabellingProcessor?.onSessionSnapshotLabelRemoved(data.index, labellingData.index)
            }
            SessionSnapshotLabellingType.MOVE -> {
                // A MOVE must carry both coordinates, because the !! throws if either is null. The
                // wire doubles are narrowed to Float for PointF.
                snapshotLabellingProcessor?.onSessionSnapshotLabelMoved(data.index, labellingData.index, PointF(labellingData.newPositionX!!.toFloat(), labellingData.newPositionY!!.toFloat()))
            }
            SessionSnapshotLabellingType.UPDATE -> {
                // An UPDATE must carry newText; a null value throws at the !!.
                snapshotLabellingProcessor?.onSessionSnapshotLabelUpdated(data.index, labellingData.index, labellingData.newText!!)
            }
            SessionSnapshotLabellingType.INTERACTIONSTART -> {
                snapshotLabellingProcessor?.onSessionSnapshotLabelInteractionStarted(data.index, labellingData.index)
            }
            else -> {}
        }
    }

    override fun onSessionSnapshotLabelAdd(snapshotIndex: Int) {
        // The label index is fixed at -1 for ADD, matching the receive side, which ignores it.
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(snapshotIndex).type(SessionSnapshotType.LABELLING).labelling(SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.ADD).index(-1)))
    }

    override fun onSessionSnapshotLabelRemove(snapshotIndex: Int, labelIndex: Int) {
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(snapshotIndex).type(SessionSnapshotType.LABELLING).labelling(SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.REMOVE).index(labelIndex)))
    }

    override fun onSessionSnapshotLabelMove(snapshotIndex: Int, labelIndex: Int, newPosition: PointF) {
        // PointF's float coordinates are widened to double for the wire, so x = 12.5f is sent as
        // 12.5.
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(snapshotIndex).type(SessionSnapshotType.LABELLING).labelling(SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.MOVE).index(labelIndex).newPositionX(newPosition.x.toDouble()).newPositionY(newPosition.y.toDouble())))
    }

    override fun onSessionSnapshotLabelUpdate(snapshotIndex: Int, labelIndex: Int, newText: String) {
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(snapshotIndex).type(SessionSnapshotType.LABELLING).labelling(SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.UPDATE).index(labelIndex).newText(newText)))
    }

    override fun onSessionSnapshotLabelInteractionStart(snapshotIndex: Int, labelIndex: Int) {
        sendMessage(SessionMessageType.SNAPSHOT, snapshotData = SessionSnapshotData().id("").index(snapshotIndex).type(SessionSnapshotType.LABELLING).labelling(SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.INTERACTIONSTART).index(labelIndex)))
    }



    /// ****************
    /// *SessionChatListener
    /// ****************

    fun processChatMessage(message: SessionMessage) {
        // A chat message without chatData is dropped. The text is passed on as received.
        val data = message.chatData ?: return
        chatProcessor?.onChatMessageReceived(data.message)
    }

    override fun onChatMessageSent(message: String) {
        // The chat text is wrapped unchanged in a CHAT message.
        sendMessage(SessionMessageType.CHAT, chatData = SessionChatData().message(message))
    }


    /// ****************
    /// *Private helpers
    /// ****************

    private fun sendMessage(type: SessionMessageType,
                            setupData: SessionSetupData? = null,
                            muteData: SessionMuteData? = null,
                            emojiData: SessionEmojiData? = null,
                            interactionData: SessionInteractionData? = null,
                            snapshotData: SessionSnapshotData? = null,
                            chatData: SessionChatData? = null) {
        // Exactly one payload is set per call and the others stay null. The timestamp is taken
        // when the message is built, not when it is sent, so a message that waits in the queue
        // keeps its original time. The sender id comes from SessionActivity.sessionInfo, which
        // must already be set.
        val message = SessionMessage()
            .senderId(getUserId())
            .senderType(UserAccountType.HELPER)
            .type(type)
            .timestamp(OffsetDateTime.now())
            .setupData(setupData)
            .muteData(muteData)
            .emojiData(emojiData)
            .interactionData(interactionData)
            .snapshotData(snapshotData)
            .chatData(chatData)
        // Hands the message to the queueing overload, which does the locking and flushing.
        sendMessage(message)
    }

    private fun sendMessage(message: SessionMessage) {
        // The lock is held only for the append and is released before the flush, which takes it
        // again. Appends therefore wait at most for one in-progress flush.
        messageLock.lock()

        // Add to queue
        messageQueue.add(message)

        // Unlock
        messageLock.unlock()

        // Try to send
        tryToSendMessages()
    }

    private fun tryToSendMessages() {
        messageLock.lock()
        // The lock is released in finally, so a send that throws does not block later senders.
        try {
            // Counts how many messages from the head of the queue were delivered. The tail is
            // removed only after the loop, so the list is never changed while it is being
            // iterated.
            var sentCount = 0

            // Send in order and stop at the first failure so the rest stays queued
            for (message in messageQueue) {
                // The connection reports success as a Boolean. Only a true result counts the
                // message as sent.
                if (connection.sendSessionMessage(message)) {
                    // After the real-time send succeeds, the same message is also posted to the
                    // session REST API inside promise. Errors from that post go to catchXOOError,
                    // and the message is not put back in the queue.
                    promise { SessionApi().sendSessionMessage(getSessionId(), APIKeys.HTTP_API_VERSION, message) }.catchXOOError()
                    sentCount++
                } else {
                    // The failed message is logged in full, and the loop stops so that later
                    // messages cannot overtake it.
                    XOOGeneralError("SessionMessagingModule sendSessionMessage failed\n${message}").log()
                    break
                }
            }

            if (sentCount > 0) {
                // For example, with 5 queued messages where the 4th fails, sentCount is 3. drop(3)
                // keeps the 4th and 5th, and the next tick tries again from the 4th.
                messageQueue = messageQueue.drop(sentCount).toMutableList()
            }
        } finally {
            messageLock.unlock()
        }
    }

    private fun getUserId(): Long {
        // Throws if the session info, its helper, or the helper's id is not yet set. Every
        // outgoing message depends on this.
        return SessionActivity.sessionInfo!!.helper!!.id!!
    }

    private fun getSessionId(): Long {
        // Throws if the session info or its id is missing; it is only called for the REST post of
        // a delivered message.
        return SessionActivity.sessionInfo!!.id!!
    }

}
