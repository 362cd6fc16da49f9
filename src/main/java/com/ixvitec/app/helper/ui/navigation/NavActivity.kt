/*
 * Drives the app's screens on top of the navigator: on creation a splash is shown over the pages,
 * and when it finishes the main page is shown. Loading overlays and the splash go into the
 * nav_fragments_over container and the menu into nav_menu, each tracked by a field that is cleared
 * on removal. Lifecycle callbacks notify the session negotiation service on start and stop, and
 * may log the active user in again on restart. After a session ends, a broadcast decides whether a
 * product offer or a review page replaces the stack.
 */
package com.ixvitec.app.helper.ui.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.SessionNegotiationService
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.ui.features.landing.LandingPage
import com.ixvitec.app.helper.ui.features.main.MainPage
import com.ixvitec.app.helper.ui.features.menu.MenuPage
import com.ixvitec.app.helper.ui.features.productoffer.ProductOfferPage
import com.ixvitec.app.helper.ui.features.review.ReviewPage
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.loading.LoadingPage
import com.ixvitec.app.helper.ui.loading.LoadingTransparentPage
import com.ixvitec.app.helper.ui.loading.SplashPage

class NavActivity : AXOONavigatorActivity() {


    /**
     * Resolved on first use, from onStart at the latest.
     */
    val sessionNegotiationService by lazy { SessionNegotiationService.singleton }
    /**
     * Each overlay field is null while its page is not added; the show and hide methods check it
     * to stay idempotent.
     */
    private var fullScreenLoadingPage: LoadingPage? = null
    private var menuPage: MenuPage? = null
    private var transparentLoadingPage: LoadingTransparentPage? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSplash()
    }


    /**
     * A return from the result popup only clears the flag; any other restart with a page on the
     * stack runs autoLogin again.
     */
    override fun onRestart() {
        super.onRestart()
        if (comingBackFromResultPopup) comingBackFromResultPopup = false
        else getTopPage()?.let {
            ActiveUser.singleton.autoLogin(this)
        }
    }


    /**
     * Called on both onStart and onStop, so the service is told each time the activity becomes
     * visible or hidden.
     */
    override fun onStart() {
        super.onStart()
        sessionNegotiationService.updateAvailabilityDueToAppStatus()
    }


    override fun onStop() {
        super.onStop()
        sessionNegotiationService.updateAvailabilityDueToAppStatus()
    }


    /**
     * While the menu is added it receives the event exclusively and its result is returned as is;
     * otherwise the superclass offers the event to the top page.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        menuPage?.let {
            if (it.isAdded) return it.onTouchEvent(event!!)
        }
        return super.onTouchEvent(event)
    }


    /**
     * Adds the splash above the pages; its completion callback removes it and then shows the main
     * page.
     */
    fun showSplash() {
        val page = SplashPage()
        page.completionCallback = {
            supportFragmentManager.beginTransaction().apply {
                remove(page)
                commitAllowingStateLoss()
            }
            showMain()
        }
        supportFragmentManager.beginTransaction().apply {
            add(findViewById<ConstraintLayout>(R.id.nav_fragments_over).id, page)
            commitAllowingStateLoss()
        }
    }


    /**
     * Unless reset is true, a MainPage already on top is refreshed in place rather than stacked
     * again; otherwise show rebuilds the stack from the new MainPage's backPage chain.
     */
    fun showMain(animated: Boolean = false, reset: Boolean = false) {
        if (!reset) {
            getTopPage()?.let {
                if (it is MainPage) {
                    refresh(it)
                    return
                }
            }
        }
        show(MainPage(), animated)
    }


    /**
     * Each call creates a new MenuPage and adds it to nav_menu; hideMenu removes the one held in
     * the field.
     */
    fun showMenu() {
        menuPage = MenuPage()
        supportFragmentManager.beginTransaction().apply {
            add(findViewById<ConstraintLayout>(R.id.nav_menu).id, menuPage!!)
            commitAllowingStateLoss()
        }
    }


    fun hideMenu() {
        if (menuPage == null) return
        supportFragmentManager.beginTransaction().apply {
            remove(menuPage!!)
            commitAllowingStateLoss()
        }
        menuPage = null
    }



    fun showLanding(animated: Boolean = false) {
        show(LandingPage(), animated)
    }


    /**
     * Does nothing if the full-screen loading page is already shown, so repeated calls add only
     * one overlay.
     */
    fun showFullscreenLoading() {
        if (fullScreenLoadingPage != null) return
        fullScreenLoadingPage = LoadingPage()
        supportFragmentManager.beginTransaction().run {
            add(findViewById<ConstraintLayout>(R.id.nav_fragments_over).id, fullScreenLoadingPage!!)
            commitAllowingStateLoss()
        }
    }


    /**
     * Removes the overlay only when one is shown, then clears the field so the next show adds a
     * fresh page.
     */
    fun hideFullscreenLoading() {
        if (fullScreenLoadingPage == null) return
        supportFragmentManager.beginTransaction().run {
            remove(fullScreenLoadingPage!!)
            commitAllowingStateLoss()
        }
        fullScreenLoadingPage = null
    }


    /**
     * Same guard as the full-screen loading page, but tracked separately, so both overlays can be
     * shown at once.
     */
    fun showTransparentLoading() {
        if (transparentLoadingPage != null) return
        transparentLoadingPage = LoadingTransparentPage()
        supportFragmentManager.beginTransaction().run {
            add(findViewById<ConstraintLayout>(R.id.nav_fragments_over).id, transparentLoadingPage!!)
            commitAllowingStateLoss()
        }
    }


    /**
     * Removes the overlay only when one is shown, then clears the field.
     */
    fun hideTransparentLoading() {
        if (transparentLoadingPage == null) return
        supportFragmentManager.beginTransaction().run {
            remove(transparentLoadingPage!!)
            commitAllowingStateLoss()
        }
        transparentLoadingPage = null
    }


    /**
     * Registers a one-shot receiver for the finish_session action. If either side of the session
     * disconnected, the product offer page is shown, otherwise the review page, each replacing the
     * stack through show. The receiver then unregisters itself. Each call registers a separate
     * receiver.
     */
    fun registerForFinishSession() {
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "finish_session") {
                    if (SessionActivity.WAS_HELPER_DISCONNECTED || SessionActivity.WAS_SEEKER_DISCONNECTED)
                        show(ProductOfferPage(), false)
                    else
                        show(ReviewPage(), false)
                    unregisterReceiver(this)
                }
            }
        }, IntentFilter("finish_session"))
    }

}
