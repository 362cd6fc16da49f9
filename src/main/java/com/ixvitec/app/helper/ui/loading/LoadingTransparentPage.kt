/*
 * Transparent loading page that gives its base class a layout and the spinner view found in it.
 */
package com.ixvitec.app.helper.ui.loading

import android.widget.ImageView
import com.ixvitec.app.helper.R

class LoadingTransparentPage : ALoadingPage() {

    override fun getSpinner(): ImageView {
        return requireView().findViewById(R.id.page_loadingtransparent_spinner)
    }

    override fun getLayout() = R.layout.page_loadingtransparent

}
