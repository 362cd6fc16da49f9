/*
 * A circular count badge with a red or blue background and a label that shows a clamped count or
 * an error mark.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import kotlin.math.max

class XOOBadge: AConstraintLayout {
    override val layout: Int get() = R.layout.xoo_badge

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    val badgeBackground by lazy { findViewById<ImageView>(R.id.xoo_badge_background) }
    val countLabel by lazy { findViewById<TextView>(R.id.xoo_badge_label_count) }

    fun setup(badgeCount: Int, red: Boolean = true) {
        val circleIcon = if (red) R.drawable.icon_circle_red else R.drawable.icon_circle_blue
        badgeBackground.setImageDrawable(context.getDrawable(circleIcon))
        update(badgeCount)
    }

    fun update(badgeCount: Int) {
        // A negative count becomes 0 and hides the badge, while 150 shows as 99+.
        val count = max(0, badgeCount)
        countLabel.text = if (count >= 100) "99+" else "$count"
        changeVisibility(count > 0)
    }

    fun showError(show: Boolean) {
        // This replaces the count text, so only a later update call brings the number back.
        countLabel.text = "!"
        changeVisibility(show)
    }
}
