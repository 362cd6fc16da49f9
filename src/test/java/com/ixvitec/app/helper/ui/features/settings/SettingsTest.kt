/*
 * One Robolectric test that opens Settings from a logged-in start and taps the rate, legal and web
 * app rows in list order, checking where each leads. External targets are checked on the intents
 * Robolectric records instead of starting, and legal pages on the in-app web page. Rows are found
 * by their English titles.
 */
package com.ixvitec.app.helper.ui.features.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.ui.common.WebPage
import com.ixvitec.app.helper.ui.features.menu.MenuPage
import com.ixvitec.app.helper.ui.navigation.NavActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun letRequestsLand() = AppRun.letRequestsLand()

    @Test
    fun rateLegalPagesAndWebApp() {
        val (nav, _) = Accounts.startLoggedIn()
        nav.toolbar.leftButton.performClick()
        AppRun.waitUntil { nav.supportFragmentManager.fragments.any { it is MenuPage && it.isResumed } }
        nav.supportFragmentManager.fragments.filterIsInstance<MenuPage>().single().settingsButton.performClick()
        AppRun.waitUntil { (nav.getTopPage() as? SettingsPage)?.isResumed == true }
        val settings = nav.getTopPage() as SettingsPage

        row(settings, "Rate the app").performClick()
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // takes the oldest one not yet read.
        val rate = shadowOf(nav).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(APIKeys.URL_STORE), "com.android.vending"), listOf(rate.action, rate.data, rate.`package`))

        // Each legal row opens a WebPage over Settings that must load its URL with JavaScript on,
        // and it is closed before the next row.
        for ((title, url) in listOf("Terms of use" to APIKeys.URL_TERMS, "Privacy policy" to APIKeys.URL_POLICY, "Legal notice" to APIKeys.URL_LEGAL)) {
            row(settings, title).performClick()
            val web = nav.overFragment as WebPage
            AppRun.waitUntil { web.isResumed }
            assertEquals(url, shadowOf(web.webView).lastLoadedUrl)
            assertEquals(true, web.webView.settings.javaScriptEnabled)
            web.closeButton.performClick()
            // Waits for the overlay to be gone and its view destroyed, so the next pass does not
            // cast the closing page.
            AppRun.waitUntil { nav.overFragment == null && web.view == null }
        }

        row(settings, "Web app").performClick()
        val webApp = shadowOf(nav).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(APIKeys.URL_WEBAPP)), listOf(webApp.action, webApp.data))
    }

    /** The settings row (a child of the list) that shows [title]. */
    private fun row(settings: SettingsPage, title: String): View {
        val list = settings.getRecyclerView()!!
        // Scrolls down, as the user does, until the row is on screen
        AppRun.waitUntil { (0 until list.childCount).any { title in AppRun.texts(list.getChildAt(it)) }.also { if (!it) list.scrollBy(0, 50) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { title in AppRun.texts(it) }
    }
}
