/*
 * A password field built on XOOTextInput that starts obscured, toggles between hidden and visible
 * input types from its eye icon, and checks length and character-class rules. When the newPassword
 * attribute is set, the first edit fills the field with PasswordUtils.GeneratePassword(), reveals
 * it and passes it to generatePasswordCallback. setupAttributes reads the flag and icon, setup
 * picks the text or numeric input types before calling super.setup(), and the toggle relies on
 * comparing editText.inputType with startingInputType.
 */
package com.ixvitec.app.helper.ui.common.input

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet
import android.widget.TextView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.utility.PasswordUtils
import kotlin.random.Random

open class XOOPasswordInput : XOOTextInput {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Set from the newPassword attribute; when true, onEditTextBeginEditing generates a password
     * once.
     */
    private var newPassword = false
    /**
     * Hidden type used at start and as the marker isObscured compares against; setup swaps both
     * types to numeric variants for numeric inputs.
     */
    private var startingInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    private var revealedInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

    /**
     * Guards generation so it happens only on the first edit; subclasses set it when they fill in
     * a password themselves.
     */
    protected var hasGeneratedPassword = false
    var generatePasswordCallback: ((String) -> Unit)? = null

    companion object{
        val PASSWORD_LENGTH = 16
        val RANDOM = Random(System.currentTimeMillis())
    }

    override fun setupAttributes(a: TypedArray) {
        super.setupAttributes(a)

        // Whether this input is for a new password, which gets generated on first edit
        newPassword = a.getBoolean(R.styleable.XOOTextInput_newPassword, false)

        // Defaults
        this.isRequired = true
        // Every password field is required by default, whatever the layout attributes say.
        isErrorAlwaysOnEdit = true
        rightIconDrawable = context.getDrawable(R.drawable.icon_eye)
    }

    override fun setup() {
        // Defaults
        this.title = title ?: context.getString(R.string.input_password_placeholder)
        // The right-hand eye icon flips between the hidden and revealed input types.
        this.iconRightAction = { toggleInputObscurity() }

        // Hide numeric passwords
        if(this.isNumeric){
            // The types are chosen before super.setup() and applied after it, so the field starts
            // hidden with the matching variant.
            this.startingInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            this.revealedInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }

        super.setup()

        editText.inputType = this.startingInputType
    }

    /**
     * Generation happens only when newPassword is set and nothing has been generated yet, so later
     * edits keep what the user typed.
     */
    override fun onEditTextBeginEditing() {
        if(newPassword && !hasGeneratedPassword){
            val password = PasswordUtils.GeneratePassword()
            editText.setText(password, TextView.BufferType.EDITABLE)
            // Reveals the generated password so the user can read it.
            this.toggleInputObscurity()
            hasGeneratedPassword = true
            // Lets the screen pass the same password on, for example to a repeat field's
            // showGeneratedPassword.
            generatePasswordCallback?.invoke(password)
        }
        super.onEditTextBeginEditing()
    }
    /**
     * Rules are checked in order and only the first failure is returned; for example "abcdefgh"
     * passes the 8–100 length check and the lowercase check, then fails on uppercase.
     */
    override fun getValidationError(): String? {
        val password = "${editText.text}"
        if (password.length < 8) {
            return context.getString(R.string.input_password_required_mincharacters)
        } else if (password.length > 100) {
            return context.getString(R.string.input_password_required_maxcharacters)
        } else if (!password.contains("[a-z]".toRegex())) {
            return context.getString(R.string.input_password_required_lowercase)
        } else if (!password.contains("[A-Z]".toRegex())) {
            return context.getString(R.string.input_password_required_uppercase)
        } else if (!password.contains("[0-9]".toRegex())) {
            return context.getString(R.string.input_password_required_number)
        }
        return null
    }
    fun toggleInputObscurity(){
        // Any type other than startingInputType counts as revealed, so a toggle always ends in one
        // of the two known types.
        editText.inputType = if(isObscured()) this.revealedInputType else this.startingInputType
        // Keeps the cursor at the end of the current text after the type change.
        editText.setSelection(getInput().length)
    }
    fun isObscured(): Boolean{
        return editText.inputType == startingInputType
    }
}
