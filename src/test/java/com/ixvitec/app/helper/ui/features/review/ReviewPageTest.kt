/*
 * The seeker ends a SessionRun session, and the test drives the review page the helper then sees.
 * An empty submit must be refused with a star alert. A filled submit must lead to the product
 * offer page and leave two traces at the backend: a review readable through the seeker's own
 * client, and a PREFERRED relationship from the helper to the seeker.
 */
package com.ixvitec.app.helper.ui.features.review

import com.ixvitec.app.helper.Accounts
import backend.Backend
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.features.productoffer.ProductOfferPage
import com.ixvitec.app.helper.ui.features.session.SessionRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.RelationshipType
import org.openapitools.client.model.SessionNegotiationAction
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewPageTest {
    private val run = SessionRun()

    @After
    fun close() = run.close()

    /** After the seeker ends the session, the helper rates the seeker and marks them preferred. */
    @Test
    fun reviewAndPreferredReachTheStandIn() {
        run.start()
        run.seekerSends(SessionNegotiationAction.END)
        run.waitFor { (run.nav.getTopPage() as? ReviewPage)?.isResumed == true }
        val page = run.nav.getTopPage() as ReviewPage
        assertTrue(AppRun.texts(page.requireView()).containsAll(listOf("Anna Berg", "Graz")))

        page.submitButton.performClick()
        assertEquals("Please give at least one star.", run.dialogTexts().first())
        Accounts.tapAlert(R.id.alert_basic_button)

        // The rating 4f is read back from the backend as 4.0, next to the helper as reviewer and
        // the typed comment.
        page.starRating.rating = 4f
        page.preferredSwitch.isChecked = true
        run.waitFor { page.preferredSwitch.isChecked } // the switch takes its state when its animation ends
        page.reviewInput.setText("Quick and clear")
        page.submitButton.performClick()
        run.waitFor { run.nav.getTopPage() is ProductOfferPage }
        // single() asserts that the submit created exactly one review for this freshly registered
        // seeker.
        val review = UsersApi(run.seekerClient).userGetReviews(run.seekerUser.id, "1").single()
        assertEquals(listOf(run.helper.id, 4.0, "Quick and clear"), listOf(review.reviewerID, review.rating, review.comment))
        assertTrue(Backend.Relationship(run.helper.id, run.seekerUser.id, RelationshipType.PREFERRED) in run.backend.relationships())
    }
}
