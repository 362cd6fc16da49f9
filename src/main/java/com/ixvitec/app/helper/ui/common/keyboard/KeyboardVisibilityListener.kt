/*
 * Callback reporting keyboard opening or closing, with keyboard height.
 */
package com.ixvitec.app.helper.ui.common.keyboard

interface KeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(keyboardVisible: Boolean, height: Int)
}
