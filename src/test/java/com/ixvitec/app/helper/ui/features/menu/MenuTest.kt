/*
 * Drives the side menu of a logged-in app. The menu is opened from the toolbar's left button and
 * checked for its logged-in view and build label. It is then closed twice: once by a tap on its
 * right panel and once by picking Settings. openMenu and menuGone read NavActivity's fragment
 * manager, so each step waits until the fragment has really appeared or left. The After hook lets
 * pending requests land before the next test starts.
 */
package com.ixvitec.app.helper.ui.features.menu

import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.ui.features.main.MainPage
import com.ixvitec.app.helper.ui.features.settings.SettingsPage
import com.ixvitec.app.helper.ui.navigation.NavActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    @After
    fun letRequestsLand() = AppRun.letRequestsLand()

    /**
     * Returns only once the MenuPage is resumed and its view is shown; single() fails if more than
     * one MenuPage is present.
     */
    private fun openMenu(nav: NavActivity): MenuPage {
        nav.toolbar.leftButton.performClick()
        AppRun.waitUntil { nav.supportFragmentManager.fragments.any { it is MenuPage && it.isResumed && it.requireView().isShown } }
        return nav.supportFragmentManager.fragments.filterIsInstance<MenuPage>().single()
    }

    private fun menuGone(nav: NavActivity) = nav.supportFragmentManager.fragments.none { it is MenuPage }

    @Test
    fun menuOpensPicksAndCloses() {
        val (nav, _) = Accounts.startLoggedIn()
        val main = nav.getTopPage() as MainPage

        var menu = openMenu(nav)
        assertTrue(menu.mainView.isShown)
        assertFalse(menu.loggedOutView.isShown)
        assertEquals("v1.2.4-137", menu.buildLabel.text.toString())

        // Wallet: an info alert only, the menu stays
        menu.walletButton.performClick()
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing && "The wallet is not available yet." in AppRun.texts(alert.window!!.decorView))
        alert.dismiss()
        assertFalse(menuGone(nav))

        // A tap on the right panel closes the menu
        menu.rightView.performClick()
        AppRun.waitUntil { menuGone(nav) }
        // The same MainPage instance is back on top, so closing the menu did not rebuild the page
        // beneath it.
        assertTrue(nav.getTopPage() === main)

        // Settings: the page is on top and the menu closes
        menu = openMenu(nav)
        menu.settingsButton.performClick()
        AppRun.waitUntil { menuGone(nav) && (nav.getTopPage() as? SettingsPage)?.isResumed == true }
    }
}
