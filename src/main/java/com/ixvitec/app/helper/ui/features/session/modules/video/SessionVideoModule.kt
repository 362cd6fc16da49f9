/*
 * Plays the remote side of a call session and shows or hides the recipient's video area as
 * connection events arrive. It registers itself as a listener of the connection module on
 * construction. setup() must then run once to turn on audio, bind a remote video surface and start
 * hidden. In a screen share only the screen-share uid counts as the recipient; otherwise any uid
 * does.
 */
package com.ixvitec.app.helper.ui.features.session.modules.video

import android.app.Activity
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixvitec.app.helper.model.extensions.isScreenShare
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.changeVisibilityGone
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionListener
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionModule
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

class SessionVideoModule(
    val activity: Activity,
    val connection: SessionConnectionModule,
    val recipientVideoView: ViewGroup,
    val recipientVideoViewContainer: ViewGroup,
) : SessionConnectionListener {
    init {
        // Registering in init means connection events can reach this listener before setup() has
        // run.
        connection.listeners.add(this)
    }

    fun setup() {
        setupAudio()
        setupVideo()
        changeRecipientVideoVisibility(false)
    }

    override fun onHangUp() {
        // No recipient.
        changeRecipientVideoVisibility(false)
    }

    override fun onDisconnect(uid: Int) {
        // In a normal session a disconnect leaves the video as it is; only the screen-share uid
        // leaving a screen share hides it.
        if (SessionActivity.sessionInfo!!.isScreenShare() && uid == SessionConnectionModule.UID_SEEKER_SCREENSHARE) {
            // If screen share and recipient quit, remove video stream.
            changeRecipientVideoVisibility(false)
        }
    }

    override fun onFirstRemoteVideoFrame(width: Int, height: Int, uid: Int) {
        // Routed through the connection so every listener, this one included, sees the stream as
        // unmuted; the same uids count as in onRemoteVideoMuted.
        if (!SessionActivity.sessionInfo!!.isScreenShare() || uid == SessionConnectionModule.UID_SEEKER_SCREENSHARE) {
            // Video stream started, treat it as unmuted.
            connection.onUserMuteVideo(uid, false)
        }
    }

    override fun onRemoteVideoMuted(muted: Boolean, uid: Int) {
        // SessionActivity.sessionInfo must be set before any callback, or the !! throws a
        // NullPointerException. For example, in a screen share a mute from UID_SEEKER_NORMAL is
        // ignored, while in a normal session any uid's mute hides the video.
        if (!SessionActivity.sessionInfo!!.isScreenShare() || uid == SessionConnectionModule.UID_SEEKER_SCREENSHARE) {
            changeRecipientVideoVisibility(!muted)
        }
    }

    private fun setupAudio() {
        connection.agoraKit.setDefaultAudioRoutetoSpeakerphone(true)
        connection.agoraKit.enableAudio()
        connection.agoraKit.enableLocalAudio(true)
        connection.agoraKit.muteLocalAudioStream(false)
        connection.agoraKit.muteAllRemoteAudioStreams(false)
    }

    private fun setupVideo() {
        // The surface is bound to exactly one uid, the same one the callbacks above react to.
        val remoteUid =
            if (SessionActivity.sessionInfo!!.isScreenShare()) SessionConnectionModule.UID_SEEKER_SCREENSHARE else SessionConnectionModule.UID_SEEKER_NORMAL

        activity.runOnUiThread {
            val surface: SurfaceView = RtcEngine.CreateRendererView(activity.baseContext).apply {
                setZOrderMediaOverlay(true)
            }
            // -1 is MATCH_PARENT, so the surface fills the view, and index 0 draws it before other
            // children. Each setup() call adds one more surface.
            recipientVideoView.addView(surface, 0, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
            connection.agoraKit.setupRemoteVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, remoteUid))
        }
    }

    /**
     * Hiding makes the video view gone, while the container gets the same flag through
     * changeVisibility.
     */
    private fun changeRecipientVideoVisibility(visible: Boolean) {
        activity.runOnUiThread {
            if (visible) {
                recipientVideoView.changeVisibility(true)
            } else {
                recipientVideoView.changeVisibilityGone()
            }
            recipientVideoViewContainer.changeVisibility(visible)
        }
    }
}
