/*
 * Login screen that fills the inputs from stored credentials on start and runs two asynchronous
 * actions behind a wait alert. Login checks both inputs, calls activeUser.login and then shows the
 * main screen. Forgot-password checks only the email, asks for confirmation and then sends a reset
 * request through AuthApi inside a promise. In both actions the wait alert is dismissed on success
 * and on failure, and errors become an XOO error that is logged and presented.
 */
package com.ixvitec.app.helper.ui.features.landing

import android.view.View
import android.view.ViewTreeObserver
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.model.data.UserData
import com.ixvitec.app.helper.model.error.createXOOError
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.alerts.Alerts
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.common.input.XOOEmailInput
import com.ixvitec.app.helper.ui.common.input.XOOPasswordInput
import com.ixvitec.app.helper.ui.common.keyboard.CreateOffsetKeyboardVisibilityListener
import com.ixvitec.app.helper.ui.navigation.APage
import com.ixvitec.app.helper.utility.catchUI
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.then
import com.ixvitec.app.helper.utility.thenUI
import org.openapitools.client.api.AuthApi

class LoginPage : APage() {
    /**
     * Lazy, so each singleton is fetched on first use rather than when the page is constructed.
     */
    val activeUser by lazy { ActiveUser.singleton }
    val userData by lazy { UserData.singleton }

    val emailInput: XOOEmailInput get() = view!!.findViewById(R.id.page_login_input_email)
    val passwordInput: XOOPasswordInput get() = view!!.findViewById(R.id.page_login_input_password)

    override fun createKeyboardListener(): ViewTreeObserver.OnGlobalLayoutListener = CreateOffsetKeyboardVisibilityListener(loginButton)

    val forgotPasswordButton: XOOButton get() = view!!.findViewById(R.id.page_login_button_forgotpassword)
    val loginButton: XOOButton get() = view!!.findViewById(R.id.page_login_button_login)

    override fun commonInit() {
        super.commonInit()

        forgotPasswordButton.setOnClickListener(::clickForgotPassword)
        loginButton.setOnClickListener(::clickLogin)
    }

    override fun onStart() {
        super.onStart()

        // When getCredentials returns null, both inputs are left untouched.
        userData.getCredentials()?.let {
            emailInput.setupInput(it.username)
            passwordInput.setupInput(it.password)
        }
    }

    fun clickForgotPassword(view: View? = null) {
        // Only the email matters for a reset. An invalid email shows an alert, and no prompt or
        // request follows.
        if (!emailInput.validateAndShow()) {
            Alert.Basic(message = getString(R.string.login_forgotpassword_noemail))
            return
        }

        // The email is read before the prompt, so the request sends the value from the moment of
        // the tap.
        val email = emailInput.getInput()

        Alert.Choice(
            message = getString(R.string.login_forgotpassword_prompt),
            confirmHandler = {
                Alert.Wait(message = getString(R.string.settings_changepassword_sending)) { alert ->
                    promise { AuthApi().sendPasswordReset(APIKeys.HTTP_API_VERSION, email, null) }.thenUI {
                            // The wait alert is dismissed before the result alert is shown, so it
                            // does not stay on screen.
                            alert.dismiss()
                            Alert.Basic(message = getString(R.string.settings_changepassword_sent))
                        }
                    .catchUI {
                        alert.dismiss()

                        it.createXOOError().logAndPresent()
                    }
                }
            }
        )
    }

    fun clickLogin(view: View? = null) {
        // Both inputs are checked together. On failure a generic input alert appears and no login
        // is attempted.
        if (!validateAndShow()) {
            Alerts.InputsError()
            return
        }

        val email = emailInput.getInput()
        val password = passwordInput.getInput()

        Alert.Wait(message = getString(R.string.login_wait_message)) { alert ->
            activeUser.login(nav, email, password).then {
                    alert.dismiss()

                    nav.showMain()
                }
            .catchUI {
                // On failure the user stays on this page after the wait alert closes.
                alert.dismiss()

                it.createXOOError().logAndPresent()
            }
        }
    }

    // Non-short-circuit so that both inputs show their errors
    private fun validateAndShow(): Boolean = emailInput.validateAndShow() and passwordInput.validateAndShow()

    override fun getLayout(): Int = R.layout.page_login
}
