package com.ixvitec.app.helper.ui.features.profile

import android.view.View
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.popups.APopupPage
import kotlinx.android.synthetic.main.popup_heps.view.*

class HEPSPopupPage : APopupPage() {
    // The popup base class uses these views as backdrop and slide-up dialog.
    override val background: View? get() = view.popup_heps_background
    override val viewToSlideUp: View? get() = view.popup_heps_dialogcontainer
    override val layout: Int get() = R.layout.popup_heps
}
