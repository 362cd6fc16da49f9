/*
 * Interaction toolbox where the chosen tool stays selected. Each change is sent to the listener,
 * and the toggle button shows the selected tool's plain icon, without the helper suffix used on
 * the row buttons. The enumeration button can be shown or hidden at runtime, and hiding it while
 * it is selected falls back to arrow.
 */
package com.ixvitec.app.helper.ui.features.session.modules.toolbox

import android.view.View
import android.widget.LinearLayout
import com.ixvitec.app.helper.ui.common.XOOImageView
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.changeVisibilityGone
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionActionType

/**
 * The toolbox used by the Helper to do interactions.
 */
class SessionInteractionsToolboxModule(
    toggleButton: XOOImageView,
    buttonsContainer: LinearLayout,
    val listener: SessionInteractionsSelectionListener
) : ASessionToolboxModule<SessionInteractionActionType>(toggleButton, buttonsContainer) {

    /**
     * Starts as arrow, the last tool, and is reported to the listener during setup.
     */
    var selectedInteraction: SessionInteractionActionType = SessionInteractionActionType.arrow
        private set

    override fun createTools(): List<SessionInteractionActionType> {
        return listOf(SessionInteractionActionType.draw, SessionInteractionActionType.enumeration, SessionInteractionActionType.warning, SessionInteractionActionType.arrow)
    }

    override fun getImageName(tool: SessionInteractionActionType): String {
        return "icon_interaction_${tool.value.lowercase()}"
    }

    override fun setup() {
        // Reports the default selection and sets the toggle icon before the buttons are bound.
        this.updateSelection()
        super.setup()

        // Enumeration starts hidden until a caller enables it.
        this.toggleEnumeration(false)
    }

    /**
     * Showing/hiding the "enumeration" tool from the toolbox.
     * When hidden while selected, the selection falls back to "arrow".
     */
    fun toggleEnumeration(enabled: Boolean) {

        // Enumeration is index 1 in createTools. coerceAtLeast turns a not-found -1 into 0, which
        // would target the first button.
        val index = this.tools.indexOfFirst { it == SessionInteractionActionType.enumeration }.coerceAtLeast(0)
        val enumerationButtonView = this.buttonsContainer.getChildAt(index)

        if (enabled) {
            enumerationButtonView.changeVisibility(true)
        } else {
            // The fallback goes through updateSelection, so the listener and toggle icon learn of
            // the switch to arrow.
            if(this.selectedInteraction == SessionInteractionActionType.enumeration) {
                this.selectedInteraction = SessionInteractionActionType.arrow
                this.updateSelection()
            }
            enumerationButtonView.changeVisibilityGone()
        }
    }

    override fun clickTool(view: View) {
        // The index comes from the tag assigned in base setup.
        this.selectedInteraction = this.tools[view.tag as Int]

        this.updateSelection()

        this.clickToggle()
    }

    private fun updateSelection() {
        this.listener.onInteractionSelected(this.selectedInteraction)
        this.toggleButton.setImageResource(this.getImageId(this.getImageName(this.selectedInteraction)))
    }
}
