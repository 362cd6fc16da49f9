/*
 * Static wrapper over Bugsnag: Initialise starts the client, SetupUser tags reports with the
 * user's id and display name, and Track sends a handled exception.
 */
package com.ixvitec.app.helper.logic

import android.content.Context
import com.bugsnag.android.Bugsnag
import com.ixvitec.app.helper.model.extensions.getDisplayName
import org.openapitools.client.model.UserViewModel

class BugTracking {
    companion object {
        fun Initialise(context: Context) {
            Bugsnag.start(context)
        }

        fun SetupUser(user: UserViewModel) {
            Bugsnag.setUser(user.id.toString(), null, user.getDisplayName())
        }

        fun Track(e: Throwable) {
            Bugsnag.notify(e)
        }
    }
}
