/*
 * Extension functions on Activity for screen-height checks, status bar styling, system bar
 * heights, soft keyboard control and drawable lookup by name. They are independent of each other.
 * clearFocus is the only one that calls another: after dropping focus it uses hideKeyboard to
 * close the keyboard.
 */
package com.ixvitec.app.helper.ui.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

//Activity Helper Extensions
//-------------------------------

fun Activity.isScreenTall(): Boolean {
    // Thresholds are in pixels from getScreenSize, so a display 1920 pixels tall counts as tall
    // but not very tall.
    return getScreenSize().y > 800
}

fun Activity.isScreenVeryTall(): Boolean {
    return getScreenSize().y > 2000
}

fun Activity.getScreenSize(): Point {
    val point = Point()
    this.windowManager.defaultDisplay.getSize(point)
    return point
}

fun Activity.setupStatusBar(light: Boolean) {
    if(light) {
        // light = true clears the dark-icon flag and makes the bar translucent. The else branch
        // sets dark icons on an opaque white bar.
        this.window.decorView.systemUiVisibility = this.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    else {
        this.window.decorView.systemUiVisibility = this.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.window.statusBarColor = Color.WHITE;
    }
}

@SuppressLint("InternalInsetResource")
fun Activity.getStatusBarHeight(): Int {
    var result = 0
    // getIdentifier returns 0 when the platform has no such dimen, so the height then stays 0.
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = this.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

@SuppressLint("InternalInsetResource")
fun Activity.getNavigationBarHeight(): Int {
    var result = 0
    val resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = this.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun Activity.clearFocus() {
    // Clear focus from the focused view, if any; fall back to the decor view for the keyboard token
    var view = this.currentFocus
    if (view != null) {
        view.clearFocus()
    }

    if (view == null)
        view = this.window.decorView

    this.hideKeyboard(view ?: View(this))
}

fun Activity.hideKeyboard(from: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view only supplies the window token; whether it has focus does not matter here.
    imm.hideSoftInputFromWindow(from.windowToken, 0)
}

fun Activity.showKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // toggleSoftInput flips the current state, so calling this while the keyboard is already shown
    // can hide it.
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

@Suppress("DEPRECATION")
fun Activity.getDrawable(name: String) : Drawable {
    // An unknown name resolves to id 0, for which getDrawable throws Resources.NotFoundException.
    return this.resources.getDrawable(this.resources.getIdentifier(name, "drawable", this.packageName), this.theme)
}
