/*
 * Shows an incoming session request as a popup. It fills its labels and rating from the
 * sessionRequest view model, loops the device's default ringtone while the popup is visible, and
 * passes the helper's accept or decline to the shared CallService. sessionRequest must be set
 * before the page resumes, because onResume force-unwraps it and its seeker. Ringing starts in
 * onStart and is stopped in onStop and in both action paths.
 */
package com.ixvitec.app.helper.ui.features.main

import android.media.MediaPlayer
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.call.CallService
import com.ixvitec.app.helper.model.extensions.getDisplayName
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.common.XOOProfileImageView
import com.ixvitec.app.helper.ui.popups.APopupPage

import org.openapitools.client.model.SessionViewModel

class SessionRequestPopupPage : APopupPage() {
    var sessionRequest: SessionViewModel? = null

    val callService by lazy { CallService.singleton }

    private var ringtone: MediaPlayer? = null

    override fun getBackground(): View
        = requireView().findViewById<View>(R.id.popup_sessionrequest_background)

    override fun getViewToSlideUp(): View
        = requireView().findViewById<ConstraintLayout>(R.id.popup_sessionrequest_dialogcontainer)

    override fun getLayout(): Int
        = R.layout.popup_sessionrequest

    /**
     * Each view property looks its view up again on every access through requireView, so reading
     * one before the view exists or after it is destroyed throws.
     */
    val nameLabel: TextView get() = requireView().findViewById<TextView>(R.id.popup_sessionrequest_label_name)
    val productLabel: TextView get() = requireView().findViewById<TextView>(R.id.popup_sessionrequest_label_product)
    val issueLabel: TextView get() = requireView().findViewById<TextView>(R.id.popup_sessionrequest_label_issue)
    val starRating: RatingBar get() = requireView().findViewById<RatingBar>(R.id.popup_sessionrequest_rating)
    val ratingCountLabel: TextView get() = requireView().findViewById<TextView>(R.id.popup_sessionrequest_label_ratingcount)
    val profileImage: XOOProfileImageView get() = requireView().findViewById<XOOProfileImageView>(R.id.popup_sessionrequest_profileimageview)
    val profilePulse: LottieAnimationView get() = requireView().findViewById<LottieAnimationView>(R.id.popup_sessionrequest_profilepulse)

    val declineButton: ImageButton get() = requireView().findViewById<ImageButton>(R.id.popup_sessionrequest_button_decline)
    val acceptButton: ImageButton get() = requireView().findViewById<ImageButton>(R.id.popup_sessionrequest_button_accept)

    override fun onStart() {
        super.onStart()

        // add actions
        declineButton.setOnClickListener { clickCancel(it) }
        acceptButton.setOnClickListener { clickAccept(it) }
        // Tapping the profile photo accepts the request just like the accept button.
        profileImage.setOnClickListener { clickAccept(it) }

        startRinging()
    }

    override fun onResume() {
        super.onResume()

        profileImage.showPhoto(sessionRequest!!.seeker!!.id!!)
        nameLabel.text = sessionRequest!!.seeker!!.getDisplayName()
        productLabel.text = sessionRequest!!.productDescription
        issueLabel.text = sessionRequest!!.issueDescription
        // A missing rating shows as zero stars, and a missing count shows as "0".
        starRating.rating = sessionRequest?.seeker!!.rating?.toFloat() ?: 0f
        ratingCountLabel.text = (sessionRequest?.seeker!!.ratingCount ?: 0).toString()
    }

    override fun onStop() {
        stopRinging()

        super.onStop()
    }

    // actions

    override fun clickCancel(view: View?) {
        // Declining asks for confirmation first, and the ringtone keeps playing until the user
        // confirms. Only then does the popup close with its normal animation and the call service
        // learn of the decline.
        Alert.Choice(
            context!!,
            getString(R.string.main_sessionrequest_cancel),
            confirmHandler = {
                stopRinging()
                close()

                callService.onCallDeclinedByHelper()
            })
    }

    fun clickAccept(view: View? = null /* may be called programmatically */) {
        stopRinging()
        // Accepting skips confirmation and closes without animation, stopping the ringtone before
        // acceptCall receives the navigation host.
        closeInstantly()

        callService.acceptCall(nav)
    }

    // ringing

    private fun startRinging() {
        // MediaPlayer.create returns null when the ringtone cannot be prepared, so the safe calls
        // below then play nothing.
        ringtone = MediaPlayer.create(nav, Settings.System.DEFAULT_RINGTONE_URI)
        ringtone?.isLooping = true
        ringtone?.start()
    }

    private fun stopRinging() {
        ringtone?.stop()
        ringtone?.release()
        // Clearing the reference makes a later stopRinging call, such as from onStop after an
        // action, leave the released player alone.
        ringtone = null
    }
}
