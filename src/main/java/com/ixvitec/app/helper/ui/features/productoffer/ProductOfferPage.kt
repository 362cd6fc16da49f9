/*
 * Shows a post-session product offer page. Tapping the image reports a promo click for the
 * session's seeker to the backend and shows a coming-soon alert, while cancel returns to the main
 * screen. On resume it reads and clears SessionActivity's static disconnect flags, so each
 * disconnect alert appears once.
 */
package com.ixvitec.app.helper.ui.features.productoffer

import android.view.View
import android.widget.ImageView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.navigation.APage
import com.ixvitec.app.helper.utility.catchXOOError
import com.ixvitec.app.helper.utility.promise
import kotlinx.android.synthetic.main.page_productoffer.view.*
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.UserAction
import org.threeten.bp.OffsetDateTime

class ProductOfferPage : APage() {
    /**
     * Both getters look up the view again on every access through requireView, so they throw if
     * used before the view exists or after it is destroyed.
     */
    val image: ImageView get() = requireView().page_productoffer_image
    val cancelButton: XOOButton get() = requireView().page_productoffer_button

    override fun onStart() {
        super.onStart()
        this.image.setOnClickListener(this::clickShowOffer)
        this.cancelButton.setOnClickListener(this::clickCancel)
    }

    override fun onResume() {
        super.onResume()

        // Pop up if other user disconnected.
        if (SessionActivity.WAS_SEEKER_DISCONNECTED) {
            // Each flag is cleared before its alert so later resumes do not repeat it. If both
            // flags are set, the seeker alert shows now and the helper alert on the next resume.
            SessionActivity.WAS_SEEKER_DISCONNECTED = false
            Alert.Basic(message = resources.getString(R.string.session_seekerdisconnect))
        } else if (SessionActivity.WAS_HELPER_DISCONNECTED) {
            SessionActivity.WAS_HELPER_DISCONNECTED = false
            Alert.Basic(message = resources.getString(R.string.session_helperdisconnect))
        }
    }

    private fun clickShowOffer(view: View? = null) {
        // Let the server know the helper clicked the promo.
        val sessionInfo = SessionActivity.sessionInfo
        // Without session info or a seeker id, no action is sent, but the coming-soon alert below
        // still appears.
        sessionInfo?.seeker?.id?.let { userID ->
            promise {
                with(UsersApi()) {
                    addUserAction(userID, APIKeys.HTTP_API_VERSION, UserAction()
                        .userID(userID.toInt())
                        .sessionID(sessionInfo.id?.toInt() ?: -1)
                        .actionID(1001)
                        .actionDate(OffsetDateTime.now())
                        .info("Helper clicked product promo after session has ended.")
                        .actionName("promo_product_click")
                    )
                }
            }.catchXOOError()
        }

        // Inform the helper it's coming soon.
        Alert.Basic(message = resources.getString(R.string.productoffer_comingsoon))
    }

    private fun clickCancel(view: View? = null) {
        this.nav.showMain(true)
    }

    override fun showsNavigationBar(): Boolean = false
    override fun getLayout(): Int = R.layout.page_productoffer
}
