/*
 * Shows the active user's profile: name, location, languages, certificate skills, star rating and
 * photo, above a list of reviews. Reviews are fetched in the background and handed to a
 * ReviewsAdapter. Two section buttons switch the adapter between reviews for the user and reviews
 * by the user. Each switch and each fetch ends in refreshUI, which also updates the count of
 * received reviews. Every view lookup goes through requireView, so these members only work while
 * the page's view exists.
 */
package com.ixvitec.app.helper.ui.features.profile

import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.error.createXOOError
import com.ixvitec.app.helper.model.extensions.getCertificateSkillsString
import com.ixvitec.app.helper.model.extensions.getDisplayName
import com.ixvitec.app.helper.model.extensions.getReceived
import com.ixvitec.app.helper.model.extensions.getLanguagesCodesString
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.common.XOOProfileImageView
import com.ixvitec.app.helper.ui.common.recycler.ARecyclerViewPage
import com.ixvitec.app.helper.ui.common.recycler.adapters.ARecyclerViewAdapter
import com.ixvitec.app.helper.ui.features.profile.edit.ProfileEditPage
import com.ixvitec.app.helper.ui.features.profile.reviews.ReviewsAdapter
import com.ixvitec.app.helper.utility.always
import com.ixvitec.app.helper.utility.catchUI
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.thenUI
import com.ixvitec.app.helper.logic.backend.APIKeys

import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.ReviewType
import org.openapitools.client.model.UserViewModel

class ProfilePage : ARecyclerViewPage() {

    val databaseService by lazy { DatabaseService.singleton }
    /**
     * Re-read on every access rather than cached, so it follows changes to the active profile; the
     * !! throws if no profile is active.
     */
    private val user: UserViewModel get() {
        return databaseService.activeProfile!!.user
    }

    /**
     * Each getter runs findViewById on every call, so callers in hot paths pay for a lookup each
     * time.
     */
    val profileImage: XOOProfileImageView get() { return requireView().findViewById(R.id.page_profile_profileimageview) }
    val hepsButton: XOOButton get() { return requireView().findViewById(R.id.page_profile_button_heps) }
    val nameLabel: TextView get() { return requireView().findViewById(R.id.page_profile_label_name) }
    val locationLabel: TextView get() { return requireView().findViewById(R.id.page_profile_label_location) }
    val languagesLabel: TextView get() { return requireView().findViewById(R.id.page_profile_label_languages) }
    val certificatesListLabel: TextView get() { return requireView().findViewById(R.id.page_profile_label_certificateslist) }
    val starRating: RatingBar get() { return requireView().findViewById(R.id.page_profile_rating) }
    val ratingCountLabel: TextView get() { return requireView().findViewById(R.id.page_profile_label_ratingcount) }
    val reviewsForMeButton: XOOButton get() { return requireView().findViewById(R.id.page_profile_button_reviewsforme) }
    val reviewsByMeButton: XOOButton get() { return requireView().findViewById(R.id.page_profile_button_reviewsbyme) }
    override fun getRecyclerView(): RecyclerView { return requireView().findViewById(R.id.page_profile_recyclerview) }
    override fun getNoContentLabel(): TextView? { return requireView().findViewById(R.id.page_profile_recyclerview_label_nocontent) }

    override fun getLayout(): Int {
        return R.layout.page_profile
    }

    override fun createAdapter(): ARecyclerViewAdapter<out RecyclerView.ViewHolder> {
        // The user id is captured when the adapter is created, so it stays fixed for that adapter
        // even if the active profile later changes.
        return ReviewsAdapter(nav, user.id)
    }

    override fun commonInit() {
        super.commonInit()
        hepsButton.setOnClickListener(this::clickHEPS)
        reviewsForMeButton.setOnClickListener(this::clickReviewsForMe)
        reviewsByMeButton.setOnClickListener(this::clickReviewsByMe)
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than commonInit so the edit action is restored each time this
        // page comes back to the front.
        nav.toolbar.setupRight(R.drawable.icon_edit, this::clickEditProfile)
        val user = this.user
        nameLabel.text = (user.getDisplayName())
        locationLabel.text = (user.location)
        languagesLabel.text = (user.getLanguagesCodesString())
        certificatesListLabel.text = (user.getCertificateSkillsString())
        // The rating is converted to Float for the RatingBar.
        starRating.rating = (user.rating.toFloat())
    }

    fun clickEditProfile() {
        nav.push(ProfileEditPage())
    }

    fun clickHEPS(view: View? = null) {
        nav.showOver(HEPSPopupPage())
    }

    fun clickReviewsForMe(view: View? = null) {
        (itemsAdapter as ReviewsAdapter).reviewsForUser = true
        // The adapter flag alone does not redraw the list; refreshUI also re-derives which section
        // button is selected.
        refreshUI()
    }

    fun clickReviewsByMe(view: View? = null) {
        (itemsAdapter as ReviewsAdapter).reviewsForUser = false
        refreshUI()
    }

    override fun reloadData() {
        super.reloadData()
        (itemsAdapter as ReviewsAdapter).loadAnimation(ReviewType.HELPERREVIEW)
        val userId = user.id
        // The photo is requested before the network call, so it does not wait on the reviews.
        profileImage.showPhoto(userId)

        // UsersApi is called off the UI thread. On success, thenUI stores the reviews. always
        // stops the loading animation and refreshes. On failure, catchUI clears the list,
        // refreshes and reports the error.
        promise {
            UsersApi().userGetReviews(userId, APIKeys.HTTP_API_VERSION)
        }.thenUI { reviews ->
            (itemsAdapter as ReviewsAdapter).reviews = reviews
        }.always {
            (itemsAdapter as ReviewsAdapter).stopLoadAnimation()
            refreshUI()
        }.catchUI { error ->
            (itemsAdapter as ReviewsAdapter).reviews = arrayListOf()
            refreshUI()
            // The list is emptied before the error is shown, so stale or half-loaded reviews are
            // not left on screen.
            error.createXOOError().logAndPresent()
        }
    }

    override fun refreshUI(): Boolean {
        // When the base class declines to refresh, the rating count is left untouched and the
        // false result is passed on.
        if (!super.refreshUI()) {
            return false
        }
        // Counts only the reviews the user received, whichever section is shown. For example, 3
        // received and 2 written reviews show "(3)" on both tabs.
        val received = (itemsAdapter as ReviewsAdapter).reviews.getReceived(user.id)
        ratingCountLabel.text = "(${received.size})"
        return true
    }

    override fun getRecyclerViewSectionButtons() : List<XOOButton> {
        return listOf(reviewsForMeButton, reviewsByMeButton)
    }

    /**
     * Maps the adapter flag to a button index: reviewsForUser true gives 0 (for me), false gives 1
     * (by me).
     */
    override fun getRecyclerViewSectionSelected() = if (!(itemsAdapter as ReviewsAdapter).reviewsForUser) 1 else 0

    override fun getRecyclerViewSectionButtonTexts(): List<String> {
        // The order must match getRecyclerViewSectionButtons and the indices in
        // getRecyclerViewSectionSelected.
        val forMe = resources.getString(R.string.profile_button_reviewsforme)
        val byMe = resources.getString(R.string.profile_button_reviewsbyme)
        return listOf(forMe, byMe)
    }
}
