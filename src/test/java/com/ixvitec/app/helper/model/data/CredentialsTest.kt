/*
 * Stores an outdated password for a registered user, restarts the app and checks that the failed
 * automatic login leaves those credentials stored and prefilled on the login page, then checks
 * that deleteActive clears the credentials and the sent flag but keeps the push token.
 */
package com.ixvitec.app.helper.model.data

import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.ui.features.landing.LandingPage
import com.ixvitec.app.helper.ui.features.landing.LoginPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stored credentials: kept when the stored login fails (and filled into the login page), cleared with the active user's data. */
@RunWith(RobolectricTestRunner::class)
class CredentialsTest {
    @After
    fun letRequestsLand() = AppRun.letRequestsLand()

    @Test
    fun failedStoredLoginKeepsCredentialsAndDeleteActiveClearsThem() {
        // Clears what earlier tests left in the app before any credentials are stored.
        Accounts.startLoggedOut()
        val email = Accounts.newEmail().also { Accounts.register(it) }
        // The user was registered with Accounts.PASSWORD, so this stored password makes the login
        // at start fail.
        val stored = UserData.Credentials(email, "Outdated123")
        UserData.singleton.storeCredentials(stored.username, stored.password)
        val nav = AppRun.start()
        AppRun.waitUntil { (nav.getTopPage() as? LandingPage)?.isResumed == true }
        assertFalse(ActiveUser.singleton.loggedIn)
        assertEquals(stored, UserData.singleton.getCredentials())

        (nav.getTopPage() as LandingPage).loginButton.performClick()
        AppRun.waitUntil { (nav.getTopPage() as? LoginPage)?.isResumed == true }
        val login = nav.getTopPage() as LoginPage
        assertEquals(stored, UserData.Credentials(login.emailInput.getInput(), login.passwordInput.getInput()))

        // The token is marked as sent first, so the assertions below show deleteActive resetting
        // the flag while the token value itself survives.
        UserData.singleton.setPushToken("push-token")
        UserData.singleton.isPushTokenSent = true
        UserData.singleton.deleteActive()
        assertNull(UserData.singleton.getCredentials())
        assertFalse(UserData.singleton.isPushTokenSent)
        assertEquals("push-token", UserData.singleton.getPushToken())
    }
}
