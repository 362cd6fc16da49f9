/*
 * Lets the active user edit their profile (names, location, languages, certificates, skills and
 * photo) and save it to the backend. commonInit wires the buttons and input callbacks, then
 * setupUser fills every input from the active profile's user, which also sets the baseline that
 * hasAnyInputChanged compares against. Saving runs through clickUpdate: validation, prompts for
 * typed but unadded text, then a future chain that sends the update, stores the returned user,
 * uploads a changed photo and goes back. Every access to user or the views needs
 * databaseService.activeProfile to be non-null and the fragment view to exist.
 */
package com.ixvitec.app.helper.ui.features.profile.edit

import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.LanguageService
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.extensions.getCertificateSkillsNames
import com.ixvitec.app.helper.model.extensions.getNormalSkillsNames
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.alerts.Alerts
import com.ixvitec.app.helper.ui.common.keyboard.CreateOffsetKeyboardVisibilityListener
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.common.XOOChipGroup
import com.ixvitec.app.helper.ui.common.XOOProfileImageView
import com.ixvitec.app.helper.ui.common.input.XOOAutocompleteTextInput
import com.ixvitec.app.helper.ui.common.input.XOOTextInput
import com.ixvitec.app.helper.ui.common.qrreader.QRReader
import com.ixvitec.app.helper.ui.extensions.clearFocus
import com.ixvitec.app.helper.ui.extensions.toBitmap
import com.ixvitec.app.helper.ui.extensions.writeResizedImageToFile
import com.ixvitec.app.helper.ui.navigation.APage
import com.ixvitec.app.helper.utility.PromiseUtils
import com.ixvitec.app.helper.utility.always
import com.ixvitec.app.helper.utility.catchXOOError
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.then
import com.ixvitec.app.helper.utility.thenPromise
import com.ixvitec.app.helper.utility.thenUI
import com.ixvitec.app.helper.utility.thenVoid
import java.util.concurrent.CompletableFuture
import org.openapitools.client.api.ProductsApi
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.SkillsType
import org.openapitools.client.model.UserSkillUpdateModel
import org.openapitools.client.model.UserUpdateModel
import org.openapitools.client.model.UserViewModel

class ProfileEditPage : APage() {

    /**
     * Created on first scan only; each scanned message is handed to processQRCode.
     */
    private val qrReader          : QRReader                     by lazy { QRReader(nav) { processQRCode(it) } }
    val databaseService           : DatabaseService              by lazy { DatabaseService.singleton }
    val languageService           : LanguageService              by lazy { LanguageService.singleton }

    /**
     * These getters call requireView and findViewById on every access, so they fail before the
     * view is created or after it is destroyed, and nothing is cached between calls.
     */
    val scrollViewContentHolder   : ConstraintLayout             get() = requireView().findViewById(R.id.page_profileedit_scrollviewcontentholder)
    val profileImage              : XOOProfileImageView          get() = requireView().findViewById(R.id.page_profileedit_profileimageview)
    val firstnameInput            : XOOTextInput                 get() = requireView().findViewById(R.id.page_profileedit_input_firstname)
    val surnameInput              : XOOTextInput                 get() = requireView().findViewById(R.id.page_profileedit_input_surname)
    val locationInput             : XOOTextInput                 get() = requireView().findViewById(R.id.page_profileedit_input_location)
    val languageInput             : XOOAutocompleteTextInput     get() = requireView().findViewById(R.id.page_profileedit_input_language)
    val languagesList             : LanguagesChipGroup           get() = requireView().findViewById(R.id.page_profileedit_view_languages)
    val certificateInput          : XOOAutocompleteTextInput     get() = requireView().findViewById(R.id.page_profileedit_input_certificate)
    val certificatesList          : XOOChipGroup                 get() = requireView().findViewById(R.id.page_profileedit_view_certificates)
    val skillInput                : XOOAutocompleteTextInput     get() = requireView().findViewById(R.id.page_profileedit_input_skill)
    val scanQRButton              : XOOButton                    get() = requireView().findViewById(R.id.page_profileedit_button_scanqr)
    val skillsList                : XOOChipGroup                 get() = requireView().findViewById(R.id.page_profileedit_view_skills)
    val updateButton              : XOOButton                    get() = requireView().findViewById(R.id.page_profileedit_button_update)



    // -------------------- Super --------------------

    override fun getLayout(): Int { return R.layout.page_profileedit }
    /**
     * Builds the keyboard listener around updateButton, so it needs the view to exist already.
     */
    override fun createKeyboardListener(): ViewTreeObserver.OnGlobalLayoutListener { return CreateOffsetKeyboardVisibilityListener(updateButton) }
    override fun commonInit() {
        super.commonInit()

        // Setup UI
        scrollViewContentHolder.setOnClickListener({ nav.clearFocus() })
        // The Kotlin lambda receives the clicked view as it and forwards it, though clickScanQR
        // does not use it.
        scanQRButton.setOnClickListener({ clickScanQR(it) })
        updateButton.setOnClickListener({ clickUpdate(it) })

        // Only names that appear in languageService.languagesByName become chips, so free text
        // that matches no autocomplete entry is dropped.
        languageInput.textInputActionCallback = { text -> clickAddLanguage(text) }
        languageInput.setupAutocompleteList(languageService.languageNames, false)

        certificateInput.textInputActionCallback = { text -> clickAddCertificate(text) }

        skillInput.textInputActionCallback = { text -> clickAddSkill(text) }
        // Skill suggestions come from the backend as the user types, through
        // updateSkillSuggestions.
        skillInput.textInputEditCallback = ::updateSkillSuggestions

        // Setup data
        setupUser()
    }

    override fun clickBack(view: View?) {
        // A new photo counts as a change even when no text or chip input differs from what
        // setupUser loaded.
        if (!hasAnyInputChanged() && profileImage.getCustomFile() == null) {
            backAction()
        } else {
            // Saving goes through clickUpdate, which itself calls backAction once the chain
            // succeeds; the other choice leaves without saving.
            Alert.Choice(nav, getString(R.string.edit_unsavedchanges), getString(R.string.save), confirmHandler = { clickUpdate() }) { backAction() }
        }
    }

    fun clickUpdate(view: View? = null) {
        // All three inputs are validated before anything else, so the prompts below are never
        // shown for an invalid form.
        if (!validateAndShow()) {
            Alerts.InputsError(); return
        }

        // Check if user forgot to add skill
        val skill = "${skillInput.text}"
        // Each prompt re-enters clickUpdate after adding or clearing the text, so both pending
        // inputs are empty by the time the request is built; with text in both, the skill prompt
        // comes first, then the certificate prompt.
        if (skill.length > 0) {
            Alert.Choice(nav, String.format(getString(R.string.profileedit_skill_forgotadd), skill), getString(R.string.profileedit_input_add), getString(R.string.profileedit_button_discard), {
                // Passes a Done action to the input's editor action listener, as a keyboard Done
                // key would.
                skillInput.textEditorActionListener(skillInput, EditorInfo.IME_ACTION_DONE, null)
                clickUpdate(view)
            }, {
                skillInput.clear()
                clickUpdate(view)
            })
            return
        }

        // Check if user forgot to add certificate
        val certificate = "${certificateInput.text}"
        if (certificate.length > 0) {
            Alert.Choice(nav, String.format(getString(R.string.profileedit_certificate_forgotadd), certificate), getString(R.string.profileedit_input_add), getString(R.string.profileedit_button_discard), {
                certificateInput.textEditorActionListener(certificateInput, EditorInfo.IME_ACTION_DONE, null)
                clickUpdate(view)
            }, {
                certificateInput.clear()
                clickUpdate(view)
            })
            return
        }

        // All values are read here, before the wait alert, so edits made while the request is
        // running do not change what is sent.
        val userId     = user.id
        val firstname  = firstnameInput.getInput()
        val surname    = surnameInput.getInput()
        val location   = locationInput.getInput()
        val languages  = languagesList.getInputs()
        // Certificates are sent with type CERTIFICATE and listed first, followed by skills with
        // type TAG; for example one certificate and two skills give a list of three, the
        // certificate at index 0.
        val skills     = certificatesList.getInputs().map  { UserSkillUpdateModel().name(it).type(SkillsType.CERTIFICATE) } + skillsList.getInputs().map { UserSkillUpdateModel().name(it).type(SkillsType.TAG) }

        // The steps run in this order: the user update, storing the returned user on the UI
        // thread, the optional photo upload, and going back; always dismisses the alert on both
        // success and failure.
        Alert.Wait(nav, resources.getString(R.string.profileedit_alert)) { alert ->
            updateUser(userId, firstname, surname, location, languages, skills).thenUI { user ->
                databaseService.activeProfile!!.user = user
            }.thenPromise {
                updateProfilePhoto()
            }.thenUI {
                backAction()
            }.always {
                alert.dismiss()
            }.catchXOOError(true)
        }
    }

    fun clickAddLanguage(value: String) {
        // The chip receives the value stored in the map for that name, not the typed text itself.
        languageService.languagesByName[value]?.also { languagesList.addChip(it) }
    }

    fun clickAddCertificate(certificate: String) {
        // Blank or whitespace-only text adds nothing; the same rule applies to skills below.
        if (!certificate.isBlank()) certificatesList.addChip(certificate)
    }

    fun clickAddSkill(skill: String) {
        if (!skill.isBlank()) skillsList.addChip(skill)
    }

    fun clickScanQR(view: View? = null) {
        qrReader.show()
    }



    // -------------------- Setup --------------------

    private fun setupUser() {
        // Read once so all inputs are filled from the same user object; null names and location
        // become empty strings.
        val user = this.user
        profileImage.showPhoto(user.id)
        firstnameInput.setupInput(user.firstname ?: "")
        surnameInput.setupInput(user.surname ?: "")
        locationInput.setupInput(user.location ?: "")
        languagesList.setup(user.languages)
        certificatesList.setup(user.getCertificateSkillsNames())
        skillsList.setup(user.getNormalSkillsNames())
    }



    // -------------------- Validate --------------------

    private fun validateAndShow() : Boolean {
        // Uses the non-short-circuit and, so all three inputs validate and show their errors even
        // after one fails.
        return firstnameInput.validateAndShow() and surnameInput.validateAndShow() and locationInput.validateAndShow()
    }



    // -------------------- Backend --------------------

    internal fun updateUser(userId: Long, firstname: String, surname: String, location: String, languages: List<String>, skills: List<UserSkillUpdateModel>): CompletableFuture<UserViewModel> {
        // The update model is built with fluent setters, and the API call runs inside promise, so
        // the request does not block the calling thread.
        return UserUpdateModel().firstname(firstname).surname(surname).location(location).languages(languages).skills(skills).let {
            // This `return` inside `let` makes updateUser return the request promise.
            return promise { UsersApi().userUpdate(userId, APIKeys.HTTP_API_VERSION, it) }
        }
    }

    internal fun updateProfilePhoto(): CompletableFuture<Void?> {
        // Only a photo picked in this session has a custom file; otherwise no upload happens.
        if (profileImage.getCustomFile() != null) {
            val userId    = user.id
            val image     = profileImage.getImage()
            // The image is converted to a bitmap and written, resized with the value 200, to a
            // file named "profile" before uploading.
            val imageFile = image.toBitmap().writeResizedImageToFile(nav, "profile", 200)

            return promise {
                UsersApi().profileImageUpload(userId, APIKeys.HTTP_API_VERSION, imageFile)
            }.thenVoid {
                // After the upload, the same image is cached as an already completed future, so
                // later lookups for this user get the new photo.
                databaseService.storeProfileImage(userId, PromiseUtils.CreateSuccess(image))
            }
        } else {
            // Returning a ready void future lets the chain in clickUpdate go on to backAction
            // without an upload.
            return PromiseUtils.VOID_PROMISE
        }
    }

    internal fun processQRCode(message: String?) {
        Alert.Basic(nav, "TODO process QR: $message")
    }

    private fun updateSkillSuggestions(input: String): CompletableFuture<List<String>> {
        // The typed text is passed as the third argument of listManufacturer, and any manufacturer
        // with a null name becomes an empty string in the suggestion list.
        return promise { ProductsApi().listManufacturer(APIKeys.HTTP_API_VERSION, null, input) }.then { it.map { it.name ?: "" } }
    }



    // -------------------- Convenience --------------------

    private val user: UserViewModel get() = databaseService.activeProfile!!.user

    private fun hasAnyInputChanged(): Boolean {
        // Covers the three text inputs and the three chip lists; the photo is checked separately
        // in clickBack.
        return firstnameInput.hasInputChangedSinceSetup() || surnameInput.hasInputChangedSinceSetup() || locationInput.hasInputChangedSinceSetup() || languagesList.hasInputChangedSinceSetup() || certificatesList.hasInputChangedSinceSetup() || skillsList.hasInputChangedSinceSetup()
    }

}
