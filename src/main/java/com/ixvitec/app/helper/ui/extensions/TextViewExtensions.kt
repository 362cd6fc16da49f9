/*
 * Toggles a TextView between the default and default-bold typefaces.
 */
package com.ixvitec.app.helper.ui.extensions

import android.graphics.Typeface
import android.widget.TextView

/**
 * Replaces the whole typeface and returns the view for chaining.
 */
fun TextView.changeStyle(bold: Boolean) = apply {
    typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}
