package com.ixvitec.app.helper.logic.call

import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.features.session.SessionRun
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionModule.Companion.UID_HELPER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.model.SessionNegotiationAction.ACCEPT
import org.openapitools.client.model.SessionNegotiationAction.END
import org.openapitools.client.model.SessionNegotiationAction.IGNORE
import org.openapitools.client.model.SessionNegotiationAction.REJECT
import org.openapitools.client.model.SessionStatus
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallServiceTest {
    private val run = SessionRun()
    private val callService = CallService.singleton

    @After
    fun close() = run.close()

    private fun ended() = callService.currentCall == null && run.events.contains("offline $UID_HELPER")

    /** The seeker's negotiation messages while the request rings (CallService.onSessionMessage). */
    @Test
    fun negotiationWhileRinging() {
        run.login()
        // Accept (taken by another helper) or Ignore: the popup closes, the call is dropped without END or leave.
        for (action in listOf(ACCEPT, IGNORE)) {
            run.goAvailable()
            run.ring()
            run.seekerSends(action)
            run.waitFor { ended() && run.popup() == null }
            assertTrue(run.received.isEmpty())
            assertEquals(SessionStatus.INITIAL, run.stored().status)
        }
        // Reject (the seeker withdrew): the popup closes with the "cancelled" alert; END and leave go out.
        run.goAvailable()
        run.ring()
        run.seekerSends(REJECT)
        run.waitFor { ended() && run.popup() == null && run.stored().status == SessionStatus.ENDED }
        assertEquals("The seeker cancelled the request.", run.dialogTexts().first())
        assertEquals(listOf(END), run.received.map { it.negotiationData?.action })
        Accounts.tapAlert(R.id.alert_basic_button)
        // End: the popup closes, the call ends with END and leave.
        run.goAvailable()
        run.ring()
        run.seekerSends(END)
        run.waitFor { ended() && run.popup() == null && run.stored().status == SessionStatus.ENDED }
        assertEquals(listOf(END), run.received.map { it.negotiationData?.action })
    }
}
