/*
 * Holds one snapshot's state: an optional bitmap, its interaction symbols, a loading flag that
 * starts true, and a filename set after construction.
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

import android.graphics.Bitmap
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionSymbol

class SessionSnapshot(
    var image: Bitmap? = null,
    var symbols: List<SessionInteractionSymbol> = listOf(),
    var isLoading: Boolean = true
) {
    var filename: String? = null
}
