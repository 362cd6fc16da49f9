/*
 * Sign-up screen that validates the email and password inputs, then registers a helper account
 * through the auth API while a wait alert is shown. Each input and button property looks its view
 * up by id on every access, so they work only once the page's view exists. commonInit ties the
 * repeat field to the password field and wires the button and the generated-password callback. On
 * success the result goes to activeUser.processLogin and the user lands on the profile edit page.
 * On failure the alert closes and the error is presented.
 */
package com.ixvitec.app.helper.ui.features.landing

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.model.data.UserData
import com.ixvitec.app.helper.model.error.createXOOError
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.alerts.Alerts
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.common.XOOViewMessage
import com.ixvitec.app.helper.ui.common.input.XOOEmailInput
import com.ixvitec.app.helper.ui.common.input.XOOPasswordInput
import com.ixvitec.app.helper.ui.common.input.XOOPasswordRepeatInput
import com.ixvitec.app.helper.ui.common.keyboard.CreateOffsetKeyboardVisibilityListener
import com.ixvitec.app.helper.ui.features.profile.ProfilePage
import com.ixvitec.app.helper.ui.features.profile.edit.ProfileEditPage
import com.ixvitec.app.helper.ui.navigation.APage
import com.ixvitec.app.helper.utility.catchUI
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.thenUI
import org.openapitools.client.api.AuthApi
import org.openapitools.client.model.LoginData
import org.openapitools.client.model.LoginReturn
import org.openapitools.client.model.RegistrationData
import org.openapitools.client.model.UserAccountType
import java.util.Date

/***
 * Page to sign up for a new account
 */
class SignUpPage : APage() {
    /**
     * Resolved on first access to the shared singleton.
     */
    val activeUser : ActiveUser by lazy { ActiveUser.singleton }

    //#region Inputs
    val emailInput : XOOEmailInput
        get() = requireView().findViewById(R.id.page_signup_input_email)

    val passwordInput : XOOPasswordInput
        get() = requireView().findViewById(R.id.page_signup_input_password)

    val passwordRepeatInput : XOOPasswordRepeatInput
        get() = requireView().findViewById(R.id.page_signup_input_passwordrepeat)
    //#endregion Inputs

    val signUpButton : XOOButton
        get() = requireView().findViewById(R.id.page_signup_button)

    /**
     * The keyboard visibility listener is built around the sign-up button view.
     */
    override fun createKeyboardListener(): ViewTreeObserver.OnGlobalLayoutListener? {
        return CreateOffsetKeyboardVisibilityListener(signUpButton)
    }

    override fun commonInit() {
        super.commonInit()
        // The repeat field needs the password field as its baseInput before validation runs.
        passwordRepeatInput.baseInput = passwordInput
        signUpButton.setOnClickListener { it -> clickSignUp(it) }
        // When a password is generated, the repeat field shows it too, and a message view is added
        // to the page root, which must be a ViewGroup for the cast to succeed.
        passwordInput.generatePasswordCallback = { password ->
            passwordRepeatInput.showGeneratedPassword(password)
            XOOViewMessage(context!!).also {
                (view as ViewGroup).addView(it)
                it.show(resources.getString(R.string.signup_password_generation))
            }
        }
    }

    //#region Logic
    fun clickSignUp(view : View? = null) {
        // On invalid input, a general inputs alert is shown and no request is sent.
        if (!validateAndShow()) {
            Alerts.InputsError()
            return
        }
        // prepare registration
        val email = emailInput.getInput()
        val password = passwordInput.getInput()
        // This loginData is kept so the same credentials reach processLogin after registration
        // succeeds.
        val loginData = LoginData()
            .email(email)
            .password(password)
            .accountType(UserAccountType.HELPER)
            .deviceID(UserData.deviceID)
        val regData = RegistrationData()
            .loginUserdata(loginData)
            .registrationCompleted(true)
        // perform request
        Alert.Wait(message = getString(R.string.signup_wait_message)) { alert ->
            promise {
                AuthApi().register(
                    APIKeys.HTTP_API_VERSION,
                    regData,
                )
            }.thenUI { loginReturn: LoginReturn ->
                activeUser.processLogin(
                    nav,
                    loginData,
                    loginReturn,
                    Date(),
                    true,
                )
                // The wait alert closes before navigating. ProfileEditPage is pushed above
                // ProfilePage, so going back from editing lands on the profile.
                alert.dismiss()
                nav.showMain()
                nav.push(ProfilePage())
                nav.push(ProfileEditPage())
            }.catchUI { e: Throwable ->
                alert.dismiss()
                // Any failure from the request or from processLogin ends here, and the alert is
                // dismissed first.
                e.createXOOError().logAndPresent()
            }
        }
    }

    private fun validateAndShow() : Boolean {
        // Non-short-circuit `and` runs all three checks, so with a bad email and a mismatched
        // repeat both fields show their errors; with && only the email would.
        return (
            emailInput.validateAndShow()
                and passwordInput.validateAndShow()
                and passwordRepeatInput.validateAndShow()
            )
    }
    //#endregion Logic

    override fun getLayout(): Int {
        return R.layout.page_signup
    }
}
