/*
 * A settings screen on a recycler page whose adapter calls back into it for cell clicks and for
 * reading and setting a switch, with every choice picked by section and cell index. Section 0
 * opens the store listing, and section 1 shows a legal page in an in-app WebPage or opens the web
 * app in another activity. Section 2 holds a silent-mode switch, a password reset and logout. Each
 * network call runs inside promise, and its result or error is applied on the UI thread through
 * thenUI or catchUI. The wait alert is dismissed on both paths.
 */
package com.ixvitec.app.helper.ui.features.settings

import android.content.Intent
import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.suke.widget.SwitchButton
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.SessionNegotiationService
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.data.UserData
import com.ixvitec.app.helper.model.error.createXOOError
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.common.WebPage
import com.ixvitec.app.helper.ui.common.recycler.ARecyclerViewPage
import com.ixvitec.app.helper.ui.common.recycler.adapters.ARecyclerViewAdapter
import com.ixvitec.app.helper.utility.catchUI
import com.ixvitec.app.helper.utility.catchXOOError
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.thenUI

import org.openapitools.client.api.AuthApi
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.UserOnlineStatus

class SettingsPage : ARecyclerViewPage() {

    /**
     * The adapter gets method references, so clicks and the switch's read and write all come back
     * to this page with their section and cell.
     */
    override fun createAdapter(): ARecyclerViewAdapter<RecyclerView.ViewHolder> =
        SettingsAdapter(nav, ::onCellClicked, ::onToggle, ::getToggle)

    override fun getLayout(): Int = R.layout.page_settings

    /**
     * The view!! throws if this runs while the page has no view.
     */
    override fun getRecyclerView(): RecyclerView = view!!.findViewById(R.id.page_settings_recyclerview)

    /**
     * Each singleton is looked up lazily, on first use rather than at construction.
     */
    val activeUser by lazy { ActiveUser.singleton }
    val userData by lazy { UserData.singleton }
    val databaseService by lazy { DatabaseService.singleton }
    val sessionNegotiationService by lazy { SessionNegotiationService.singleton }

    /*
    * privates
    * */

    private fun onCellClicked(section: Int, cell: Int) {
        when (section) {
            0 -> {
                // Update the app
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(APIKeys.URL_STORE),
                ).setPackage("com.android.vending")
                startActivity(intent)
            }
            1 -> {
                // Legals
                val page = WebPage()
                when (cell) {
                    0 -> page.url = APIKeys.URL_TERMS

                    1 -> page.url = APIKeys.URL_POLICY

                    2 -> page.url = APIKeys.URL_LEGAL

                    // The web app opens as an external view intent and returns early, so no
                    // WebPage is pushed for this cell.
                    3 -> {
                        val webAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(APIKeys.URL_WEBAPP))
                        App.context.startActivity(webAppIntent)
                        return
                    }
                }
                nav.showOver(page)
            }
            2 -> {
                // Account
                when (cell) {
                    1 -> {
                        val message = getString(R.string.settings_changepassword_prompt)
                        Alert.Choice(
                            message = message,
                            confirmHandler = {
                                Alert.Wait(message = getString(R.string.settings_changepassword_sending)) { alert ->
                                    promise {
                                        val api = AuthApi()
                                        // The reset is sent for the username in the stored
                                        // credentials, and the !! requires that credentials exist.
                                        api.sendPasswordReset(APIKeys.HTTP_API_VERSION, userData.getCredentials()!!.username, null)
                                    }.thenUI {
                                        alert.dismiss()
                                        Alert.Basic(message = getString(R.string.settings_changepassword_sent))
                                    }.catchUI {
                                        alert.dismiss()
                                        it.createXOOError().logAndPresent()
                                    }
                                }
                            },
                        )
                    }
                    2 -> proceedLogout()
                }
            }
        }
    }

    private fun proceedLogout() {
        // The request is built here, while it can still carry the token that logOut clears.
        val authAPI = AuthApi()
        val call = authAPI.logoutCall(APIKeys.HTTP_API_VERSION, null, null)
        // The call runs without being awaited, and a failure is only handled by catchXOOError, so
        // the local logout below goes ahead either way.
        promise {
            authAPI.apiClient.execute<Void>(call)
        }.catchXOOError()
        activeUser.logOut(true)
        nav.showMain(true, true)
    }

    /**
     * The switch shows on only for section 2, cell 0, while the stored status is SILENT; with
     * AVAILABLE it reads off.
     */
    private fun getToggle(section: Int, cell: Int): Boolean =
        section == 2 && cell == 0 &&
        databaseService.userStatus == UserOnlineStatus.SILENT

    private fun onToggle(section: Int, cell: Int, on: Boolean, button: SwitchButton) {
        if(section != 2 || cell != 0) return
        // Turning silent mode on needs a confirmation, and cancelling flips the switch back off.
        // Turning it off goes straight to the update.
        if(on) {
            val message = getString(R.string.settings_deviceconnectivity_prompt)
            Alert.Choice(
                message = message,
                actionTitle = getString(R.string.confirm),
                cancelTitle = getString(R.string.cancel),
                confirmHandler = { updateSilentMode(on, button) },
                cancelHandler = { button.isChecked = false },
            )
        }
        else updateSilentMode(on, button)
    }

    private fun updateSilentMode(on: Boolean, button: SwitchButton) {
        // For example, on = true sends SILENT and on = false sends AVAILABLE for this device's ID.
        val status = if(on) UserOnlineStatus.SILENT else UserOnlineStatus.AVAILABLE
        Alert.Wait(message = getString(R.string.settings_deviceconnectivity_wait)) { alert ->
            promise {
                val usersAPI = UsersApi()
                usersAPI.userSetDeviceStatus(UserData.deviceID, APIKeys.HTTP_API_VERSION, status)
            }.thenUI {
                // The local status changes only after the server accepts it, so getToggle keeps
                // matching the server's state.
                databaseService.userStatus = status
                sessionNegotiationService.changeAvailability(false)
                alert.dismiss()
            }.catchUI {
                // On failure the switch returns to where it was before the tap, so a failed enable
                // shows off again.
                button.isChecked = !on
                alert.dismiss()
                it.createXOOError().logAndPresent()
            }
        }
    }
}
