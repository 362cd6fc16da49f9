// Stands in for the view properties the Kotlin Android Extensions plugin generated from
// res/layout/popup_heps.xml; the plugin no longer exists, so each one finds its view by id.
package kotlinx.android.synthetic.main.popup_heps.view

import android.view.View
import com.ixvitec.app.helper.R

val View.popup_heps_background: View get() = findViewById(R.id.popup_heps_background)
val View.popup_heps_dialogcontainer: View get() = findViewById(R.id.popup_heps_dialogcontainer)
