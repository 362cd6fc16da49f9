package com.ixvitec.app.helper.logic

import android.os.Build
import android.util.Log

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.logic.call.CallService
import com.ixvitec.app.helper.model.data.ActiveUser
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.model.data.UserData
import com.ixvitec.app.helper.model.error.createXOOError
import com.ixvitec.app.helper.utility.catchUI
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.then

import org.openapitools.client.JSON
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.SessionViewModel
import org.openapitools.client.model.UserDeviceData
import org.openapitools.client.model.UserDeviceType

/**
 * Responsible for providing interaction to push services.
 */
class PushService : FirebaseMessagingService() {
    companion object {
        /**
         * Singleton instance of PushService.
         */
        val singleton = PushService()
        /**
         * Shared deserializer for push payloads.
         */
        private val json = JSON()
    }

    val userData by lazy { UserData.singleton }
    val activeUser by lazy { ActiveUser.singleton }
    val databaseService by lazy { DatabaseService.singleton }
    val callService by lazy { CallService.singleton }
    val notificationService by lazy { NotificationService.singleton }

    /**
     * Called when a new token for the default Firebase project is generated.
     * @param[token] Token for the default Firebase project.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // With no active profile the token is only stored by `userData.setPushToken`, not sent.
        val userId: Long? = databaseService.activeProfile?.user?.id
        if (userId != null) {
            updateToken(token, userId)
        } else {
            userData.setPushToken(token)
        }
    }

    /**
     * Called when a push notification arrives.
     * @param[remoteMessage] Object containing the push information.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val params = remoteMessage.data
        Log.i("LELELE", "PUSH data: $params")
        handleNotification(params["action"], params["payload"])
    }

    /**
     * Processes a push notification.
     * @param[action] Type of action contained in the push message.
     * @param[payload] JSON string representing the object for the action in the push message.
     */
    fun handleNotification(action: String?, payload: String?): Boolean {
        // Pushes are ignored while logged out, and false is returned.
        return if (activeUser.loggedIn) {
            processNotification(action, payload)
        } else {
            false
        }
    }

    /**
     * Fetches the token for the default Firebase project and calls updateToken().
     * @param[userId] The active user's id.
     */
    fun setup(userId: Long) {
        // Fetches the current token. A failed task or a null token sends nothing.
        FirebaseInstanceId
            .getInstance()
            .instanceId
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val newToken: String? = task.result?.token
                    if (newToken != null) {
                        updateToken(newToken, userId)
                    }
                }

            }
    }

    private fun processNotification(action: String?, payloadString: String?): Boolean {
        // Only `SessionRequestReceived` with a payload is handled. Every other push returns false.
        if (action == "SessionRequestReceived" && payloadString != null) {
            val sessionViewModel =
                json.deserialize(payloadString, SessionViewModel::class.java) as SessionViewModel
            // A request that arrives during a call, or while one is being answered, is dropped and
            // returns false.
            if (!callService.isInACall() && !callService.isRespondingToCall()) {
                callService.reportIncomingCall(sessionViewModel)
                // In the foreground only the call is reported. In the background a tray
                // notification is also shown, carrying the same action and payload for
                // NavActivity.
                if (!App.isInForeground) {
                    notificationService.showNotification(
                        this,
                        "Ixvitec",
                        "Incoming Session Request",
                        action,
                        payloadString
                    )
                }
                return true
            }
        }
        return false
    }

    private fun updateToken(token: String, userID: Long) {
        // An unchanged token is still resent.
        if (token == userData.getPushToken()) {
            sendTokenToServer(token, userID)
        } else {
            // `isPushTokenSent` is cleared before sending, so it stays false until the server
            // confirms the new token.
            userData.isPushTokenSent = false
            userData.setPushToken(token)
            sendTokenToServer(token, userID)
        }
    }

    /**
     * Sends the device data to the server, retrying after a short pause on failure.
     * @param[token] Token for the default Firebase project to send to the server.
     * @param[userID] User id of the user to update the token.
     */
    private fun sendTokenToServer(token: String, userID: Long) {
        // `deviceInfo` joins manufacturer, model and product with spaces.
        val userDeviceData = UserDeviceData()
            .deviceToken(token)
            .deviceType(UserDeviceType.ANDROID)
            .deviceInfo("${Build.MANUFACTURER} ${Build.MODEL} ${Build.PRODUCT}")
            .deviceID(UserData.deviceID)
        Log.i(
            "LELELE",
            "sendTokenToServer userId: $userID deviceId: ${userDeviceData.deviceID ?: ""}"
        )
        // On success `isPushTokenSent` becomes true. On failure the error is logged and, after a
        // 300 ms pause off the UI thread, the same token is sent again; this repeats until a call
        // succeeds.
        promise {
            UsersApi().userSetDeviceParams(
                userID,
                APIKeys.HTTP_API_VERSION,
                userDeviceData
            )
        }.then {
            userData.isPushTokenSent = true
        }.catchUI {
            it.createXOOError().log()
            promise {
                Thread.sleep(300)
                sendTokenToServer(token, userID)
            }
        }
    }
}
