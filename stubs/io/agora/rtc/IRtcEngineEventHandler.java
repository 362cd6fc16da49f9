// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc), whose real engine is native code for phones plus a cloud
// service. See RtcEngine for what this stand-in does. Only the callbacks that the app's connection module and a
// test's second engine (playing the seeker) use; each has an empty body, as in the SDK.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static final int USER_OFFLINE_QUIT = 0;

    /** This engine joined channel [channel] as [uid]. */
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** Another engine joined this engine's channel (or was there when this one joined). */
    public void onUserJoined(int uid, int elapsed) {
    }

    /** Another engine left this engine's channel. */
    public void onUserOffline(int uid, int reason) {
    }

    /** The first video frame of [uid] arrived. */
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    /** The first video frame of [uid] was shown in the view given by setupRemoteVideo. */
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    /** The size of the video of [uid] changed (also reported once with its first frame). */
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
    }

    /** [uid] muted or unmuted its local video (muteLocalVideoStream). */
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    /** [uid] sent [data] on its data stream [streamId]. */
    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }
}
