/*
 * Shows a basic alert with the all-inputs-required string, read through the application context.
 */
package com.ixvitec.app.helper.ui.alerts

import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R

class Alerts {
    companion object {
        fun InputsError() {
            val body = App.context.getString(R.string.input_required_all)
            Alert.Basic(message = body)
        }
    }
}
