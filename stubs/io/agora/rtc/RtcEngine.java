// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc: RtcEngine, IRtcEngineEventHandler, video.VideoCanvas). The real
// engine is native code for phones plus a cloud service, so it cannot run here. This one keeps its channels in memory:
// engines that join the same channel in one process see each other join and leave (onUserJoined/onUserOffline),
// receive each other's data-stream messages (onStreamMessage, at most 1 KB each, as in the SDK) and video mute changes
// (muteLocalVideoStream -> the others' onUserMuteVideo), and get the first video frame of an engine that has video
// enabled and not muted (onFirstRemoteVideoDecoded and onVideoSizeChanged; onFirstRemoteVideoFrame once a view was
// set up for that uid with setupRemoteVideo and its window was laid out, posted through that view, as the SDK reports
// it when the frame is shown in the view). No audio or picture is carried, and every video has the fixed frame
// size 640x480 (FRAME_WIDTH x FRAME_HEIGHT); the audio mute calls only keep their state for tests to read back
// (isLocalAudioMuted, isRemoteAudioMuted). The token is not checked. As in the SDK, each engine calls its handler
// on its own thread, in order. Unlike the SDK (one engine per process), create() hands out a new engine on each call,
// so that a test can play the seeker through a second engine with its own handler; destroy() therefore releases every
// engine that is not in a channel (an engine calls leaveChannel() before destroy()).
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import io.agora.rtc.video.VideoCanvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    public static final int FRAME_WIDTH = 640;
    public static final int FRAME_HEIGHT = 480;
    /** Largest data-stream message, in bytes. */
    public static final int MAX_STREAM_MESSAGE = 1024;

    // Error codes of the SDK.
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    /** Channel name -> engines in it. Guards every engine's state. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();

    private final IRtcEngineEventHandler handler;
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RtcEngine-events");
        thread.setDaemon(true);
        return thread;
    });
    private boolean destroyed = false;

    private String channel = null;
    private int uid = 0;
    private long joinedAt = 0;
    private int lastStreamId = 0;
    private final Set<Integer> streams = new HashSet<>();

    private boolean localAudioMuted = false;
    private boolean remoteAudioMuted = false;
    private boolean videoEnabled = false;
    private boolean localVideoMuted = false;
    /** Remote uids whose first frame arrived, and those whose first frame was shown in a view. */
    private final Set<Integer> decoded = new HashSet<>();
    private final Set<Integer> rendered = new HashSet<>();
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new Exception("RtcEngine needs a context and an App ID");
        }
        synchronized (CHANNELS) {
            RtcEngine engine = new RtcEngine(handler);
            ENGINES.add(engine);
            return engine;
        }
    }

    public static void destroy() {
        synchronized (CHANNELS) {
            for (RtcEngine engine : new ArrayList<>(ENGINES)) {
                if (engine.channel == null) {
                    engine.destroyed = true;
                    engine.events.shutdown();
                    ENGINES.remove(engine);
                }
            }
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    // region Channel

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
            if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + (int) (Math.random() * (Integer.MAX_VALUE - 1));
            joinedAt = System.currentTimeMillis();
            List<RtcEngine> others = others();
            CHANNELS.computeIfAbsent(channelName, name -> new ArrayList<>()).add(this);
            final int ownUid = uid;
            post(() -> handler.onJoinChannelSuccess(channelName, ownUid, 0));
            for (RtcEngine other : others) {
                final int otherUid = other.uid;
                final int elapsed = other.elapsed();
                post(() -> handler.onUserJoined(otherUid, 0));
                other.post(() -> other.handler.onUserJoined(ownUid, elapsed));
            }
            for (RtcEngine other : others) {
                sendVideo(this, other);
                sendVideo(other, this);
            }
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (channel == null) return 0;
            List<RtcEngine> others = others();
            CHANNELS.get(channel).remove(this);
            if (CHANNELS.get(channel).isEmpty()) CHANNELS.remove(channel);
            final int ownUid = uid;
            for (RtcEngine other : others) {
                other.decoded.remove(ownUid);
                other.rendered.remove(ownUid);
                other.post(() -> other.handler.onUserOffline(ownUid, IRtcEngineEventHandler.USER_OFFLINE_QUIT));
            }
            channel = null;
            streams.clear();
            decoded.clear();
            rendered.clear();
            return 0;
        }
    }

    // endregion

    // region Data stream

    public int createDataStream(boolean reliable, boolean ordered) {
        synchronized (CHANNELS) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (channel == null) return ERR_NOT_READY;
            streams.add(++lastStreamId);
            return lastStreamId;
        }
    }

    public int sendStreamMessage(int streamId, byte[] message) {
        synchronized (CHANNELS) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (channel == null) return ERR_NOT_READY;
            if (!streams.contains(streamId) || message == null || message.length > MAX_STREAM_MESSAGE) {
                return ERR_INVALID_ARGUMENT;
            }
            final int ownUid = uid;
            for (RtcEngine other : others()) {
                final byte[] data = message.clone();
                other.post(() -> other.handler.onStreamMessage(ownUid, streamId, data));
            }
            return 0;
        }
    }

    // endregion

    // region Video

    public int enableVideo() {
        synchronized (CHANNELS) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            videoEnabled = true;
            for (RtcEngine other : others()) sendVideo(this, other);
            return 0;
        }
    }

    public int muteLocalVideoStream(boolean muted) {
        synchronized (CHANNELS) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            localVideoMuted = muted;
            final int ownUid = uid;
            for (RtcEngine other : others()) {
                other.post(() -> other.handler.onUserMuteVideo(ownUid, muted));
                sendVideo(this, other);
            }
            return 0;
        }
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        synchronized (CHANNELS) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (canvas == null) return ERR_INVALID_ARGUMENT;
            remoteCanvases.put(canvas.uid, canvas);
            for (RtcEngine other : others()) sendVideo(other, this);
            return 0;
        }
    }

    // endregion

    // region Audio (no sound is carried; the calls only answer as the SDK does)

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int enableAudio() {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        if (destroyed) return ERR_NOT_INITIALIZED;
        remoteAudioMuted = muted;
        return 0;
    }

    /** Read-back for tests (not in the SDK): the last muteLocalAudioStream and muteAllRemoteAudioStreams. */
    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    // endregion

    // region Helpers (called with CHANNELS held)

    /** The other engines in this engine's channel. */
    private List<RtcEngine> others() {
        List<RtcEngine> others = new ArrayList<>();
        if (channel == null || !CHANNELS.containsKey(channel)) return others;
        for (RtcEngine engine : CHANNELS.get(channel)) {
            if (engine != this) others.add(engine);
        }
        return others;
    }

    /** Lets [receiver] get the first frame of [sender] once [sender] sends video, and show it once it has a view. */
    private static void sendVideo(RtcEngine sender, RtcEngine receiver) {
        if (!sender.videoEnabled || sender.localVideoMuted) return;
        final int senderUid = sender.uid;
        final int elapsed = receiver.elapsed();
        if (receiver.decoded.add(senderUid)) {
            receiver.post(() -> {
                receiver.handler.onFirstRemoteVideoDecoded(senderUid, FRAME_WIDTH, FRAME_HEIGHT, elapsed);
                receiver.handler.onVideoSizeChanged(senderUid, FRAME_WIDTH, FRAME_HEIGHT, 0);
            });
        }
        if (receiver.remoteCanvases.containsKey(senderUid) && receiver.rendered.add(senderUid)) {
            View view = receiver.remoteCanvases.get(senderUid).view;
            Runnable shown = () -> receiver.post(
                    () -> receiver.handler.onFirstRemoteVideoFrame(senderUid, FRAME_WIDTH, FRAME_HEIGHT, elapsed));
            // Posted through the canvas view: it runs once the view is in a window that was laid out.
            if (view == null) shown.run(); else view.post(shown);
        }
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    private void post(Runnable event) {
        if (!destroyed && handler != null) events.execute(event);
    }

    // endregion
}
