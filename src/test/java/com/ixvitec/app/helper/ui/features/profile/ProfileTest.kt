/*
 * Exercises the profile area reached from the menu: the name and received reviews, editing and
 * saving the profile with a photo picked from the album, the unsaved-changes prompt when leaving
 * the editor, and the HEPS popup on the main page. Each test starts from Accounts.startLoggedIn.
 * openProfile, at the end of the file, is the shared path to the ProfilePage. Results are checked
 * both in the views and at the backend through UsersApi with the user's own token.
 */
package com.ixvitec.app.helper.ui.features.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import com.google.android.material.chip.Chip
import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.features.main.MainPage
import com.ixvitec.app.helper.ui.features.menu.MenuPage
import com.ixvitec.app.helper.ui.features.profile.edit.ProfileEditPage
import com.ixvitec.app.helper.ui.navigation.NavActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.api.ReviewsApi
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.ReviewPayload
import org.openapitools.client.model.SkillsType
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @After
    fun letRequestsLand() = AppRun.letRequestsLand()

    @Test
    fun profileFromMenuShowsNameAndReviews() {
        val (nav, me) = Accounts.startLoggedIn()
        val seeker = Accounts.register()
        // The review is written with the seeker's client before the profile is opened, so the
        // page's first load already finds it.
        ReviewsApi(Accounts.client(seeker.token)).addReview("1", ReviewPayload().senderId(seeker.user.id).receiverId(me.user.id)
            .sessionId("7").rating(4.0).comment("Fixed my printer"))

        val profile = openProfile(nav)
        AppRun.waitUntil { "Fixed my printer" in AppRun.texts(profile.requireView()) }
        val texts = AppRun.texts(profile.requireView())
        assertTrue(texts.toString(), "${me.user.firstname} ${me.user.surname}" in texts)
        // Both "(1)" and the seeker's id come from the single review added above.
        assertTrue(texts.toString(), "(1)" in texts && "${seeker.user.id}" in texts)

        // Reviews by me: none written, so the no-content label shows
        profile.reviewsByMeButton.performClick()
        AppRun.waitUntil { "No reviews yet." in AppRun.texts(profile.requireView()) }
    }

    @Test
    fun editProfileIsSavedAndShown() {
        val (nav, me) = Accounts.startLoggedIn()
        // Camera and storage permissions are granted before the photo flow further down.
        shadowOf(nav.application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val profile = openProfile(nav)
        nav.toolbar.rightButton.performClick()
        AppRun.waitUntil { (nav.getTopPage() as? ProfileEditPage)?.isResumed == true }
        val edit = nav.getTopPage() as ProfileEditPage

        // An empty first name shows its message and the inputs alert, and nothing is sent.
        edit.firstnameInput.editText.setText("")
        edit.updateButton.performClick()
        // The inputs alert and the field's own required label are both checked. Reading the user
        // back from the backend then shows the registered first name is unchanged, so nothing was
        // sent.
        assertEquals(nav.getString(R.string.input_required_all), Accounts.alert())
        assertEquals("Please enter your first name.", edit.firstnameInput.requiredLabel.text)
        Accounts.tapAlert(R.id.alert_basic_button)
        assertEquals("Ada", UsersApi(Accounts.client(me.token)).userGetById(me.user.id, "1").firstname)

        edit.firstnameInput.editText.setText("Grace")
        edit.surnameInput.editText.setText("Hopper")
        edit.locationInput.editText.setText("Arlington")
        // IME_ACTION_DONE turns typed text into a chip. Language and certificate are added this
        // way, while the skill is picked from its suggestions.
        edit.languageInput.setText("German")
        edit.languageInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        edit.certificateInput.setText("electrician")
        edit.certificateInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        edit.skillInput.requestFocus()
        edit.skillInput.setText("kestr")
        // Suggestions for the partial text arrive later, so the test waits for exactly one match
        // before picking item 0 with onItemClick.
        AppRun.waitUntil { edit.skillInput.adapter?.count == 1 }
        assertEquals("Kestrel Cameras", edit.skillInput.adapter.getItem(0))
        edit.skillInput.onItemClick(null, null, 0, 0)

        // Photo from the album
        edit.profileImage.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button of the source dialog is the album choice, which starts an
        // ACTION_PICK activity for result.
        AppRun.waitUntil { shadowOf(nav).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(nav).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A real 300x300 PNG is written to the cache directory and handed back as the picked Uri,
        // so the page receives a readable image file.
        val photo = File(nav.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(nav).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // A non-null custom file shows the picked image was taken into the profile image view.
        assertTrue(edit.profileImage.getCustomFile() != null)

        edit.updateButton.performClick()
        // Saving returns to the same ProfilePage instance; the backend is read only after that.
        AppRun.waitUntil { nav.getTopPage() === profile && profile.isResumed }

        val stored = UsersApi(Accounts.client(me.token)).userGetById(me.user.id, "1")
        assertEquals(listOf("Grace", "Hopper", "Arlington"), listOf(stored.firstname, stored.surname, stored.location))
        // The language typed by its name is stored as its code, the certificate comes back
        // capitalised with type CERTIFICATE, and the picked skill is a TAG.
        assertEquals(listOf("de"), stored.languages.map { it.code })
        assertEquals(listOf("Electrician" to SkillsType.CERTIFICATE, "Kestrel Cameras" to SkillsType.TAG), stored.skills.map { it.name to it.type })
        // A non-empty profile image at the backend shows the photo upload arrived.
        assertTrue(UsersApi(Accounts.client(me.token)).getProfileImage(me.user.id, "1").length() > 0)
        val texts = AppRun.texts(profile.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Grace Hopper", "Arlington", "DE", "Electrician")))
    }

    /** Leaving the edit page asks about unsaved changes only when a chip list really changed. */
    @Test
    fun editBackAsksOnlyAfterChanges() {
        val (nav, _) = Accounts.startLoggedIn()
        val profile = openProfile(nav)
        nav.toolbar.rightButton.performClick()
        AppRun.waitUntil { (nav.getTopPage() as? ProfileEditPage)?.isResumed == true }
        val edit = nav.getTopPage() as ProfileEditPage

        edit.skillInput.setText("Soldering")
        edit.skillInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The latest dialog is noted before back is pressed, so the unsaved-changes prompt can be
        // told apart from it.
        val shown = ShadowDialog.getLatestDialog()
        nav.toolbar.leftButton.performClick()
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt !== shown && prompt.isShowing)
        assertTrue(nav.getString(R.string.edit_unsavedchanges) in AppRun.texts(prompt.window!!.decorView))
        prompt.dismiss()

        (edit.skillsList.getChildAt(0) as Chip).performCloseIconClick()
        nav.toolbar.leftButton.performClick()
        AppRun.waitUntil { nav.getTopPage() === profile }
        assertTrue(ShadowDialog.getLatestDialog() === prompt)
    }

    @Test
    fun hepsPopupShowsAndCloses() {
        val (nav, _) = Accounts.startLoggedIn()
        (nav.getTopPage() as MainPage).hepsButton.performClick()
        // single() fails if the tap produced no popup or more than one.
        val heps = nav.supportFragmentManager.fragments.filterIsInstance<HEPSPopupPage>().single()
        AppRun.waitUntil { heps.getViewToSlideUp()!!.isShown }
        heps.getBackground()!!.performClick()
        // The popup counts as closed once its view is destroyed; it must then also be gone from
        // the fragment manager.
        AppRun.waitUntil { heps.view == null }
        assertNull(nav.supportFragmentManager.fragments.filterIsInstance<HEPSPopupPage>().singleOrNull())
    }
}

/** Opens the menu from the main page's toolbar and picks Profile. */
internal fun openProfile(nav: NavActivity): ProfilePage {
    nav.toolbar.leftButton.performClick()
    // Unlike MenuTest's openMenu, this waits only for the menu to be resumed, not for its view to
    // be shown.
    AppRun.waitUntil { nav.supportFragmentManager.fragments.any { it is MenuPage && it.isResumed } }
    nav.supportFragmentManager.fragments.filterIsInstance<MenuPage>().single().profileButton.performClick()
    AppRun.waitUntil { (nav.getTopPage() as? ProfilePage)?.isResumed == true }
    return nav.getTopPage() as ProfilePage
}
