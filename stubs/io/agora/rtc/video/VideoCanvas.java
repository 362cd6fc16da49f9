// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc), whose real engine is native code for phones plus a cloud
// service. See io.agora.rtc.RtcEngine for what this stand-in does. The view in which the video of one uid is shown.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
