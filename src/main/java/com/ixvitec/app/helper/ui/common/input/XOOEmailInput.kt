package com.ixvitec.app.helper.ui.common.input

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Patterns
import com.ixvitec.app.helper.R

/**
 * A required text input that accepts only an email address.
 */
class XOOEmailInput : XOOTextInput {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setupAttributes(a: TypedArray) {
        super.setupAttributes(a)

        // Defaults
        this.isRequired = true
        requiredMessage = requiredMessage ?: context.getString(R.string.input_email_required)
    }

    /**
     * Blank input reports requiredMessage; any other input must match the whole email pattern.
     */
    override fun getValidationError(): String? {
        val email = getInput()
        if (email.isBlank()) {
            return requiredMessage
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return context.getString(R.string.input_email_invalid)
        }
        return null
    }
}
