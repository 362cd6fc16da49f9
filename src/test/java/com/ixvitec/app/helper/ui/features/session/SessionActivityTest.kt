package com.ixvitec.app.helper.ui.features.session

import com.ixvitec.app.helper.Accounts
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.call.CallService
import com.ixvitec.app.helper.ui.features.review.ReviewPage
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionModule.Companion.UID_HELPER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.model.SessionEndReason
import org.openapitools.client.model.SessionNegotiationAction
import org.openapitools.client.model.SessionStatus
import org.openapitools.client.model.SessionType
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SessionActivityTest {
    private val run = SessionRun()

    @After
    fun close() = run.close()

    /** A seeker whose camera is on from joining is shown at its first frame, fitted into the screen; muting hides the video again. */
    @Test
    fun seekerVideoShowsAndMutes() {
        val activity = run.start()
        assertTrue(activity.recipientVideoView.getChildAt(0) is SurfaceView)
        run.waitFor { activity.recipientVideoView.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, activity.startVideoView.visibility)
        assertEquals(View.VISIBLE, activity.takeSnapshotButton.visibility)
        // The camera video is fitted into its container (640x480 -> 4:3 of the container's width), so markings follow the picture.
        val width = activity.recipientVideoContainerView.width
        run.waitFor { activity.recipientVideoView.width == width && activity.recipientVideoView.height == width * 3 / 4 }
        assertEquals(activity.recipientVideoView.height, activity.recipientVideoInteractionView.height)

        run.seeker.muteLocalVideoStream(true)
        run.waitFor { activity.recipientVideoView.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.startVideoView.visibility)
        assertEquals(View.INVISIBLE, activity.takeSnapshotButton.visibility)

        run.seeker.muteLocalVideoStream(false)
        run.waitFor { activity.recipientVideoView.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, activity.startVideoView.visibility)
    }

    /** For a screen share: the seeker's screen is placed below the top bar. */
    @Test
    fun screenShareSitsBelowTheTopBar() {
        run.login()
        run.goAvailable()
        run.ring(SessionType.SCREENSHARE)
        val activity = run.accept()
        run.waitFor { activity.topBar.bottom > 0 && activity.recipientVideoContainerView.top == activity.topBar.bottom }
    }

    /** The helper ends the call, and only with "Yes" → END to the seeker, leave at the stand-in, the review page on top. */
    @Test
    fun helperEndsTheCall() {
        val timers = { Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") && it.isAlive }.toSet() }
        val before = timers()
        val activity = run.start()
        // Back, or a tap outside, on the question leaves the session running.
        activity.endCallButton.performClick()
        ShadowDialog.getLatestDialog().onBackPressed()
        activity.endCallButton.performClick()
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNotNull(CallService.singleton.currentCall)

        activity.endCallButton.performClick()
        assertEquals(listOf("End the call?", "No", "Yes"), run.dialogTexts())
        Accounts.tapAlert(R.id.alert_choice_button_confirm)
        run.waitFor { run.nav.getTopPage() is ReviewPage && run.stored().status == SessionStatus.ENDED }
        assertEquals(SessionEndReason.COMPLETED, run.stored().endReason)
        assertTrue(activity.isFinishing)
        assertEquals(SessionNegotiationAction.END, run.received.last().negotiationData?.action)
        run.waitFor { run.events.contains("offline $UID_HELPER") }
        // With the session screen gone, the session's send and duration timers have stopped.
        run.close()
        run.waitFor { (timers() - before).isEmpty() }
    }
}
