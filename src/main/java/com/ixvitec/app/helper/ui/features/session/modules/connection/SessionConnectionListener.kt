package com.ixvitec.app.helper.ui.features.session.modules.connection

/**
 * Events of the session connection, delivered on the main thread. Every callback has an empty
 * default body, so each listener overrides only the ones it needs.
 */
interface SessionConnectionListener {
    fun onUserJoined(uid: Int) {}
    fun onDisconnect(uid: Int) {}
    fun onHangUp() {}
    fun onFirstRemoteVideoFrame(width: Int, height: Int, uid: Int) {}
    fun onRemoteVideoMuted(muted: Boolean, uid: Int) {}
    fun onRemoteSizeUpdated(width: Int, height: Int, uid: Int) {}
    fun onToggleMic(isEnabled: Boolean) {}
    fun onToggleAudio(isEnabled: Boolean) {}
}
