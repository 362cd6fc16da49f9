package com.ixvitec.app.helper.logic

import android.content.Intent
import android.net.Uri
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.ui.alerts.Alert

class ForceUpdate {
    companion object {
        /**
         * Tells the user that this app version must be updated (HTTP_CODE_FORCE_UPDATE). The
         * alert is posted to the UI thread, because errors are built on pool threads; nothing is
         * shown without a navigation activity. Closing the alert opens the store page.
         */
        fun Show() {
            val nav = App.nav ?: return
            nav.runOnUiThread {
                Alert.Basic(message = nav.getString(R.string.force_update_message),
                            actionTitle = nav.getString(R.string.force_update_button)) {
                    nav.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APIKeys.URL_STORE)))
                }
            }
        }
    }
}
