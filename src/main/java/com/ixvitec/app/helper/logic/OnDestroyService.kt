/*
 * Ends the call shown by a SessionActivity when the user removes the app's task, from a service
 * that refuses binding.
 */
package com.ixvitec.app.helper.logic

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.ui.features.session.SessionActivity

class OnDestroyService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        // Returning null refuses every bind request.
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Only a SessionActivity in front has a call to end.
        if (App.currentActivity is SessionActivity) {
            (App.currentActivity!! as SessionActivity).endCall(true)
        }
        super.onTaskRemoved(rootIntent)
    }
}
