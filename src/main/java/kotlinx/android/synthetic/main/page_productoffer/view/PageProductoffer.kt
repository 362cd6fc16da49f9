// Stands in for the view properties the Kotlin Android Extensions plugin generated from
// res/layout/page_productoffer.xml; the plugin no longer exists, so each one finds its view by id.
package kotlinx.android.synthetic.main.page_productoffer.view

import android.view.View
import android.widget.ImageView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.XOOButton

val View.page_productoffer_image: ImageView get() = findViewById(R.id.page_productoffer_image)
val View.page_productoffer_button: XOOButton get() = findViewById(R.id.page_productoffer_button)
