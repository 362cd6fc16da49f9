package com.ixvitec.app.helper.ui.features.session

import android.Manifest
import android.provider.Settings
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.PushService
import com.ixvitec.app.helper.logic.SessionNegotiationService
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.logic.call.CallService
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.ui.features.main.MainPage
import com.ixvitec.app.helper.ui.features.main.SessionRequestPopupPage
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionModule
import com.ixvitec.app.helper.ui.navigation.NavActivity
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.openapitools.client.ApiClient
import org.openapitools.client.JSON
import org.openapitools.client.api.SessionApi
import org.openapitools.client.model.SessionMessage
import org.openapitools.client.model.SessionMessageType
import org.openapitools.client.model.SessionNegotiationAction
import org.openapitools.client.model.SessionNegotiationData
import org.openapitools.client.model.SessionType
import org.openapitools.client.model.SessionViewModel
import org.openapitools.client.model.UserAccountType
import org.openapitools.client.model.UserViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.OffsetDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A session test's set-up, played as the app and the platform do it: a fresh helper logged in through
 * ActiveUser.login and made available with the main page's toggle; a seeker registered at the backend
 * stand-in whose request the stand-in turns into a session; the seeker's engine on the video engine
 * stand-in in the session's channel; the request push handed to PushService; the accept button.
 * The seeker's engine records what it receives in [received] and [events].
 */
class SessionRun {
    val backend = AppRun.backend
    lateinit var nav: NavActivity
    lateinit var helper: UserViewModel
    lateinit var seekerUser: UserViewModel
    /** The seeker's own client, with the seeker's token. */
    lateinit var seekerClient: ApiClient
    lateinit var session: SessionViewModel
    lateinit var seeker: RtcEngine
    var streamId = 0
    var controller: ActivityController<SessionActivity>? = null
    val activity: SessionActivity get() = controller!!.get()

    /** Messages the seeker's engine received, decoded. */
    val received = CopyOnWriteArrayList<SessionMessage>()
    /** The seeker engine's events: "joined <uid>", "offline <uid>", "muted <uid> <bool>". */
    val events = CopyOnWriteArrayList<String>()

    private val handler = object : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) { events += "joined $uid" }
        override fun onUserOffline(uid: Int, reason: Int) { events += "offline $uid" }
        override fun onUserMuteVideo(uid: Int, muted: Boolean) { events += "muted $uid $muted" }
        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) {
            received += JSON().deserialize<SessionMessage>(String(data, Charsets.UTF_8), SessionMessage::class.java)
        }
    }

    /** Login, available, request rung and accepted: SessionActivity is up. */
    fun start(): SessionActivity {
        login()
        goAvailable()
        ring()
        return accept()
    }

    /** Starts the app and logs a fresh helper in through the app's login; the main page is on top. */
    fun login(): NavActivity {
        nav = Accounts.startLoggedOut()
        // A call an earlier test left up would make PushService drop the request.
        CallService.singleton.endCall(false)
        // A device id of its own, so a device status another test stored at the stand-in does not apply.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-${UUID.randomUUID()}")
        val email = "helper-${UUID.randomUUID()}@example.com"
        helper = Accounts.register(email).user
        ActiveUser.singleton.login(nav, email, Accounts.PASSWORD)
        AppRun.waitUntil { ActiveUser.singleton.loggedIn && DatabaseService.singleton.activeProfile?.user?.id == helper.id }
        // The availability an earlier test in this JVM left on is switched off, so the main page starts off.
        SessionNegotiationService.singleton.changeAvailability(false)
        nav.showMain()
        AppRun.waitUntil { (nav.getTopPage() as? MainPage)?.isResumed == true }
        return nav
    }

    /** The main page's availability toggle button. */
    fun toggle(): View = (nav.getTopPage() as MainPage).availabilityButton.findViewById(R.id.xoo_togglepulse_button)

    /** Switches the main page's availability toggle to [on] and waits until the stand-in agrees. */
    fun goAvailable(on: Boolean = true) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        if (SessionNegotiationService.singleton.getAvailable() != on) toggle().performClick()
        // Already on (e.g. a second request in one test): announced again as NavActivity.onStart does.
        else SessionNegotiationService.singleton.updateAvailabilityDueToAppStatus()
        AppRun.waitUntil { backend.available().contains(helper.id) == on }
    }

    /**
     * A seeker asks for help as the seeker's app does; the stand-in hands the request to the first helper
     * in its pool (helpers of earlier tests may be ahead of ours), so it asks until ours is picked.
     */
    fun request(type: SessionType = SessionType.CAMERA): SessionViewModel {
        val email = "seeker-${UUID.randomUUID()}@example.com"
        val login = Accounts.name(Accounts.register(email, UserAccountType.SEEKER), "Anna", "Berg", "Graz")
        seekerUser = login.user
        seekerClient = Accounts.client(login.token)
        do {
            session = SessionApi(seekerClient).requestSession(APIKeys.HTTP_API_VERSION, SessionViewModel()
                .seeker(seekerUser).sessionType(type)
                .productDescription("Coffee machine X2").issueDescription("It does not heat"))
        } while (session.helper!!.id != helper.id)
        return session
    }

    /** The seeker's engine joins the session's channel and the request push reaches the app. */
    fun ring(type: SessionType = SessionType.CAMERA) {
        received.clear()
        events.clear()
        request(type)
        seeker = RtcEngine.create(RuntimeEnvironment.getApplication(), "seeker", handler)
        seeker.enableVideo()
        seeker.joinChannel(null, session.rtcSessionId, null,
            if (type == SessionType.SCREENSHARE) SessionConnectionModule.UID_SEEKER_SCREENSHARE else SessionConnectionModule.UID_SEEKER_NORMAL)
        streamId = seeker.createDataStream(true, true)
        val push = RemoteMessage(mapOf("action" to "SessionRequestReceived", "payload" to JSON().serialize(session)))
        Robolectric.setupService(PushService::class.java).onMessageReceived(push)
        AppRun.waitUntil { popup()?.isResumed == true && events.contains("joined ${SessionConnectionModule.UID_HELPER}") }
    }

    /** The ringing request popup, while it is shown over the pages. */
    fun popup(): SessionRequestPopupPage? = nav.overFragment as? SessionRequestPopupPage

    /** Taps the popup's accept button and creates the SessionActivity the app starts. */
    fun accept(): SessionActivity {
        popup()!!.acceptButton.performClick()
        AppRun.waitUntil { shadowOf(nav).peekNextStartedActivity() != null }
        controller = Robolectric.buildActivity(SessionActivity::class.java, shadowOf(nav).nextStartedActivity).setup()
        AppRun.waitUntil { received.any { it.negotiationData?.action == SessionNegotiationAction.ACCEPT } }
        return activity
    }

    /** Sends [message] from the seeker over the data stream, filled in as the seeker's app does. */
    fun seekerSend(message: SessionMessage) {
        message.senderId(message.senderId ?: seekerUser.id).senderType(message.senderType ?: UserAccountType.SEEKER)
            .timestamp(message.timestamp ?: OffsetDateTime.now())
        check(seeker.sendStreamMessage(streamId, JSON().serialize(message).toByteArray(Charsets.UTF_8)) == 0)
    }

    /** The seeker's negotiation message with [action] (accept, reject, ignore, end). */
    fun seekerSends(action: SessionNegotiationAction) = seekerSend(SessionMessage()
        .type(SessionMessageType.NEGOTIATION).negotiationData(SessionNegotiationData().action(action)))

    /** Waits (bounded) for a message from the helper that matches [match], and answers it. */
    fun waitForMessage(match: (SessionMessage) -> Boolean): SessionMessage {
        AppRun.waitUntil { received.any(match) }
        return received.first(match)
    }

    fun waitFor(condition: () -> Boolean) = AppRun.waitUntil(condition = condition)

    /** The stand-in's copy of this run's session. */
    fun stored(): SessionViewModel = backend.sessions().first { it.id == session.id }

    /** The texts of the dialog shown last (Alert.Basic / Alert.Choice), or none if it is closed. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppRun.texts(it.window!!.decorView) } ?: emptyList()

    /** Leaves nothing running for the next test: the seeker leaves, a call still up is ended. */
    fun close() {
        if (::seeker.isInitialized) seeker.leaveChannel()
        runCatching { AppRun.waitUntil(3000) { CallService.singleton.currentCall == null } }
        CallService.singleton.endCall(false)
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        SessionNegotiationService.singleton.changeAvailability(false)
        // The requests these start land before the next test sets up.
        AppRun.letRequestsLand()
    }
}
