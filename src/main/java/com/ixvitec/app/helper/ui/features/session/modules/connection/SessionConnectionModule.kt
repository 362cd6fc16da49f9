package com.ixvitec.app.helper.ui.features.session.modules.connection

import android.os.Handler
import android.os.Looper
import com.ixvitec.app.helper.App
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.openapitools.client.JSON
import org.openapitools.client.model.SessionMessage
import org.openapitools.client.model.SessionViewModel

/**
 * The session's connection to the seeker: joins the session's RTC channel as the helper, sends and
 * receives SessionMessages as JSON over a data stream, and hands the engine's events, which arrive
 * on the engine's own thread, to the listeners on the main thread.
 */
class SessionConnectionModule : IRtcEngineEventHandler() {

    companion object {
        // Seekers join below the helper's uid, so any uid below UID_HELPER is a seeker.
        const val UID_SEEKER_NORMAL = 1
        const val UID_SEEKER_SCREENSHARE = 2
        const val UID_HELPER = 3

        // The video service account's App ID is not in these sources; the engine stand-in takes any non-empty one.
        private const val APP_ID = "ixvitec-helper"
    }

    /// ****************
    /// *Properties
    /// ****************

    val listeners: MutableList<SessionConnectionListener> = mutableListOf()
    val messageListeners: MutableList<SessionMessageListener> = mutableListOf()

    /**
     * Set by setup().
     */
    lateinit var agoraKit: RtcEngine
        private set

    private var streamId = 0
    private val mainHandler = Handler(Looper.getMainLooper())


    /// ****************
    /// *Setup
    /// ****************

    /**
     * Joins the channel rtcSessionId with rtcSessionToken as UID_HELPER and opens the data stream.
     * Answers false when any step fails.
     */
    fun setup(sessionInfo: SessionViewModel): Boolean {
        try {
            agoraKit = RtcEngine.create(App.appContext, APP_ID, this)
        } catch (e: Exception) {
            return false
        }
        if (agoraKit.joinChannel(sessionInfo.rtcSessionToken, sessionInfo.rtcSessionId, null, UID_HELPER) != 0) return false
        streamId = agoraKit.createDataStream(true, true)
        return streamId > 0
    }


    /// ****************
    /// *Actions
    /// ****************

    /**
     * Answers true only when the engine took the message.
     */
    fun sendSessionMessage(message: SessionMessage): Boolean {
        val data = JSON().serialize(message).toByteArray(Charsets.UTF_8)
        return agoraKit.sendStreamMessage(streamId, data) == 0
    }

    fun toggleMic(enabled: Boolean) {
        agoraKit.muteLocalAudioStream(!enabled)
        listeners.toList().forEach { it.onToggleMic(enabled) }
    }

    fun toggleAudio(enabled: Boolean) {
        agoraKit.muteAllRemoteAudioStreams(!enabled)
        listeners.toList().forEach { it.onToggleAudio(enabled) }
    }

    fun hangUp() {
        agoraKit.leaveChannel()
        listeners.toList().forEach { it.onHangUp() }
        RtcEngine.destroy()
    }


    /// ****************
    /// *IRtcEngineEventHandler (engine thread)
    /// ****************

    override fun onUserJoined(uid: Int, elapsed: Int) = onMainThread { it.onUserJoined(uid) }

    override fun onUserOffline(uid: Int, reason: Int) = onMainThread { it.onDisconnect(uid) }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) =
        onMainThread { it.onFirstRemoteVideoFrame(width, height, uid) }

    override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) =
        onMainThread { it.onRemoteSizeUpdated(width, height, uid) }

    /**
     * Also called by the app (SessionVideoModule) to report a screen share stream as unmuted.
     */
    override fun onUserMuteVideo(uid: Int, muted: Boolean) = onMainThread { it.onRemoteVideoMuted(muted, uid) }

    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) {
        val message = JSON().deserialize<SessionMessage>(String(data, Charsets.UTF_8), SessionMessage::class.java)
        mainHandler.post { messageListeners.toList().forEach { it.onSessionMessage(message) } }
    }

    private fun onMainThread(event: (SessionConnectionListener) -> Unit) {
        mainHandler.post { listeners.toList().forEach(event) }
    }
}
