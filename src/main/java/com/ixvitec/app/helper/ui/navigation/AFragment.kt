/*
 * Base for the app's fragments: it inflates the layout each subclass names, then, after the
 * activity is created, runs commonInit, which picks a hook by screen height. nav is the host
 * activity cast to NavActivity.
 */
package com.ixvitec.app.helper.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvitec.app.helper.ui.extensions.clearFocus
import com.ixvitec.app.helper.ui.extensions.isScreenTall
import com.ixvitec.app.helper.ui.extensions.isScreenVeryTall

abstract class AFragment : Fragment() {

    /**
     * Lazy, so the cast runs on first use; it throws if the host is missing or is not a
     * NavActivity.
     */
    val nav by lazy { initializeNav() }

    abstract fun getLayout(): Int

    //Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        commonInit()
    }

    //Common

    protected open fun initializeNav(): NavActivity {
        return activity as NavActivity
    }

    open fun refreshUI(): Boolean {
        return view != null
    }

    protected open fun commonInit() {
        // Screens that are not tall get handleSmallScreen, tall but not very tall screens get
        // handleTallScreen, and very tall screens get neither.
        if (!nav.isScreenTall()) {
            handleSmallScreen()
        } else if (!nav.isScreenVeryTall()) {
            handleTallScreen()
        }
    }

    protected fun clearFocus() {
        activity?.clearFocus()
    }

    protected open fun handleSmallScreen() {

    }

    protected open fun handleTallScreen() {

    }
}
