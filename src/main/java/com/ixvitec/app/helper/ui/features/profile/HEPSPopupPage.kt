/*
 * Supplies the popup layout, plus the background view and the dialog container that the popup base
 * class slides up.
 */
package com.ixvitec.app.helper.ui.features.profile

import android.view.View
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.popups.APopupPage
import kotlinx.android.synthetic.main.popup_heps.view.*

class HEPSPopupPage : APopupPage() {
    override fun getBackground(): View? = requireView().popup_heps_background
    override fun getViewToSlideUp(): View? = requireView().popup_heps_dialogcontainer
    override fun getLayout(): Int = R.layout.popup_heps
}
