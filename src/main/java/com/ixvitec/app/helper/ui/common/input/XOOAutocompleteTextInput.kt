/*
 * A single-line text field that asks textInputEditCallback for suggestions as the user types,
 * shows the answers in its dropdown, and hands a submitted or picked value to
 * textInputActionCallback. Typing reaches onEditTextChanged through the text watcher. That method
 * records the text in currentAskingFor and applies a reply only while the field is focused and the
 * reply's text still matches. Submitting with the keyboard action and picking a row both end in
 * clear, which empties the field, resets currentAskingFor and empties the list.
 */
package com.ixvitec.app.helper.ui.common.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.utility.catchXOOError
import com.ixvitec.app.helper.utility.thenUI
import java.util.concurrent.CompletableFuture

open class XOOAutocompleteTextInput : AppCompatAutoCompleteTextView, AdapterView.OnItemClickListener {
    var textInputEditCallback: ((text: String) -> CompletableFuture<List<String>>)? = null
    var textInputActionCallback: ((text: String) -> Unit)? = null
    private var currentAskingFor: String? = null

    constructor(context: Context) : super(context) {
        initTextInput()
    }

    /**
     * Inflated views get their listeners from onFinishInflate instead of here.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        initTextInput()
    }

    override fun performClick(): Boolean {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        return super.performClick()
    }

    fun setupAutocompleteList(values: List<String>, show: Boolean = true) {
        // The adapter is replaced on every call; an empty list or show false closes the dropdown
        // instead of opening it.
        this.setAdapter(ArrayAdapter(context, R.layout.xoo_autocompletetextinput_item, values.toTypedArray()))
        if (values.isNotEmpty() && show) {
            showDropDown()
        } else {
            dismissDropDown()
        }
    }

    open fun initTextInput() {
        setOnItemClickListener(this)
        setOnEditorActionListener { view, actionId, event ->  textEditorActionListener(view, actionId, event) }
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onEditTextChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    open fun getInput(): String {
        return "${text}"
    }

    open fun clear() {
        setText("", TextView.BufferType.EDITABLE)
        // The same text typed again asks anew, and a reply to the old text is dropped.
        currentAskingFor = null
        if (textInputEditCallback != null) {
            setupAutocompleteList(listOf())
        }
    }

    @Suppress("UNUSED_PARAMETER")
    open fun textEditorActionListener(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // A null key event also passes, so an editor action that comes without a key event submits
        // whatever its id.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT || (keyEvent == null || keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
            val text = text.toString()
            // Blank text is not sent, but the field is still cleared below.
            if (text.isNotBlank()) {
                textInputActionCallback?.invoke(text.capitalize())
            }
            clear()
            return true
        }
        return false
    }

    open fun onEditTextChanged() {
        val typedText = getInput()
        // Empty text, or a repeat of the text already asked for, makes no new request.
        if (typedText.isNotEmpty() && textInputEditCallback != null && currentAskingFor != typedText) {
            currentAskingFor = typedText
            textInputEditCallback!!.invoke(typedText).thenUI {
                // A reply is dropped when focus has gone or newer text was typed meanwhile; for
                // example, a reply for "ab" is ignored once "abc" has been asked for.
                if (this.hasFocus() && typedText == currentAskingFor) {
                    setupAutocompleteList(it)
                }
            }.catchXOOError()
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Picked rows go out exactly as shown, without the capitalization a typed entry gets.
        val text = adapter.getItem(position) as String
        textInputActionCallback?.invoke(text)
        clear()
    }
}
