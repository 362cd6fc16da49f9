package com.ixvitec.app.helper.ui.features.landing

import com.google.firebase.iid.FirebaseInstanceId
import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.data.UserData
import com.ixvitec.app.helper.ui.features.main.MainPage
import com.ixvitec.app.helper.ui.features.profile.ProfilePage
import com.ixvitec.app.helper.ui.features.profile.edit.ProfileEditPage
import com.ixvitec.app.helper.ui.loading.SplashPage
import com.ixvitec.app.helper.ui.navigation.NavActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.api.AuthApi
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.LoginData
import org.openapitools.client.model.UserAccountType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Start, login, forgot password and sign-up, push registration after login, and the inputs they check. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @After
    fun letRequestsLand() = AppRun.letRequestsLand()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Needs the landing page on top; returns the login page once it is resumed.
     */
    private fun openLogin(nav: NavActivity): LoginPage {
        (nav.getTopPage() as LandingPage).loginButton.performClick()
        AppRun.waitUntil { (nav.getTopPage() as? LoginPage)?.isResumed == true }
        return nav.getTopPage() as LoginPage
    }

    @Test
    fun startShowsLandingThenLogsInWithStoredCredentials() {
        val nav = Accounts.startLoggedOut()
        val landing = nav.getTopPage() as LandingPage
        assertTrue(landing.loginButton.isShown && landing.signUpButton.isShown)

        val email = Accounts.newEmail()
        val id = Accounts.register(email).user.id
        UserData.singleton.storeCredentials(email, Accounts.PASSWORD)
        // A second launch, as AppRun.start() does it, looking at the splash before it can finish.
        val launch = Robolectric.buildActivity(NavActivity::class.java).create().start()
        val again = launch.get()
        // single() also fails if any other fragment is already there.
        assertTrue(again.supportFragmentManager.fragments.single() is SplashPage)
        launch.postCreate(null).resume().visible()
        AppRun.waitUntil { ActiveUser.singleton.loggedIn && (again.getTopPage() as? MainPage)?.isResumed == true }
        assertFalse(again.supportFragmentManager.fragments.any { it is SplashPage })
        // The profile kept after the automatic login belongs to the user registered above.
        assertEquals(id, DatabaseService.singleton.activeProfile!!.user.id)
    }

    @Test
    fun loginRefusesWrongPasswordThenStoresTokenAndProfile() {
        val email = Accounts.newEmail()
        val id = Accounts.register(email).user.id
        val nav = Accounts.startLoggedOut()
        val login = openLogin(nav)
        login.emailInput.editText.setText(email)
        // The wrong password is the right one with a prefix, so the second attempt only needs this
        // field set again.
        login.passwordInput.editText.setText("Wrong" + Accounts.PASSWORD)
        login.loginButton.performClick()
        AppRun.waitUntil { Accounts.alert() == "Wrong email or password" }
        assertFalse(ActiveUser.singleton.loggedIn)
        // A failed login stores no credentials.
        assertNull(UserData.singleton.getCredentials())
        // Closes the alert before trying again, so the check after the second login sees no
        // leftover one.
        Accounts.tapAlert(R.id.alert_basic_button)

        login.passwordInput.editText.setText(Accounts.PASSWORD)
        login.loginButton.performClick()
        AppRun.waitUntil { ActiveUser.singleton.loggedIn && (nav.getTopPage() as? MainPage)?.isResumed == true }
        assertNull(Accounts.alert())
        assertEquals(UserData.Credentials(email, Accounts.PASSWORD), UserData.singleton.getCredentials())
        assertEquals(id, DatabaseService.singleton.activeProfile!!.user.id)
        // The app's own client now carries the token: the stand-in answers a call that needs it.
        assertEquals(id, UsersApi().userGetById(id, "1").id)
    }

    @Test
    fun loginSendsThePushTokenToTheStandIn() {
        val id = Accounts.startLoggedIn().second.user.id
        AppRun.waitUntil { AppRun.backend.deviceParams(id) != null && UserData.singleton.isPushTokenSent }
        val device = AppRun.backend.deviceParams(id)!!
        // The sent token is the one Firebase's instance ID reports in this test run, and the
        // device ID is the app's own.
        assertEquals(FirebaseInstanceId.getInstance().instanceId.result.token, device.deviceToken)
        assertEquals(UserData.deviceID, device.deviceID)
    }

    @Test
    fun forgotPasswordAsksTheStandIn() {
        val email = Accounts.newEmail().also { Accounts.register(it) }
        val login = openLogin(Accounts.startLoggedOut())
        login.emailInput.editText.setText(email)
        login.forgotPasswordButton.performClick()
        // Read without waiting: the confirmation prompt shows at once, before any request.
        assertEquals(string(R.string.login_forgotpassword_prompt), Accounts.alert())
        Accounts.tapAlert(R.id.alert_choice_button_confirm)
        AppRun.waitUntil { Accounts.alert() == string(R.string.settings_changepassword_sent) }
        Accounts.tapAlert(R.id.alert_basic_button)

        login.emailInput.editText.setText(Accounts.newEmail())
        login.forgotPasswordButton.performClick()
        Accounts.tapAlert(R.id.alert_choice_button_confirm)
        AppRun.waitUntil { Accounts.alert() == "No account with this email address" }
    }

    @Test
    fun signUpRegistersAndOpensProfileEdit() {
        val nav = Accounts.startLoggedOut()
        (nav.getTopPage() as LandingPage).signUpButton.performClick()
        AppRun.waitUntil { (nav.getTopPage() as? SignUpPage)?.isResumed == true }
        val page = nav.getTopPage() as SignUpPage
        val email = Accounts.newEmail()
        page.emailInput.editText.setText(email)
        page.passwordInput.editText.setText(Accounts.PASSWORD)
        page.passwordRepeatInput.editText.setText(Accounts.PASSWORD)
        page.signUpButton.performClick()
        AppRun.waitUntil { ActiveUser.singleton.loggedIn && (nav.getTopPage() as? ProfileEditPage)?.isResumed == true }
        // pop(false) closes the edit page, leaving the profile page that sign-up put beneath it.
        nav.pop(false)
        assertTrue(nav.getTopPage() is ProfilePage)

        val login = AuthApi(Accounts.client()).login("1", LoginData().email(email).password(Accounts.PASSWORD)
            .accountType(UserAccountType.HELPER).deviceID("tacc-check"))
        assertEquals(login.user.id, DatabaseService.singleton.activeProfile!!.user.id)
    }

    @Test
    fun signUpInputsRefuseBadEmailAndUnequalRepeat() {
        val nav = Accounts.startLoggedOut()
        (nav.getTopPage() as LandingPage).signUpButton.performClick()
        AppRun.waitUntil { (nav.getTopPage() as? SignUpPage)?.isResumed == true }
        val page = nav.getTopPage() as SignUpPage
        page.passwordInput.editText.setText(Accounts.PASSWORD)
        page.passwordRepeatInput.editText.setText(Accounts.PASSWORD + "x")
        // The email is left empty and the repeat differs by one character, so the click shows the
        // general alert and both fields report errors.
        page.signUpButton.performClick()
        assertEquals(string(R.string.input_required_all), Accounts.alert())
        assertNotNull(page.emailInput.getValidationError())
        assertEquals(string(R.string.input_passwordrepeat_required), page.passwordRepeatInput.getValidationError())

        // Without an at-sign the address is invalid; with one it passes.
        page.emailInput.editText.setText("someone.example.com")
        assertEquals(string(R.string.input_email_invalid), page.emailInput.getValidationError())
        page.emailInput.editText.setText("someone@example.com")
        assertNull(page.emailInput.getValidationError())
        page.passwordRepeatInput.editText.setText(Accounts.PASSWORD)
        assertNull(page.passwordRepeatInput.getValidationError())
        // The refused sign-up left the app logged out.
        assertFalse(ActiveUser.singleton.loggedIn)
    }
}
