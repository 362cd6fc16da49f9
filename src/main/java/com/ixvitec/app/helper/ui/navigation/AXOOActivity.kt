/*
 * Base activity that, on creation, initialises bug tracking, tracking, the generated API client
 * and device name lookup, reads the animation preference, and routes the launching intent. Intents
 * from onCreate, onStart and onNewIntent all go through handleIntent. It sends view links and NFC
 * NDEF tags to their handlers and treats every other intent as a push notification, then clears
 * the activity intent so each one is acted on once. Before dispatching, onStart and onNewIntent
 * log the intent's extra keys and key-value pairs through XOOGeneralError.
 */
package com.ixvitec.app.helper.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import com.jaredrummler.android.device.DeviceName
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.logic.BugTracking
import com.ixvitec.app.helper.logic.PushService
import com.ixvitec.app.helper.logic.Tracking
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.error.XOOGeneralError
import com.ixvitec.app.helper.ui.common.NFCReader
import com.ixvitec.app.helper.ui.extensions.ViewUtils
import org.openapitools.client.Configuration

abstract class AXOOActivity : AActivity() {
    /*
        Base activity that sets up the services, the API client and the handling of incoming intents.
    */

    val pushService by lazy { PushService.singleton }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Services and the API client are ready before handleIntent runs, so handlers called from
        // it can use them.
        setupServices()
        setupAnimations()

        // We don't use the ToolBar provided by Android, we use our own ToolBar instead
        setSupportActionBar(null)
        handleIntent(intent)
        // Called on every onCreate; starting an already running service delivers another start
        // command rather than creating a second instance.
        startService(Intent(this, PushService::class.java))
    }

    override fun onStart() {
        super.onStart()

        // The extras are logged as a key list and as one string of "key : value;" pairs, so extras
        // action=open and payload=x give "action : open;payload : x;", and a null value prints as
        // "null".
        intent?.let {
            it.extras?.keySet()?.let { keys ->
                val keysString = keys.toString()
                XOOGeneralError("LELELE onStart keysString: $keysString").log()

                val keyValueString =
                    keys.fold("") { acc, key ->
                        "$acc$key : ${intent.extras?.get(key)?.toString() ?: "null"};"
                    }
                XOOGeneralError("LELELE onStart keyValues: $keyValueString").log()
            }
        }

        // An intent that onCreate or onNewIntent handled is not handled here again (see
        // handleIntent).
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            it.extras?.keySet()?.let { keys ->
                val keysString = keys.toString()
                XOOGeneralError("LELELE onNewIntent keysString: $keysString").log()
                val keyValueString =
                    keys.fold("") { acc, key ->
                        "$acc$key : ${it.extras?.get(key)?.toString() ?: "null"};"
                    }
                XOOGeneralError("LELELE onNewIntent keyValues: $keyValueString").log()
            }
        }
        handleIntent(intent)
    }

    private fun setupServices() {
        BugTracking.Initialise(this)
        Tracking.Initialise(application)
        setupAPIClient()
        DeviceName.init(this)
    }

    // We are either handling links, NFC tags, or notifications we receive
    private fun handleIntent(intent: Intent?) {
        intent?.let { it ->
            when {
                it.action == Intent.ACTION_VIEW -> {
                    // A view intent without data is ignored.
                    it.data?.let { data ->
                        handleIntentData(data)
                    }
                }

                it.action == NfcAdapter.ACTION_NDEF_DISCOVERED -> {
                    val data =
                        NFCReader.attemptToRead(it)
                    // When attemptToRead returns null, the tag is dropped without further
                    // handling.
                    data?.let {
                        handleNFCData(data)
                    }
                }

                else -> {
                    // Notifications might arrive when this Activity is not started yet,
                    // so we are handling them with a small delay
                    if (lifecycle.currentState != Lifecycle.State.STARTED && lifecycle.currentState != Lifecycle.State.RESUMED) {
                        // Below STARTED, handling is delayed by 2000 ms. The lambda captures this
                        // intent object, so the later setIntent(Intent()) does not change what the
                        // delayed call receives.
                        Handler().postDelayed({
                            handleNotification(it)
                        }, 2000)
                    } else {
                        handleNotification(it)
                    }
                }
            }
        }
        // Handled once: the activity's intent is replaced by an empty one, so a later onStart
        // finds nothing to act on.
        setIntent(Intent())

    }

    /**
     * Configures the shared default client, with timeouts in milliseconds: 10 s to connect, 60 s
     * to read and 60 s to write. Development builds send the fixed version 999.9.9 instead of the
     * build number.
     */
    private fun setupAPIClient(){
        val defaultClient = Configuration.getDefaultApiClient()
        defaultClient.basePath = APIKeys.BASE_URL
        defaultClient.connectTimeout = 10000
        defaultClient.readTimeout = 60000
        defaultClient.writeTimeout = 60000
        defaultClient.addDefaultHeader(APIKeys.HTTP_CLIENT_NAME_HEADER, APIKeys.HTTP_CLIENT_NAME)
        defaultClient.addDefaultHeader(APIKeys.HTTP_CLIENT_VERSION_HEADER, if(App.isDev) "999.9.9" else APIKeys.APP_BUILD_NUMBER)
        defaultClient.addDefaultHeader(APIKeys.HTTP_API_VERSION_HEADER, APIKeys.HTTP_API_VERSION)
    }

    private fun setupAnimations() {
        // When the preference is missing it reads as false, so animations stay enabled.
        ViewUtils.disableAnimation = getSharedPreferences("userPreferences", Context.MODE_PRIVATE).getBoolean("disableAnimations",false)
    }

    protected fun handleNFCData(data: Uri) {

    }

    protected fun handleIntentData(data: Uri) {

    }

    /**
     * Passes the "action" and "payload" string extras, either of which is null when absent, and
     * returns PushService's Boolean result unchanged.
     */
    protected fun handleNotification(intent: Intent): Boolean = PushService.singleton.handleNotification(intent.extras?.getString("action"), intent.extras?.getString("payload"))
}
