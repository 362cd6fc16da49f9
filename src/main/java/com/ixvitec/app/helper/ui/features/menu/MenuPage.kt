/*
 * The concrete menu screen. It binds the panels and buttons to layout ids, and its click handlers
 * either open a page through transitionTo, show an alert, launch a share chooser or show a popup.
 * refreshUI shows either the main panel or the logged-out panel, depending on the login state and
 * on whether the active profile's user is anonymous. Every view property looks its view up again
 * on each read through requireView, so these properties must only be used while the fragment's
 * view exists. The user and database singletons are fetched lazily on first use.
 */
package com.ixvitec.app.helper.ui.features.menu

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.extensions.isAnonymous
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.features.landing.LoginPage
import com.ixvitec.app.helper.ui.features.landing.SignUpPage
import com.ixvitec.app.helper.ui.features.profile.ProfilePage
import com.ixvitec.app.helper.ui.features.settings.SettingsPage
import com.ixvitec.app.helper.ui.features.share.SharePopupPage

class MenuPage : AMenuPage() {

    override fun getLayout(): Int
        = R.layout.page_menu

    /**
     * This is read on every access rather than cached, so it always reflects the current view
     * hierarchy.
     */
    override val leftView: View
        get() = requireView().findViewById(R.id.page_menu_view_leftpanel)
    override val rightView: View
        get() = requireView().findViewById(R.id.page_menu_image_rightpanel)

    override val buildLabel: TextView
        get() = requireView().findViewById(R.id.page_menu_label_build)

    /**
     * The lazy delegate fetches the singleton on first access and reuses that same instance
     * afterwards.
     */
    val activeUser: ActiveUser by lazy { ActiveUser.singleton }
    val databaseService: DatabaseService by lazy { DatabaseService.singleton }

    val mainView: View
        get() = requireView().findViewById(R.id.page_menu_view_main)
    val loggedOutView: View
        get() = requireView().findViewById(R.id.page_menu_view_loggedout)

    val profileButton: XOOButton
        get() = requireView().findViewById(R.id.page_menu_button_profile)
    val walletButton: XOOButton
        get() = requireView().findViewById(R.id.page_menu_button_wallet)
    val settingsButton: XOOButton
        get() = requireView().findViewById(R.id.page_menu_button_settings)
    val shareButton: XOOButton
        get() = requireView().findViewById(R.id.page_menu_button_share)
    val appKissButton: XOOButton
        get() = requireView().findViewById(R.id.page_menu_button_appkiss)

    val loginButton: XOOButton
        get() = requireView().findViewById(R.id.page_menu_button_login)
    val signUpButton: XOOButton
        get() = requireView().findViewById(R.id.page_menu_button_signup)

    val debugSessionButton: XOOButton
        get() = requireView().findViewById(R.id.page_menu_button_debugsession)

    override fun commonInit() {
        super.commonInit()

        profileButton.setOnClickListener { clickProfile(it) }
        walletButton.setOnClickListener { clickWallet(it) }
        settingsButton.setOnClickListener { clickSettings(it) }
        shareButton.setOnClickListener { clickShare(it) }
        appKissButton.setOnClickListener { clickAppKiss(it) }
        loginButton.setOnClickListener { clickLogin(it) }
        signUpButton.setOnClickListener { clickSignUp(it) }

        debugSessionButton.setOnClickListener { clickDebugSession(it) }
    }

    fun clickProfile(view: View? = null) {
        transitionTo(ProfilePage())
    }

    fun clickWallet(view: View? = null) {
        // The wallet entry opens no page; it only shows an alert with the wallet info string.
        val description = resources.getString(R.string.menu_wallet_info)
        Alert.Basic(message = description)
    }

    fun clickSettings(view: View? = null) {
        transitionTo(SettingsPage())
    }

    fun clickShare(view: View? = null) {
        // Building the share text requires activeProfile to be set, because the !! throws on null.
        // The text is URL_SHARE with the user id appended directly, and no separator is added.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                APIKeys.URL_SHARE + databaseService.activeProfile!!.user.id
            )
            type = "text/plain"
        }
        // createChooser always shows a picker titled "Share:", even if a default app exists for
        // ACTION_SEND.
        startActivity(Intent.createChooser(sendIntent, "Share:"))
    }

    fun clickAppKiss(view: View? = null) {
        // This handler does not call transitionTo, so the menu panels are not animated out; the
        // popup is shown over the menu instead.
        nav.showOver(SharePopupPage())
    }

    fun clickLogin(view: View? = null) {
        transitionTo(LoginPage())
    }

    fun clickSignUp(view: View? = null) {
        transitionTo(SignUpPage())
    }

    /**
     * If the base refreshUI returns false, the method stops early and leaves both panels'
     * visibility as it was.
     */
    override fun refreshUI(): Boolean {
        if (!super.refreshUI())
            return false

        // A user counts as anonymous when not logged in, or when logged in with a profile whose
        // user isAnonymous. For example, loggedIn true with a null activeProfile gives null ==
        // true, which is false, so the main panel is shown.
        val anonymous = if (!activeUser.loggedIn)
            true
        else if (databaseService.activeProfile?.user?.isAnonymous() == true)
            true
        else
            false

        // The two calls take opposite values, so exactly one of mainView and loggedOutView is
        // visible after a refresh.
        mainView.changeVisibility(!anonymous)
        loggedOutView.changeVisibility(anonymous)

        return true
    }

    fun clickDebugSession(view: View? = null) {
    }

}
