/*
 * Lists the interaction tools a user can pick, each with its string value, and maps each tool to a
 * symbol type.
 */
package com.ixvitec.app.helper.ui.features.session.modules.interaction

import org.openapitools.client.model.SessionSymbolType

enum class SessionInteractionActionType(val value: kotlin.String) {
    draw("draw"),
    enumeration("enumeration"),
    warning("warning"),
    arrow("arrow");

    /**
     * Both draw and arrow reach the else branch, so each maps to ARROW.
     */
    fun toSymbolType(): SessionSymbolType {
        return when(this){
            enumeration -> SessionSymbolType.ENUMERATION
            warning -> SessionSymbolType.WARNING
            else -> SessionSymbolType.ARROW
        }
    }
}
