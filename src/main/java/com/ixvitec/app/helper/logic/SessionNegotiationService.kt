/*
 * Tracks whether the helper wants to be reachable and keeps the server in step with that choice.
 * changeAvailability records the old and new flag, then updateAvailability either reports
 * availability and re-posts itself on the main looper while the app is in the foreground, or
 * cancels the refresh and reports unavailability. An open SessionActivity or a pending request
 * popup counts as calling, which holds back the availability report. Incoming requests appear as a
 * popup over the navigation activity. Accepting a request hands it to SessionActivity through a
 * static field, while ignoring or cancelling it closes the popup.
 */
package com.ixvitec.app.helper.logic

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.data.UserData
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.features.main.SessionRequestPopupPage
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.navigation.NavActivity
import com.ixvitec.app.helper.utility.catchXOOError
import com.ixvitec.app.helper.utility.promise
import org.openapitools.client.api.SessionApi
import org.openapitools.client.model.SessionViewModel
import org.openapitools.client.model.UserOnlineStatus

class SessionNegotiationService {
    companion object {
        val singleton = SessionNegotiationService()

        /**
         * Delay in milliseconds between availability refreshes: 30000 ms is 30 seconds.
         */
        val AVAILABILITY_REFRESH_TIME = 30000L
    }

    val databaseService by lazy { DatabaseService.singleton }

    private var available: Boolean = false
    /**
     * Only changeAvailability sets this, so after a change from true to false, each later update
     * while unavailable reports unavailability again until the next change.
     */
    private var previousAvailable: Boolean = false
    var sessionRequestPopup: SessionRequestPopupPage? = null

    // The one pending refresh; a new change or refresh replaces it instead of starting another
    // chain.
    private val refreshHandler by lazy { Handler(Looper.getMainLooper()) }
    private val refresh = Runnable { updateAvailability() }

    fun changeAvailability(enabled: Boolean) {
        previousAvailable = available
        available = enabled

        updateAvailability()
    }

    fun getAvailable() = available

    fun updateAvailabilityDueToAppStatus() {
        updateAvailability()
    }

    fun acceptRequest(sessionRequest: SessionViewModel, nav: NavActivity) {
        //Pass the session Request to the next Activity...
        sessionRequestPopup = null

        // Set before the activity is started so the request is already in place when
        // SessionActivity launches.
        SessionActivity.sessionInfo = sessionRequest

        //Enter Call Screen
        nav.registerForFinishSession()
        val intent = Intent(nav, SessionActivity::class.java)
        // Needed when the starting context is not an activity in an existing task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        nav.startActivity(intent)
    }

    fun showSessionRequest(sessionRequest: SessionViewModel) {
        val nav = App.nav
        if (nav != null) {
            nav.runOnUiThread {
                // The popup is created and assigned inside the posted block, so isCalling sees it
                // only after the UI thread runs that block.
                sessionRequestPopup = SessionRequestPopupPage()
                sessionRequestPopup!!.sessionRequest = sessionRequest

                nav.showOver(sessionRequestPopup!!)
            }
        }
    }

    fun ignoreSessionRequest() {
        sessionRequestPopup?.closeInstantly()
        sessionRequestPopup = null
    }

    fun cancelSessionRequest() {
        val nav = App.nav
        if (nav != null) {
            nav.runOnUiThread {
                sessionRequestPopup?.closeInstantly()
                sessionRequestPopup = null

                Alert.Basic(
                    message =  nav.getString(R.string.main_usercancelled)
                )
            }
        }
    }

    private fun updateAvailability() {
        if (available) {
            //If Silent, now become available...
            if (databaseService.userStatus == UserOnlineStatus.SILENT) {
                // Only SILENT is promoted; any other status is left as it is.
                databaseService.userStatus = UserOnlineStatus.AVAILABLE
            }

            // Suppressed while calling, but the refresh below is still rescheduled, so the report
            // resumes once the call ends.
            if (!isCalling()) {
                becomeAvailable()
            }

            if (App.isInForeground) {
                // Removing first keeps at most one pending refresh. If the app is in the
                // background, nothing is posted and the chain stops until an update runs again in
                // the foreground.
                refreshHandler.removeCallbacks(refresh)
                refreshHandler.postDelayed(
                    refresh,
                    AVAILABILITY_REFRESH_TIME
                )
            }
        } else { //Unavailable
            refreshHandler.removeCallbacks(refresh)
            if (previousAvailable) {
                //Tell the Server that you are no longer available.
                becomeUnavailable()
            }
        }
    }

    private fun becomeAvailable() {
        // Without an active profile or user id, no request is sent.
        databaseService.activeProfile?.user?.id?.let { id ->
            promise {
                SessionApi().helperAvailable(id, APIKeys.HTTP_API_VERSION, UserData.deviceID)
            }.catchXOOError(true)
        }
    }

    private fun becomeUnavailable() {
        databaseService.activeProfile?.user?.id?.let { id ->
            promise {
                SessionApi().helperUnavailable(id, APIKeys.HTTP_API_VERSION, UserData.deviceID)
            }.catchXOOError(true)
        }
    }

    private fun isCalling(): Boolean {
        val currentAct = App.currentActivity

        // Either an open session screen or a shown request popup means the helper is busy.
        return currentAct is SessionActivity ||
                (sessionRequestPopup != null)
    }
}
