package com.ixvitec.app.helper.ui.features.main

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.call.CallService
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.features.session.SessionRun
import com.ixvitec.app.helper.ui.navigation.NavActivity
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionModule.Companion.UID_HELPER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.JSON
import org.openapitools.client.model.SessionEndReason
import org.openapitools.client.model.SessionNegotiationAction
import org.openapitools.client.model.SessionStatus
import org.openapitools.client.model.SessionViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionRequestPopupTest {
    private val run = SessionRun()

    @After
    fun close() = run.close()

    /** The request push rings the popup with the seeker's name and descriptions. */
    @Test
    fun requestPushShowsThePopup() {
        run.login()
        run.goAvailable()
        run.ring()
        val popup = run.popup()!!
        assertTrue(AppRun.texts(popup.requireView()).containsAll(listOf("Anna Berg", "Coffee machine X2", "It does not heat")))
        assertTrue(CallService.singleton.isRespondingToCall())
    }

    /** In the background: the request also shows a tray notification whose tap carries that request. */
    @Test
    fun requestInTheBackgroundNotifies() {
        run.login()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo()
            .apply { processName = app.packageName; importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND }))
        val tapped = { shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent)
            .savedIntent.getStringExtra("payload").let { JSON().deserialize<SessionViewModel>(it, SessionViewModel::class.java).id } }
        // A second request, after the first was withdrawn, is the one its notification opens.
        for (i in 1..2) {
            run.goAvailable()
            run.ring()
            assertEquals(run.session.id, tapped())
            run.seekerSends(SessionNegotiationAction.IGNORE)
            run.waitFor { run.popup() == null }
        }
    }

    /** From a tapped notification: the request it carries is reported once, not again on a later return to the app. */
    @Test
    fun tappedRequestIsHandledOnce() {
        run.login()
        run.goAvailable()
        run.ring()
        val tap = Intent(run.nav, NavActivity::class.java).putExtra("action", "SessionRequestReceived").putExtra("payload", JSON().serialize(run.session))
        val tapped = Robolectric.buildActivity(NavActivity::class.java, tap).setup()
        run.seekerSends(SessionNegotiationAction.IGNORE)
        run.waitFor { CallService.singleton.currentCall == null }
        tapped.pause().stop().restart().start().resume()
        Thread.sleep(500)
        run.waitFor { true }
        assertNull(CallService.singleton.currentCall)
        tapped.pause().stop().destroy()
    }

    /** Accept → SessionActivity up, the stand-in's session in progress, the helper in the channel. */
    @Test
    fun acceptShowsTheSession() {
        run.login()
        run.goAvailable()
        run.ring()
        val activity = run.accept()
        assertTrue(activity is SessionActivity && !activity.isFinishing && run.popup() == null)
        run.waitFor { run.stored().status == SessionStatus.INPROGRESS }
        assertTrue(run.events.contains("joined $UID_HELPER"))
    }

    /** Decline from the popup → REJECT and END to the seeker, the stand-in records the reject. */
    @Test
    fun declineReachesTheStandIn() {
        run.login()
        run.goAvailable()
        run.ring()
        run.popup()!!.declineButton.performClick()
        assertEquals(listOf("Decline this request?", "Cancel", "OK"), run.dialogTexts())
        Accounts.tapAlert(R.id.alert_choice_button_confirm)
        run.waitFor { run.stored().status == SessionStatus.ENDED && run.events.contains("offline $UID_HELPER") }
        assertEquals(SessionEndReason.REQUESTREJECTED, run.stored().endReason)
        assertEquals(listOf(SessionNegotiationAction.REJECT, SessionNegotiationAction.END), run.received.map { it.negotiationData?.action })
        run.waitFor { run.popup() == null }
        assertTrue(CallService.singleton.currentCall == null)
        // No request is pending any more, so the helper is announced as available again.
        run.goAvailable()
    }
}
