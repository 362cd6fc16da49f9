/*
 * Landing screen with no navigation bar that offers three exits. The terms label opens a WebPage
 * showing the terms URL, and the login and sign-up buttons push their pages onto the navigator.
 * Views are fetched through getters that call view!!, so commonInit can only wire the listeners
 * once the page's view exists.
 */
package com.ixvitec.app.helper.ui.features.landing

import android.view.View
import android.widget.TextView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.ui.common.WebPage
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.navigation.APage

class LandingPage : APage() {
    /**
     * The getter calls findViewById on every access and throws if the page has no view yet.
     */
    val termsLabel: TextView get() = view!!.findViewById(R.id.page_landing_label_terms)

    val loginButton: XOOButton get() = view!!.findViewById(R.id.page_landing_button_login)

    val signUpButton: XOOButton get() = view!!.findViewById(R.id.page_landing_button_signup)

    override fun commonInit() {
        super.commonInit()

        termsLabel.setOnClickListener(::clickTerms)

        loginButton.setOnClickListener(::clickLogin)
        signUpButton.setOnClickListener(::clickSignUp)
    }

    fun clickTerms(view: View? = null) {
        WebPage().run {
            url = APIKeys.URL_TERMS
            // The qualified receiver is needed because inside run the bare this is the WebPage,
            // whose url is set before it is shown.
            this@LandingPage.nav.showOver(this)
        }
    }

    fun clickLogin(view: View? = null) = nav.push(LoginPage())
    fun clickSignUp(view: View? = null) = nav.push(SignUpPage())

    override fun getLayout(): Int = R.layout.page_landing

    override fun showsNavigationBar(): Boolean = false
}
