/*
 * Binds a Review to one row of the cell_review layout, showing its star rating, its comment and,
 * in the name label, the numeric ID of the other party. The three views are looked up lazily on
 * first access. Create inflates the row, and CreateFakeItem builds a placeholder review to fill
 * rows while data is still loading.
 */
package com.ixvitec.app.helper.ui.features.profile.reviews

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.recycler.ACell
import org.openapitools.client.model.Review
import org.openapitools.client.model.ReviewType
import org.threeten.bp.OffsetDateTime

class ReviewCell(activity: Activity, itemView: View) : ACell<Review>(activity, itemView) {
    val nameLabel : TextView by lazy { itemView.findViewById(R.id.cell_review_label_name) }
    val starRating : RatingBar by lazy { itemView.findViewById(R.id.cell_review_rating) }
    val reviewLabel : TextView by lazy { itemView.findViewById(R.id.cell_review_label_review) }

    fun setup(section: Int, row: Int, item: Review, reviewForUser: Boolean){
        super.setup(section, row, item)
        starRating.rating = item.rating.toFloat()
        reviewLabel.text = item.comment
        // When the review is for the user, the user is the reviewee, so the label shows the
        // reviewer's ID. Otherwise it shows the reviewee's ID.
        nameLabel.text = if (reviewForUser) item.reviewerID.toString() else item.revieweeID.toString()
    }

    companion object {
        public fun Create(activity: Activity, parent: ViewGroup): ReviewCell {
            // Inflated against the parent for its layout params but not attached, because the list
            // attaches rows itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_review, parent, false)
            return ReviewCell(activity, view)
        }

        /**
         * Only the type varies; the ID fields are 0, the rating is 5, and the creation time is the
         * current moment.
         */
        public fun CreateFakeItem(type : ReviewType): Review {
            return Review()
                .id(0)
                .type(type)
                .reviewerID(0)
                .revieweeID(0)
                .sessionID("")
                .rating(5.toDouble())
                .comment("Lorem ipsum")
                .timeCreated(OffsetDateTime.now())
        }
    }

    /**
     * These are the three views given to the base class for its loading state.
     */
    override fun getLoadingViews(): Array<View> {
        return arrayOf(nameLabel, starRating, reviewLabel)
    }
}
