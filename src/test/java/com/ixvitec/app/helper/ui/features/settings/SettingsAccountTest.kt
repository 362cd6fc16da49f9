/*
 * Robolectric tests that reach Settings from a logged-in start through the toolbar menu, find the
 * account rows by their resource strings and act on them as a user would. They check the alerts
 * shown, the app's state in ActiveUser, UserData and DatabaseService, and what the backend answers
 * or has stored. Pages, alerts and requests finish after the triggering call returns, so each step
 * waits with AppRun.waitUntil.
 */
package com.ixvitec.app.helper.ui.features.settings

import android.view.View
import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.data.UserData
import com.ixvitec.app.helper.ui.features.landing.LandingPage
import com.ixvitec.app.helper.ui.features.menu.MenuPage
import com.ixvitec.app.helper.ui.navigation.NavActivity
import com.suke.widget.SwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.ApiException
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.UserOnlineStatus
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account section of Settings: change password, log out, silent mode. */
@RunWith(RobolectricTestRunner::class)
class SettingsAccountTest {
    @After
    fun letRequestsLand() = AppRun.letRequestsLand()

    /**
     * Resolves the text through the Robolectric application, as the UI does.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Logs a new helper in and opens Settings from the menu. */
    private fun openSettings(): Triple<NavActivity, SettingsPage, Long> {
        val (nav, me) = Accounts.startLoggedIn()
        nav.toolbar.leftButton.performClick()
        // single() below throws unless exactly one MenuPage is attached, so this waits for the
        // menu first.
        AppRun.waitUntil { nav.supportFragmentManager.fragments.any { it is MenuPage && it.isResumed } }
        nav.supportFragmentManager.fragments.filterIsInstance<MenuPage>().single().settingsButton.performClick()
        // The safe cast gives null while another page is on top, so this waits until Settings is
        // the resumed top page.
        AppRun.waitUntil { (nav.getTopPage() as? SettingsPage)?.isResumed == true }
        return Triple(nav, nav.getTopPage() as SettingsPage, me.user.id)
    }

    /** The settings row of the account section that shows the string [title]. */
    private fun row(settings: SettingsPage, title: Int): View {
        val list = settings.getRecyclerView()
        // A lambda, so each call reads the children afresh after scrolling rebinds them.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        // The account section is at the end of the list: scroll there as the user does.
        AppRun.waitUntil { list.adapter!!.itemCount > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppRun.waitUntil { rows().any { string(title) in AppRun.texts(it) } }
        return rows().first { string(title) in AppRun.texts(it) }
    }

    @Test
    fun changePasswordSendsTheResetMail() {
        val (_, settings, _) = openSettings()
        row(settings, R.string.settings_changepassword).performClick()
        assertEquals(string(R.string.settings_changepassword_prompt), Accounts.alert())
        Accounts.tapAlert(R.id.alert_choice_button_confirm)
        AppRun.waitUntil { Accounts.alert() == string(R.string.settings_changepassword_sent) }
    }

    @Test
    fun logoutShowsLandingAndDropsCredentialsAndToken() {
        val (nav, settings, id) = openSettings()
        // The token the app logged in with, as its requests carry it.
        val token = UsersApi().userGetByIdCall(id, "1", null).request().header("Authorization")!!.removePrefix("Bearer ")
        row(settings, R.string.settings_logout).performClick()
        AppRun.waitUntil { (nav.getTopPage() as? LandingPage)?.isResumed == true }
        assertFalse(ActiveUser.singleton.loggedIn)
        assertNull(UserData.singleton.getCredentials())
        // Maps a successful call to 200 and an ApiException to its HTTP status.
        val code = { api: UsersApi -> try { api.userGetById(id, "1"); 200 } catch (e: ApiException) { e.code } }
        // A default UsersApi uses the default client configuration, so 401 here means the app's
        // own client is no longer authorized.
        assertEquals(401, code(UsersApi()))
        // The server got the logout with the user's token, so that token is no longer valid there.
        AppRun.waitUntil { code(UsersApi(Accounts.client(token))) == 401 }
    }

    @Test
    fun silentModeToggleIsRecordedByTheStandIn() {
        val (_, settings, _) = openSettings()
        val switch = row(settings, R.string.settings_deviceconnectivity).findViewById<SwitchButton>(R.id.cell_toggle_switch)
        assertFalse(switch.isChecked)

        switch.toggle()
        AppRun.waitUntil { Accounts.alert() == string(R.string.settings_deviceconnectivity_prompt) }
        Accounts.tapAlert(R.id.alert_choice_button_cancel)
        // This also passes when the backend holds no status for the device, since null is not
        // SILENT.
        AppRun.waitUntil { !switch.isChecked }
        assertFalse(AppRun.backend.deviceStatus(UserData.deviceID) == UserOnlineStatus.SILENT)

        switch.toggle()
        AppRun.waitUntil { Accounts.alert() == string(R.string.settings_deviceconnectivity_prompt) }
        Accounts.tapAlert(R.id.alert_choice_button_confirm)
        AppRun.waitUntil { DatabaseService.singleton.userStatus == UserOnlineStatus.SILENT }
        assertEquals(UserOnlineStatus.SILENT, AppRun.backend.deviceStatus(UserData.deviceID))

        // No alert is tapped here, so switching silent mode off is expected to apply without a
        // prompt.
        switch.toggle()
        AppRun.waitUntil { DatabaseService.singleton.userStatus == UserOnlineStatus.AVAILABLE }
        assertEquals(UserOnlineStatus.AVAILABLE, AppRun.backend.deviceStatus(UserData.deviceID))
    }
}
