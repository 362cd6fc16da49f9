/*
 * Base type for app errors. logAndPresent logs first and then shows an alert, and each step is
 * gated by an overridable check. By default every error is logged, and it is shown unless it
 * reports itself as a reset error.
 */
package com.ixvitec.app.helper.model.error

import android.util.Log
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.logic.BugTracking
import com.ixvitec.app.helper.ui.alerts.Alert

abstract class XOOError : Throwable() {
    fun logAndPresent() {
        this.log()
        this.present()
    }

    fun log() {
        if (this.shouldLog()) {
            // Logcat output only appears when App.isDev is true; bug tracking runs either way.
            if (App.isDev) Log.e("XOOError", toString(), this)
            BugTracking.Track(this)
        }
    }

    fun present() {
        if (this.shouldPresent()) {
            Alert.Error(error = this)
        }
    }

    open fun shouldLog (): Boolean {
        return true
    }

    open fun shouldPresent (): Boolean {
        return !this.isResetError()
    }

    open fun isResetError(): Boolean {
        return false
    }
}
