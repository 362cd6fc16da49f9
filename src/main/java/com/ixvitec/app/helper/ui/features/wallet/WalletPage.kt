/*
 * Wallet page that inflates its layout; refreshUI only reports whether the view exists.
 */
package com.ixvitec.app.helper.ui.features.wallet

import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.navigation.APage

class WalletPage : APage() {

    override fun refreshUI(): Boolean {
        return super.refreshUI()
    }

    override fun getLayout() = R.layout.page_wallet

}
