/*
 * Lists one user's reviews: received ones when reviewsForUser is true, given ones otherwise. The
 * caller assigns reviews and then calls reload, which filters and sorts them into items. Until
 * stopLoadAnimation sets hasLoaded, every row is bound in its loading state. loadAnimation fills
 * items with three fake reviews, and only before loading has finished.
 */
package com.ixvitec.app.helper.ui.features.profile.reviews

import android.app.Activity
import android.view.ViewGroup
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.model.extensions.isGiven
import com.ixvitec.app.helper.model.extensions.isReceived
import com.ixvitec.app.helper.ui.common.recycler.ACell
import com.ixvitec.app.helper.ui.common.recycler.adapters.AItemsRecyclerViewAdapter
import org.openapitools.client.model.Review
import org.openapitools.client.model.ReviewType

class ReviewsAdapter(activity: Activity, val userId: Long, var reviewsForUser : Boolean = true): AItemsRecyclerViewAdapter<Review>(activity, null) {
    var reviews : List<Review> = emptyList()
    private var hasLoaded = false

    override fun getNoContentMessage()= activity.getString(R.string.reviews_none)

    override fun createCell(parent: ViewGroup, viewType: Int): ACell<Review> {
        return ReviewCell.Create(activity, parent)
    }

    override fun setup(row: Int, item: Review, holder: ACell<Review>) {
        // stopLoadAnimation must run before rows are bound, or real reviews still show as loading
        // rows.
        if (hasLoaded) {
            (holder as ReviewCell).setup(0, row, item, reviewsForUser)
        }
        else {
            (holder as ReviewCell).setupLoading()
        }
    }

    override fun reload() {
        // Changing reviewsForUser has no effect on items until reload runs again.
        items = reviews.filter {
            if (reviewsForUser) it.isReceived(userId) else it.isGiven(userId)
        }.sortedWith { a, b ->
            if (a == null) return@sortedWith -1
            if (b == null) return@sortedWith 1
            a.timeCreated.compareTo(b.timeCreated)
        }.toMutableList()
        super.reload()
    }

    fun loadAnimation(type : ReviewType) {
        // After loading has finished this does nothing, so placeholders never replace real items.
        if (!hasLoaded) {
            items = mutableListOf(
                ReviewCell.CreateFakeItem(type),
                ReviewCell.CreateFakeItem(type),
                ReviewCell.CreateFakeItem(type),
            )
        }
    }

    fun stopLoadAnimation() {
        // Nothing sets this back to false, so the loading state ends for good once it is called.
        hasLoaded = true
    }
}
