/*
 * Lets the helper rate the seeker of the current session and then moves on to the product offer
 * page. When the page resumes, it fills the seeker's photo, name and location from the shared
 * SessionActivity.sessionInfo. That value must be set before this page runs, because every read of
 * it asserts non-null. On submit, it checks that a star rating was given and sends the review. If
 * the switch is on, it then records a preferred relationship, and finally it navigates on the UI
 * thread.
 */
package com.ixvitec.app.helper.ui.features.review

import android.view.View
import android.view.ViewTreeObserver
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.suke.widget.SwitchButton
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.extensions.getDisplayName
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.common.XOOProfileImageView
import com.ixvitec.app.helper.ui.common.keyboard.CreateOffsetKeyboardVisibilityListener
import com.ixvitec.app.helper.ui.features.productoffer.ProductOfferPage
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.navigation.APage
import com.ixvitec.app.helper.utility.catchXOOError
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.then
import com.ixvitec.app.helper.utility.thenUI
import com.ixvitec.app.helper.logic.backend.APIKeys

import org.openapitools.client.api.ReviewsApi
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.RelationshipType
import org.openapitools.client.model.ReviewPayload

class ReviewPage : APage() {
    val databaseService: DatabaseService by lazy { DatabaseService.singleton }
    /**
     * Each view property calls findViewById on every access, so it throws if used before the view
     * exists or after it is destroyed.
     */
    val profileImage: XOOProfileImageView get() = requireView().findViewById<XOOProfileImageView>(R.id.page_review_profileimageview)
    val nameLabel: TextView get() = requireView().findViewById<TextView>(R.id.page_review_label_name)
    val locationLabel: TextView get() = requireView().findViewById<TextView>(R.id.page_review_label_location)
    val starRating: RatingBar get() = requireView().findViewById<RatingBar>(R.id.page_review_rating)
    val preferredSwitch: SwitchButton get() = requireView().findViewById<SwitchButton>(R.id.page_review_switch_preferred)
    val reviewInput: AppCompatEditText get() = requireView().findViewById<AppCompatEditText>(R.id.page_review_input_review)
    val submitButton: XOOButton get() = requireView().findViewById<XOOButton>(R.id.page_review_button_submit)

    override fun createKeyboardListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return CreateOffsetKeyboardVisibilityListener(submitButton)
    }

    override fun onStart() {
        super.onStart()

        // setOnClickListener replaces any earlier listener, so attaching it again on every start
        // does not stack duplicates.
        submitButton.setOnClickListener(::clickSubmit)
    }

    override fun onResume() {
        super.onResume()

        val sessionInfo = sessionInfo

        // The seeker and its id are asserted non-null, so a session without a seeker crashes here.
        profileImage.showPhoto(sessionInfo.seeker!!.id!!)
        nameLabel.text = sessionInfo.seeker!!.getDisplayName()
        locationLabel.text = sessionInfo.seeker!!.location
    }

    private fun clickSubmit(@Suppress("UNUSED_PARAMETER") view: View? = null) {
        val rating: Float = starRating.rating
        // A RatingBar with no star chosen reports 0, so submit is blocked and an error alert is
        // shown instead.
        if (rating <= 0) {
            Alert.Basic(
                message = getString(R.string.review_inputerror)
            )
            return
        }
        // The switch is read now, on the UI thread, and captured for the background step below.
        val preferred = preferredSwitch.isChecked
        var reviewText = "${reviewInput.text}"
        // An empty comment is sent as a placeholder dash
        if(reviewText.isEmpty()) {
            reviewText = "-"
        }

        val sessionInfo = sessionInfo

        // The helper is the sender and the seeker the receiver; safe calls let a missing id pass
        // through as null.
        val payload = ReviewPayload()
            .senderId(sessionInfo.helper?.id)
            .receiverId(sessionInfo.seeker?.id)
            .sessionId(sessionInfo.rtcSessionId)
            .rating(rating.toDouble())
            .comment(reviewText)

        // The steps run in order: the relationship is added only after the review succeeds, and
        // navigation happens only after both. Any failure goes to catchXOOError and skips
        // navigation.
        promise {
            ReviewsApi().addReview(
                APIKeys.HTTP_API_VERSION,
                payload
            )
        }.then {
            if(preferred) {
                UsersApi().userAddRelationshiop(
                    sessionInfo.helper?.id,
                    sessionInfo.seeker?.id,
                    APIKeys.HTTP_API_VERSION,
                    RelationshipType.PREFERRED
                )
            }
        }.thenUI {
            nav.show(
                ProductOfferPage()
            )
        }.catchXOOError(true)
    }

    /**
     * The getter re-reads the shared session info on every access, so callers copy it to a local
     * once per use.
     */
    private val sessionInfo get() = SessionActivity.sessionInfo!!
    override fun getLayout(): Int = R.layout.page_review

    override fun showsNavigationBar() = false
}
