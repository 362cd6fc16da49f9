package com.ixvitec.app.helper

import android.view.View
import android.widget.TextView
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.ui.features.landing.LandingPage
import com.ixvitec.app.helper.ui.features.main.MainPage
import com.ixvitec.app.helper.ui.navigation.NavActivity
import org.openapitools.client.ApiClient
import org.openapitools.client.api.AuthApi
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.LoginData
import org.openapitools.client.model.LoginReturn
import org.openapitools.client.model.RegistrationData
import org.openapitools.client.model.UserAccountType
import org.openapitools.client.model.UserUpdateModel
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** What the tests share: users at the backend stand-in, a logged-out or logged-in start, and the alerts. */
object Accounts {
    const val PASSWORD = "Secret12345"

    fun newEmail() = "user-${UUID.randomUUID()}@example.com"

    /** An API client of the app's own classes pointed at the stand-in, not sharing the app's token; logged in with [token] if given. */
    fun client(token: String? = null) = ApiClient().apply {
        basePath = AppRun.backend.baseUrl()
        token?.let { setApiKeyPrefix("Bearer"); setApiKey(it) }
    }

    /** Registers a new user at the stand-in, as the sign-up page does. */
    fun register(email: String = newEmail(), type: UserAccountType = UserAccountType.HELPER): LoginReturn {
        val login = LoginData().email(email).password(PASSWORD).accountType(type).deviceID("test-setup")
        return AuthApi(client()).register("1", RegistrationData().loginUserdata(login).registrationCompleted(true))
    }

    /** Gives the registered user a name and a location at the stand-in. */
    fun name(user: LoginReturn, firstname: String, surname: String, location: String): LoginReturn =
        user.user(UsersApi(client(user.token)).userUpdate(user.user.id, "1",
            UserUpdateModel().firstname(firstname).surname(surname).location(location).languages(listOf()).skills(listOf())))

    /** Starts the app from the launcher with nothing stored (state left by other tests is cleared) and waits for the landing page. */
    fun startLoggedOut(): NavActivity {
        // Requests an earlier test left running post to the UI thread; they land before its user is logged out.
        AppRun.letRequestsLand()
        if (App._appContext != null) ActiveUser.singleton.logOut(true)
        val nav = AppRun.start()
        AppRun.waitUntil { (nav.getTopPage() as? LandingPage)?.isResumed == true }
        return nav
    }

    /** Starts the app and logs a new, named helper in through ActiveUser; returns the app and the user. */
    fun startLoggedIn(): Pair<NavActivity, LoginReturn> {
        val email = newEmail()
        val me = register(email)
        name(me, "Ada", "Test${me.user.id}", "Hamburg")
        val nav = startLoggedOut()
        ActiveUser.singleton.login(nav, email, PASSWORD)
        AppRun.waitUntil { ActiveUser.singleton.loggedIn }
        nav.showMain()
        AppRun.waitUntil { (nav.getTopPage() as? MainPage)?.isResumed == true }
        return nav to me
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
