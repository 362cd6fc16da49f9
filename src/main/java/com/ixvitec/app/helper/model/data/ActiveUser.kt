/*
 * Tracks whether the helper user is logged in and drives the login lifecycle across stored
 * credentials, token freshness, the local profile store, and push and tracking setup. autoLogin
 * chooses between reloading the screen, logging in again with stored credentials, or logging out
 * to the landing screen. login calls the auth API through promise, then processLogin stores the
 * credentials, token and profile through thenUIVoid before setting loggedIn. logOut undoes this
 * state, and the services are taken lazily from their singletons.
 */
package com.ixvitec.app.helper.model.data

import com.ixvitec.app.helper.logic.BugTracking
import com.ixvitec.app.helper.logic.FreshTokenService
import com.ixvitec.app.helper.logic.PushService
import com.ixvitec.app.helper.logic.Tracking
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.error.createXOOError
import com.ixvitec.app.helper.ui.navigation.NavActivity
import com.ixvitec.app.helper.utility.always
import com.ixvitec.app.helper.utility.catchUI
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.thenUIVoid

import java.util.Date
import java.util.concurrent.CompletableFuture

import org.openapitools.client.api.AuthApi
import org.openapitools.client.model.LoginData
import org.openapitools.client.model.LoginReturn
import org.openapitools.client.model.UserAccountType
import org.openapitools.client.model.UserViewModel

class ActiveUser private constructor() {
    companion object {
        val singleton: ActiveUser = ActiveUser()
    }

    val userData: UserData by lazy { UserData.singleton }
    val databaseService: DatabaseService by lazy { DatabaseService.singleton }
    val freshTokenService: FreshTokenService by lazy { FreshTokenService.singleton }
    val pushService: PushService by lazy { PushService.singleton }

    var loggedIn = false
        private set

    /** Handles login and app startup */
    fun autoLogin(nav: NavActivity) {
        var activeCredentials = userData.getCredentials()
        if (activeCredentials != null) {
            // The top screen is only reloaded when already logged in with a fresh token; a cold
            // start or a stale token logs in again with the stored credentials.
            if (loggedIn && freshTokenService.isCurrentTokenFresh()) {
                nav.reloadTop()
            } else {
                loginFromCredentials(nav, activeCredentials.username, activeCredentials.password)
            }
        } else {
            // No credentials
            logOut(true)
            nav.showLanding()
        }
    }

    fun resetLogin(nav: NavActivity) {
        // Clearing the flag makes autoLogin log in again even if the current token is still fresh.
        loggedIn = false
        autoLogin(nav)
    }

    fun login(nav: NavActivity, username: String, password: String, freshUser: Boolean = true): CompletableFuture<Void?> {
        var data = LoginData()
            .email(username)
            .password(password)
            .accountType(UserAccountType.HELPER)
            .deviceID(UserData.deviceID)
        // The receipt time is taken when the response arrives and passed to
        // freshTokenService.setup; the top screen reloads whether the login succeeds or fails.
        return promise { AuthApi().login(APIKeys.HTTP_API_VERSION, data) }.thenUIVoid { lr ->
            processLogin(nav, data, lr, Date(), freshUser)
        }.always { nav.reloadTop() }
    }

    fun processLogin(nav: NavActivity, credentials: LoginData, payload: LoginReturn, payloadReceivedAt: Date, freshUser: Boolean) {
        // An interactive login (the default) first clears the previous user's stored data; the
        // stored-credential path passes false, so those credentials stay.
        if (freshUser) {
            userData.deleteActive()
        }

        var email = credentials.email
        var password = credentials.password

        // Store data
        userData.storeCredentials(email!!, password!!)
        freshTokenService.setup(payload.token, payloadReceivedAt)
        // The profile must be set before prepareServices, which reads activeProfile with !! and
        // would throw if it were null.
        databaseService.cleanProfile()
        databaseService.setupActiveProfile(payload.user, payload.deviceStatus)

        // Init master services
        prepareServices(payload.user)

        // Mark as logged in
        userData.setWasLoggedIn()
        // The flag is set last, so an exception in any earlier step leaves the user marked as
        // logged out.
        loggedIn = true
    }

    /**
     * @param withCredentials - also clears the stored email and password
     */
    fun logOut(withCredentials: Boolean = true) {
        loggedIn = false

        // Remove any services
        freshTokenService.reset()

        // Clean profile
        databaseService.clean()

        // Clean Auth
        if (withCredentials) {
            userData.deleteActive()
        }
    }

    /** Logs in with the stored credentials, showing a loading screen meanwhile */
    private fun loginFromCredentials(nav: NavActivity, email: String, password: String) {
        // Workflow
        nav.showFullscreenLoading()
        freshTokenService.reset()

        // Login and navigate
        login(nav, email, password, false).always {
            // The loading screen is hidden on both success and failure. On failure, logOut(false)
            // clears the session but keeps the stored credentials.
            nav.hideFullscreenLoading()
        }.catchUI { ex ->
            // Handle login error
            ex.createXOOError().log()

            // If the stored credentials fail - log out
            logOut(false)

            // Navigate
            nav.showLanding()
        }
    }

    private fun prepareServices(user: UserViewModel) {
        // Setup tracking
        BugTracking.SetupUser(user)
        Tracking.SetupUser(user)

        // Setup push notifications
        var id = databaseService.activeProfile!!.user.id

        // The id comes from the active profile set in processLogin, so this only works after
        // setupActiveProfile.
        pushService.setup(id)
    }
}
