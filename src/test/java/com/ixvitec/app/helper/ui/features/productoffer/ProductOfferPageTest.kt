/*
 * Starts a session through SessionRun and makes the seeker's engine leave the channel. The helper
 * must then land on the product offer page, with the session ENDED at the backend and a disconnect
 * alert shown once. After that alert is dismissed, a tap on the offer image shows a notice and
 * records a user action at the backend.
 */
package com.ixvitec.app.helper.ui.features.productoffer

import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.features.session.SessionRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.model.SessionStatus
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductOfferPageTest {
    private val run = SessionRun()

    @After
    fun close() = run.close()

    /** The seeker's drop shows the offer page with the disconnect alert; the image records the user action. */
    @Test
    fun seekerDropShowsTheOffer() {
        run.start()
        run.seeker.leaveChannel()
        run.waitFor { (run.nav.getTopPage() as? ProductOfferPage)?.isResumed == true && run.stored().status == SessionStatus.ENDED }
        assertEquals("The seeker lost the connection.", run.dialogTexts().first())
        assertFalse(SessionActivity.WAS_SEEKER_DISCONNECTED) // shown once: the flag is cleared
        Accounts.tapAlert(R.id.alert_basic_button)

        (run.nav.getTopPage() as ProductOfferPage).image.performClick()
        assertEquals("This offer is coming soon.", run.dialogTexts().first())
        // The recorded action carries sessionID as an Int, so the session's id is converted with
        // toInt() before it is compared.
        run.waitFor { run.backend.actions().any { it.actionName == "promo_product_click" && it.sessionID == run.session.id!!.toInt() } }
    }
}
