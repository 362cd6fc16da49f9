/*
 * A confirmation field that is valid only when its text equals baseInput's text, reusing the
 * parent's hiding and toggling. showGeneratedPassword fills it with a password generated by the
 * base field and marks it as generated.
 */
package com.ixvitec.app.helper.ui.common.input

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.ixvitec.app.helper.R

class XOOPasswordRepeatInput : XOOPasswordInput {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var baseInput : XOOPasswordInput? = null

    override fun setupAttributes(a: TypedArray) {
        super.setupAttributes(a)
        // The mismatch message replaces the required message and is also returned for mismatches
        // below.
        requiredMessage = context.getString(R.string.input_passwordrepeat_required)
    }

    override fun setup() {
        // Defaults
        this.title = title ?: context.getString(R.string.input_passwordrepeat_placeholder)

        super.setup()
    }

    /**
     * Replaces the parent's strength rules with an equality check; when baseInput is null the text
     * is compared with null, so an error is always reported.
     */
    override fun getValidationError(): String? {
        if(getInput() != baseInput?.getInput()){
            return requiredMessage
        }
        return null
    }

    fun showGeneratedPassword(password: String){
        super.setupInput(password)
        this.toggleInputObscurity()
        // Stops this field from generating a different password on its own first edit.
        hasGeneratedPassword = true
    }
}
