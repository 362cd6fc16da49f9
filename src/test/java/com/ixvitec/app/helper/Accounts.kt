package com.ixvitec.app.helper

import android.view.View
import android.widget.TextView
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.ui.features.landing.LandingPage
import com.ixvitec.app.helper.ui.features.main.MainPage
import com.ixvitec.app.helper.ui.navigation.NavActivity
import org.openapitools.client.ApiClient
import org.openapitools.client.api.AuthApi
import org.openapitools.client.model.LoginData
import org.openapitools.client.model.RegistrationData
import org.openapitools.client.model.UserAccountType
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** What the account tests share: users at the backend stand-in, a logged-out or logged-in start, and the alerts. */
object Accounts {
    const val PASSWORD = "Secret12345"

    fun newEmail() = "tacc-${UUID.randomUUID()}@example.com"

    /** An API client of the app's own classes pointed at the stand-in, not sharing the app's token. */
    fun client() = ApiClient().apply { basePath = AppRun.backend.baseUrl() }

    /** Registers a new helper at the stand-in and returns its email and id. */
    fun register(email: String = newEmail()): Pair<String, Long> {
        val login = LoginData().email(email).password(PASSWORD).accountType(UserAccountType.HELPER).deviceID("tacc-setup")
        val lr = AuthApi(client()).register("1", RegistrationData().loginUserdata(login).registrationCompleted(true))
        return email to lr.user.id
    }

    /** Starts the app from the launcher with nothing stored (state left by other tests is cleared) and waits for the landing page. */
    fun startLoggedOut(): NavActivity {
        if (App._appContext != null) ActiveUser.singleton.logOut(true)
        val nav = AppRun.start()
        AppRun.waitUntil { (nav.getTopPage() as? LandingPage)?.isResumed == true }
        return nav
    }

    /** Starts the app and logs a new helper in through ActiveUser; returns the app and the user id. */
    fun startLoggedIn(): Pair<NavActivity, Long> {
        val (email, id) = register()
        val nav = startLoggedOut()
        ActiveUser.singleton.login(nav, email, PASSWORD)
        AppRun.waitUntil { ActiveUser.singleton.loggedIn }
        nav.showMain()
        AppRun.waitUntil { (nav.getTopPage() as? MainPage)?.isResumed == true }
        return nav to id
    }

    /** The message of the alert on screen (Basic/Error/Choice/Wait), or null. */
    fun alert(): String? {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        val ids = listOf(R.id.alert_basic_label, R.id.alert_choice_label, R.id.alert_wait_label)
        return ids.firstNotNullOfOrNull { dialog.findViewById<TextView>(it) }?.text?.toString()
    }

    /** Taps a button of the alert on screen. */
    fun tapAlert(buttonId: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(buttonId).performClick()
        AppRun.waitUntil { true }
    }
}
