/*
 * Plain loading page that only inflates its own layout.
 */
package com.ixvitec.app.helper.ui.loading

import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.navigation.AFragment

class LoadingPage : AFragment() {

    override fun getLayout() = R.layout.page_loading

}
