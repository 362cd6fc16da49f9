/*
 * Toolbar with a left button that shows an icon or a title plus a badge, an icon-only right
 * button, and a loading spinner that takes the right button's place. Each setupLeft and setupRight
 * overload stores a click action, which the click listeners wired once in setup() invoke.
 * setupRight, hideRight, showLoading and hideLoading share wasRightButtonVisible, so ending
 * loading restores the right button as it was before. leftIconId lets updateBadge act only while
 * the menu icon is shown.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.isVisible

class XOOToolbar : AConstraintLayout {

    val leftButton: XOOButton by lazy { findViewById(R.id.xoo_toolbar_button_left) }
    val leftBadge: XOOBadge by lazy { findViewById(R.id.xoo_toolbar_badge_left) }
    val rightButton: ImageButton by lazy { findViewById(R.id.xoo_toolbar_button_right) }
    val spinner: ImageView by lazy { findViewById(R.id.xoo_toolbar_spinner) }

    /**
     * Right button visibility for hideLoading to restore; setupRight sets it true even while the
     * spinner keeps the button hidden.
     */
    private var wasRightButtonVisible: Boolean = false

    /**
     * The drawable id the left button shows, or 0 for a title or a drawable given as such;
     * updateBadge reads it.
     */
    @DrawableRes private var leftIconId: Int = 0

    private var buttonActionLeft: (() -> Unit)? = null
    private var buttonActionRight: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setup() {
        super.setup()

        leftButton.setOnClickListener(::clickButtonLeft)
        rightButton.setOnClickListener(::clickButtonRight)

        hideLoading()
    }

    /**
     * Resets to an empty bar with both buttons hidden and the badge at 0. It clears the remembered
     * right visibility so a later hideLoading keeps the button hidden, but keeps the stored click
     * actions.
     */
    fun setup(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
        leftButton.changeVisibility(false)
        leftBadge.setup(0)
        wasRightButtonVisible = false
        rightButton.changeVisibility(false)
    }
    
    fun setupLeft(@DrawableRes iconId: Int, action: () -> Unit, badgeCount: Int = 0, red: Boolean = true) {
        val drawable = context.getDrawable(iconId)!!
        setupLeft(drawable, action, badgeCount, red)
        // Assigned after the Drawable overload has cleared it to 0, so only this overload records
        // an id.
        leftIconId = iconId
    }

    fun setupLeft(icon: Drawable, action: () -> Unit, badgeCount: Int = 0, red: Boolean = true) {
        leftIconId = 0
        leftButton.changeVisibility(true)
        leftButton.setIcon(icon)
        leftButton.setText(null as CharSequence?)
        buttonActionLeft = action
        leftBadge.setup(badgeCount, red)
    }

    fun setupLeft(title: String, action: () -> Unit, badgeCount: Int = 0, red: Boolean = true) {
        leftIconId = 0
        leftButton.changeVisibility(true)
        leftButton.setIcon(null)
        leftButton.setText(title)
        buttonActionLeft = action
        leftBadge.setup(badgeCount, red)
    }

    fun updateBadge(badgeCount: Int) {
        // Only the menu icon, set by setupMenu or by setupLeft with that id, takes badge updates;
        // a title or a plain drawable ignores them.
        if (leftIconId == R.drawable.icon_menu) {
            leftBadge.update(badgeCount)
        }
    }

    fun showBadgeError() {
        leftBadge.showError(true)
    }

    fun hideRight() {
        wasRightButtonVisible = false
        rightButton.changeVisibility(false)
        buttonActionRight = null
    }

    fun setupRight(@DrawableRes iconId: Int, action: () -> Unit, badgeCount: Int = 0, blue: Boolean = true) {
        val drawable = context.getDrawable(iconId)!!
        setupRight(drawable, action, badgeCount, blue)
    }

    fun setupRight(icon: Drawable, action: () -> Unit, badgeCount: Int = 0, blue: Boolean = true) {
        wasRightButtonVisible = true
        // While loading shows, the button stays hidden, and hideLoading shows it because the flag
        // is now true.
        rightButton.changeVisibility(!spinner.isVisible())
        rightButton.setImageDrawable(icon)
        buttonActionRight = action
    }

    fun showLoading() {
        // Remember current visibility so hideLoading can restore it; while loading already shows,
        // the button is hidden by it and the remembered value stands.
        if (!spinner.isVisible()) wasRightButtonVisible = rightButton.isVisible()
        rightButton.changeVisibility(false)
        spinner.changeVisibility(true)
        (spinner.drawable!! as Animatable).start()
    }

    fun hideLoading() {
        // setup() also calls this while the flag is still false, so the right button starts
        // hidden.
        rightButton.changeVisibility(wasRightButtonVisible)
        spinner.changeVisibility(false)
        (spinner.drawable!! as Animatable).stop()
    }

    override val layout: Int get() {
        return R.layout.xoo_toolbar
    }

    fun clickButtonLeft(view: View) {
        buttonActionLeft?.invoke()
    }

    fun clickButtonRight(view: View) {
        buttonActionRight?.invoke()
    }

    fun setupBack(action: () -> Unit) {
        setupLeft(context.getString(R.string.back), action)
    }

    fun setupMenu(action: () -> Unit, badgeCount: Int) {
        setupLeft(R.drawable.icon_menu, action, badgeCount)
    }

}
