/*
 * Groups tracking calls as companion functions: one takes the Application, one takes a user, and
 * one takes an event name with an optional parameter map that defaults to empty.
 */
package com.ixvitec.app.helper.logic

import android.app.Application
import org.openapitools.client.model.UserViewModel

class Tracking {
    companion object {
        private const val MIXPANEL_KEY = "todo"

        fun Initialise(app: Application) {
        }

        fun SetupUser(user: UserViewModel) {
        }

        fun Track(event: String, parameters: Map<String, Any> = mapOf()) {
        }
    }
}
