package com.ixvitec.app.helper.ui.loading

import android.graphics.drawable.Animatable
import android.widget.ImageView
import com.ixvitec.app.helper.ui.navigation.AFragment

/**
 * A page that shows a spinner while it is started. The spinner's drawable runs only if it is
 * Animatable.
 */
abstract class ALoadingPage : AFragment() {

    abstract fun getSpinner(): ImageView

    override fun onStart() {
        super.onStart()
        (getSpinner().drawable as? Animatable)?.start()
    }

    override fun onStop() {
        (getSpinner().drawable as? Animatable)?.stop()
        super.onStop()
    }
}
