/*
 * Holds one placed symbol, with a scaled position used for transfer and a screen position worked
 * out for one view. Local symbols get a generated id, while received ones are built from
 * SessionSymbolData through From and turned back into it with toSessionSymbolData, with an action.
 * Before a received symbol is drawn, setup must run on the target view so that screenPosition fits
 * that view's frame.
 */
package com.ixvitec.app.helper.ui.features.session.modules.interaction

import android.graphics.PointF
import android.view.View
import com.ixvitec.app.helper.model.extensions.toFramePosition
import com.ixvitec.app.helper.model.extensions.toPointF
import com.ixvitec.app.helper.model.extensions.toSessionPosition
import com.ixvitec.app.helper.utility.timestampPrecise
import java.util.Date
import org.openapitools.client.model.SessionSymbolAction
import org.openapitools.client.model.SessionSymbolData
import org.openapitools.client.model.SessionSymbolType
import org.openapitools.client.model.UserAccountType

class SessionInteractionSymbol(
    val id: String,
    val type: SessionSymbolType,
    val userType: UserAccountType,
    val scalePosition: PointF,
    var enumerationNumber: Int? = null
) {
    /**
     * Stays at (0,0) until setup or the secondary constructor sets it, and it is never put into
     * SessionSymbolData.
     */
    var screenPosition: PointF = PointF()

    companion object {
        fun GenerateId(type: SessionSymbolType, userType: UserAccountType, scalePosition: PointF): String {
            // Joins the lowercased user type, the symbol type, the scaled x,y and
            // timestampPrecise, so two symbols of the same kind at the same spot differ only by
            // that timestamp.
            return "${userType.value.toLowerCase()}_${type.value.toLowerCase()}_[${scalePosition.x},${scalePosition.y}]_${Date().timestampPrecise}"
        }

        fun From(symbolData: SessionSymbolData): SessionInteractionSymbol {
            return SessionInteractionSymbol(
                id = symbolData.id,
                type = symbolData.type,
                userType = symbolData.userType,
                scalePosition = symbolData.position.toPointF(),
                enumerationNumber = symbolData.enumerationNumber
            )
        }
    }

    /**
     * Used when the screen position is already known; the id is generated from the other fields.
     */
    constructor(
        type: SessionSymbolType,
        userType: UserAccountType,
        scalePosition: PointF,
        screenPosition: PointF
    ): this(
        id = GenerateId(type, userType, scalePosition),
        type = type,
        userType = userType,
        scalePosition = scalePosition
    ) {
        this.screenPosition = screenPosition
    }

    fun setup(superview: View){
        this.screenPosition = scalePosition.toFramePosition(superview)
    }

    fun toSessionSymbolData(action: SessionSymbolAction): SessionSymbolData {
        return SessionSymbolData()
            .id(this.id)
            .type(this.type)
            .userType(this.userType)
            .action(action)
            .position(this.scalePosition.toSessionPosition())
            .enumerationNumber(this.enumerationNumber)
    }
}
