/*
 * Shows one session interaction symbol as a 40 dp square icon centred on the symbol's screen
 * position, with a number label for enumerations and an optional click hook. setup sizes the view
 * and attaches the click listener but leaves clicking turned off. setupSymbol stores the symbol
 * that both the image lookup and the click handler read with non-null assertions, so it must run
 * before either. setupClick then turns clicking on.
 */
package com.ixvitec.app.helper.ui.features.session.modules.interaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.AConstraintLayout
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.getLayoutHeight
import com.ixvitec.app.helper.ui.extensions.getLayoutWidth
import com.ixvitec.app.helper.ui.extensions.setLayoutHeight
import com.ixvitec.app.helper.ui.extensions.setLayoutWidth
import org.openapitools.client.model.SessionSymbolType
import org.openapitools.client.model.UserAccountType

class SessionInteractionSymbolView : AConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var symbol: SessionInteractionSymbol? = null

    var clickCallback: ((SessionInteractionSymbol) -> Unit)? = null

    val image: ImageView by lazy { findViewById(R.id.part_session_interactionsymbol_image) }
    val label: TextView by lazy { findViewById(R.id.part_session_interactionsymbol_label) }

    override val layout: Int get() {
        return R.layout.part_session_interactionsymbol
    }

    companion object {
        // Arrows placed at or above this relative height are turned upside down
        val ARROW_FLIP_OFFSET = 0.2f
    }

    override fun setup() {
        super.setup()
        setLayoutWidth((40.0f * App.DP).toInt())
        setLayoutHeight((40.0f * App.DP).toInt())
        setOnClickListener { click(it) }
        isClickable = false
    }

    fun setupSymbol(symbol: SessionInteractionSymbol) {
        this.symbol = symbol

        // Centring uses the size set in setup: with a 40 dp box at 3.0 DP (120 px) and a screen x
        // of 500, x becomes 500 - 60 = 440.
        x = symbol.screenPosition.x - (getLayoutWidth() / 2.0f)
        y = symbol.screenPosition.y - (getLayoutHeight() / 2.0f)

        image.setImageResource(getImageId())

        // The label is hidden first, so only enumerations show a number.
        label.changeVisibility(false)

        // Arrows are rotated 180 degrees only when scalePosition.y is 0.2 or less, which includes
        // 0.2 itself.
        if (symbol.type == SessionSymbolType.ARROW && symbol.scalePosition.y <= Companion.ARROW_FLIP_OFFSET)
            image.rotation = 180.0f
        else if (symbol.type == SessionSymbolType.ENUMERATION) {
            label.changeVisibility(true)
            label.text = symbol.enumerationNumber.toString()

            // Seeker enumerations get secondaryLight text, and every other user type gets
            // primaryLight.
            if (symbol.userType == UserAccountType.SEEKER)
                label.setTextColor(resources.getColor(R.color.secondaryLight, context.theme))
            else
                label.setTextColor(resources.getColor(R.color.primaryLight, context.theme))
        }
    }

    fun setupClick(clickCallback: (SessionInteractionSymbol) -> Unit) {
        this.clickCallback = clickCallback
        // setup left the view unclickable, so clicks do nothing until this callback is supplied.
        isClickable = true
    }

    private fun click(view: View? = null) {
        // Throws if the view is clicked before setupSymbol has assigned a symbol.
        clickCallback?.invoke(symbol!!)
    }

    // Drawable name is built from symbol type and user type; enumerations use a "_base" variant
    private fun getImageId(): Int {
        // Both branches lowercase the type and user type values, so type A and user B give
        // icon_interaction_a_b.
        return if (symbol!!.type == SessionSymbolType.ENUMERATION)
            App.getDrawableId(
                "icon_interaction_" + symbol!!.type.value.lowercase() + "_" + symbol!!.userType.value.lowercase() + "_base"
            )
        else
            App.getDrawableId(
                "icon_interaction_" + symbol!!.type.value.lowercase() + "_" + symbol!!.userType.value.lowercase()
            )
    }
}
