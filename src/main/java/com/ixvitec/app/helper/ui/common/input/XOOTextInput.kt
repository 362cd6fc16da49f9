/*
 * A labelled text field with a title that slides aside while editing, optional left and right
 * icons, a required or regex check shown in an error label, and keyboard chaining to another
 * field. XML attributes are read into the protected fields by setupOwnAttributes, and setup reads
 * those fields, so the attributes must be read first. Gaining focus raises the title. Losing focus
 * trims the text, validates it, lowers the title if the text is blank and calls
 * textInputDidEndEditingCallback. The title's resting margins are saved the first time it is
 * raised and reused each time it is lowered.
 */
package com.ixvitec.app.helper.ui.common.input

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.AConstraintLayout
import com.ixvitec.app.helper.ui.extensions.animateBottomMargin
import com.ixvitec.app.helper.ui.extensions.animateLeftMargin
import com.ixvitec.app.helper.ui.extensions.animateTopMargin
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.changeVisibilityGone
import com.ixvitec.app.helper.ui.extensions.clearFocus
import com.ixvitec.app.helper.ui.extensions.getBottomMargin
import com.ixvitec.app.helper.ui.extensions.getLeftMargin
import com.ixvitec.app.helper.ui.extensions.getTopMargin
import com.ixvitec.app.helper.ui.extensions.setBottomMargin
import com.ixvitec.app.helper.ui.extensions.setLeftMargin
import com.ixvitec.app.helper.ui.extensions.setRightMargin
import com.ixvitec.app.helper.ui.extensions.setTopMargin

open class XOOTextInput : AConstraintLayout {

    /**
     * These child views are looked up on first access, so the layout must be inflated before any
     * of them is used.
     */
    val dummyFocus: LinearLayout by lazy { findViewById(R.id.xoo_textinput_dummyfocus) }
    val iconLeft: ImageView by lazy { findViewById(R.id.xoo_textinput_icon_left) }
    val iconRight: ImageView by lazy { findViewById(R.id.xoo_textinput_icon_right) }
    val titleTextView: TextView by lazy { findViewById(R.id.xoo_textinput_label_title) }
    val editText: AppCompatEditText by lazy { findViewById(R.id.xoo_textinput_edittext) }
    val requiredLabel: TextView by lazy { findViewById(R.id.xoo_textinput_label_required) }

    /**
     * This stays null until attributes are read, then becomes -1 when the nextInput attribute is
     * absent. Setup treats both values as meaning there is no next field.
     */
    protected var nextInputId: Int? = null
    protected var isRequired: Boolean = false
    protected var isLight: Boolean = false
    protected var isNumeric: Boolean = false
    protected var isErrorAlwaysOnEdit: Boolean = false

    protected var title: String? = null
    protected var regexValidation: String? = null
    protected var requiredMessage: String? = null
    protected var leftIconDrawable: Drawable? = null
    protected var rightIconDrawable: Drawable? = null
    protected var inputDisabled: Boolean = false

    var iconLeftAction: (() -> Unit)? = null
    var iconRightAction: (() -> Unit)? = null


    /**
     * The field is searched from the root view, so it can sit anywhere in the same window. The
     * first result, including null, is cached.
     */
    val nextInput: XOOTextInput? by lazy { nextInputId?.let { rootView.findViewById<XOOTextInput>(it) } }

    /**
     * Holds the value last passed to setupInput. Before any setup it is empty, so any typed text
     * counts as a change.
     */
    var inputAtSetup: String = ""
        private set

    /**
     * For example, after setupInput("abc"), typing "abcd" gives true and editing back to "abc"
     * gives false. Losing focus trims "abc " to "abc", which also gives false.
     */
    open fun hasInputChangedSinceSetup(): Boolean = getInput() != inputAtSetup

    var textInputDidEndEditingCallback: ((textInput: XOOTextInput) -> Unit)? = null
    var textInputActionCallback: ((textInput: XOOTextInput) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override val layout: Int get() = R.layout.xoo_textinput

    override fun performClick(): Boolean {
        // The flags make the click vibrate even when the view or the system setting has haptics
        // turned off.
        performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        return super.performClick()
    }

    override fun setupOwnAttributes(context: Context, attrs: AttributeSet) {
        // The TypedArray is recycled right after setupAttributes returns, so an override must read
        // all of its values inside that call.
        context.obtainStyledAttributes(attrs, R.styleable.XOOTextInput).apply {
            setupAttributes(this)
        }.recycle()
    }

    open fun setupAttributes(a: TypedArray) {
        nextInputId = a.getResourceId(R.styleable.XOOTextInput_nextInput, -1)
        isRequired = a.getBoolean(R.styleable.XOOTextInput_required, false)
        isLight = a.getBoolean(R.styleable.XOOTextInput_light, false)
        isNumeric = a.getBoolean(R.styleable.XOOTextInput_numeric, false)
        isErrorAlwaysOnEdit = a.getBoolean(R.styleable.XOOTextInput_errorAlwaysOnEdit, false)

        title = a.getString(R.styleable.XOOTextInput_inputTitle)
        regexValidation = a.getString(R.styleable.XOOTextInput_regexValidation)
        // If the attribute is absent, the current value is kept, which is null unless it was
        // already set.
        requiredMessage = a.getString(R.styleable.XOOTextInput_requiredMessage) ?: requiredMessage
        leftIconDrawable = a.getDrawable(R.styleable.XOOTextInput_leftIcon)
        rightIconDrawable = a.getDrawable(R.styleable.XOOTextInput_rightIcon)
        inputDisabled = a.getBoolean(R.styleable.XOOTextInput_inputDisabled, false)
    }

    override fun setup() {
        if (isLight) {
            setBackgroundColor(resources.getColor(R.color.whiteTransparent, null))
            titleTextView.setTextColor(resources.getColor(R.color.gray, null))
            editText.setTextColor(resources.getColor(R.color.primary, null))
            requiredLabel.setTextColor(Color.RED)
        } else {
            setBackgroundColor(resources.getColor(R.color.primaryVeryLight, null))
            titleTextView.setTextColor(resources.getColor(R.color.gray, null))
            editText.setTextColor(resources.getColor(R.color.primary, null))
            requiredLabel.setTextColor(Color.RED)
        }

        // With no next field, the keyboard shows Done; otherwise it shows Next, which
        // editTextEditorActionListener turns into a focus move.
        if (nextInputId == null || nextInputId == -1) {
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
        } else {
            editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        }

        if (isNumeric) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        }

        if (inputDisabled) {
            // Without focus the focus listener never fires, so the title does not move and no
            // end-of-edit validation or callback happens from typing.
            editText.isFocusable = false
        }

        // Left Icon
        if (leftIconDrawable != null) {
            iconLeft.setImageDrawable(leftIconDrawable)
            iconLeft.setOnClickListener { iconLeftAction?.invoke() }
            iconLeft.changeVisibility(true)
            titleTextView.setLeftMargin(10)
            editText.setLeftMargin(10)
        } else {
            iconLeft.changeVisibilityGone()
        }

        // Right Icon
        if (rightIconDrawable != null) {
            iconRight.setImageDrawable(rightIconDrawable)
            iconRight.setOnClickListener { iconRightAction?.invoke() }
            iconRight.changeVisibility(true)
            titleTextView.setRightMargin(10)
            editText.setRightMargin(10)
        } else {
            iconRight.changeVisibilityGone()
        }

        titleTextView.text = title
        requiredLabel.text = requiredMessage

        // The error stays hidden until a validation fails.
        requiredLabel.changeVisibility(false)
        editText.clearFocus()
        editText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            editTextFocusChangeListener(
                v,
                hasFocus
            )
        }
        editText.setOnEditorActionListener { view, actionId, keyEvent ->
            editTextEditorActionListener(
                view,
                actionId,
                keyEvent
            )
        }
        // Any text change, including setText from setupInput and the trim on focus loss,
        // revalidates here when isErrorAlwaysOnEdit is set.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isErrorAlwaysOnEdit) {
                    validateAndShow()
                }
            }
        })
    }

    open fun getInput() = "${editText.text}"

    open fun setupInput(input: String) {
        inputAtSetup = input
        // Setting the text fires the TextWatcher above, so with isErrorAlwaysOnEdit the error
        // label can update here.
        editText.setText(input, TextView.BufferType.EDITABLE)
        // Preset text raises the title instantly, with no animation. An empty input lowers a raised
        // title again unless the field is being edited.
        if (input.isNotEmpty()) showTextFieldEditing(true)
        else if (titleTextViewStartingTopMargin != null && !editText.hasFocus()) hideTextFieldEditing(true)
    }

    open fun changeInputAllowed(enabled: Boolean) {
        // This changes only this container's enabled flag and background colour. Disabled fields
        // use grayLight; enabled fields get back the colour chosen in setup.
        isEnabled = enabled
        setBackgroundColor(
            resources.getColor(
                if (enabled) {
                    if (isLight) R.color.whiteTransparent else R.color.primaryVeryLight
                } else R.color.grayLight, null
            )
        )
    }

    protected open fun onEditTextBeginEditing() {
        showTextFieldEditing()
    }

    protected open fun onEditTextEndEditing() {
        // Writing the trimmed text back fires the TextWatcher again before the explicit validation
        // below.
        editText.setText("${editText.text}".trim())

        validateAndShow()

        // hideTextFieldEditing needs saved margins, which the preceding focus gain recorded
        // through showTextFieldEditing.
        if (editText.text!!.isBlank()) hideTextFieldEditing()
        textInputDidEndEditingCallback?.invoke(this)
    }

    open fun getValidationError(): String? {
        // A field that is not required never reports an error, even when its regex does not match.
        if (!isRequired) return null

        // Both failures give the same requiredMessage. For example, with the regex "^\d+$", the
        // input "12a" fails. The match uses contains, so an unanchored pattern like "\d" accepts
        // "a1".
        return if (isRegexInvalid() || getInput().isBlank()) requiredMessage else null
    }

    /**
     * Returns true when valid. Setting the label text to the error clears it when the error is
     * null.
     */
    open fun validateAndShow(): Boolean {
        val error = getValidationError()
        val isValid = error == null
        requiredLabel.changeVisibility(!isValid)
        requiredLabel.text = error
        return isValid
    }

    protected open fun isRegexInvalid(): Boolean {
        // Without a regex this check always passes. The pattern is compiled again on every call.
        return regexValidation?.let { !getInput().contains(Regex(it)) } ?: false
    }

    //region Animations

    private var titleTextViewStartingLeftMargin: Int? = null
    /**
     * These start as null and are captured only once, so later raises do not overwrite the resting
     * position with the raised one.
     */
    private var titleTextViewStartingTopMargin: Int? = null
    private var titleTextViewStartingBottomMargin: Int? = null

    private fun showTextFieldEditing(instant: Boolean = false) {
        // When editing begins, the error label's visibility follows isErrorAlwaysOnEdit.
        requiredLabel.changeVisibility(isErrorAlwaysOnEdit)

        if (titleTextViewStartingTopMargin == null) {
            titleTextViewStartingLeftMargin = titleTextView.getLeftMargin()
            titleTextViewStartingTopMargin = titleTextView.getTopMargin()
            titleTextViewStartingBottomMargin = titleTextView.getBottomMargin()
        }

        if (instant) {
            titleTextView.setLeftMargin(0)
            // The raised position is 5 dp from the top with 25 dp below, converted to pixels
            // through App.DP.
            titleTextView.setTopMargin((5 * App.DP).toInt())
            titleTextView.setBottomMargin((25 * App.DP).toInt())
        } else {
            // The raise animations take 400 as their first argument, while lowering uses 300.
            titleTextView.animateLeftMargin(400, 0)
            titleTextView.animateTopMargin(400, (5 * App.DP).toInt())
            titleTextView.animateBottomMargin(400, (25 * App.DP).toInt())
        }
    }

    private fun hideTextFieldEditing(instant: Boolean = false) {
        if (instant) {
            titleTextView.setLeftMargin(titleTextViewStartingLeftMargin!!)
            titleTextView.setTopMargin(titleTextViewStartingTopMargin!!)
            titleTextView.setBottomMargin(titleTextViewStartingBottomMargin!!)
        } else {
            titleTextView.animateLeftMargin(300, titleTextViewStartingLeftMargin!!)
            titleTextView.animateTopMargin(300, titleTextViewStartingTopMargin!!)
            titleTextView.animateBottomMargin(300, titleTextViewStartingBottomMargin!!)
        }
    }

    //endregion

    //region Event Handlers

    protected open fun editTextFocusChangeListener(view: View, hasFocus: Boolean) {
        // Focus gain and focus loss mark the start and end of editing for this field.
        if (hasFocus) onEditTextBeginEditing()
        else onEditTextEndEditing()
    }

    private fun editTextEditorActionListener(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // A matching IME action, an Enter key or an action with no key event ends editing. Any
        // other key event is left unconsumed.
        if (actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_SEND
            || actionId == EditorInfo.IME_ACTION_NEXT
            || event == null
            || event.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            // Clearing focus first runs the end-of-edit trim, validation and callback before the
            // next field takes focus.
            editText.clearFocus()
            // requestFocus returns a non-null Boolean, so App.nav is cleared only when there is no
            // next input, not when the focus request fails.
            nextInput?.editText?.requestFocus() ?: App.nav?.clearFocus()
            return true
        }
        return false
    }

    //endregion


}
