/*
 * Base fragment for navigation pages. On start it sets the status bar and reloads data, on resume
 * it builds a keyboard listener and configures the shared toolbar from the nav host, and on pause
 * it removes that listener. Subclasses steer the toolbar through the open hooks. setupToolbar
 * chooses between two setups based on the fragment back stack: a menu button with a left-edge
 * swipe that opens the menu, or a back button with a swipe that pops the page. onTouchEvent passes
 * touches to whichever detectors exist, then falls back to clearing focus on a background tap.
 */
package com.ixvitec.app.helper.ui.navigation

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.GestureDetectorCompat
import com.ixvitec.app.helper.ui.common.LeftEdgeSwipeListener
import com.ixvitec.app.helper.ui.common.SwipeListener
import com.ixvitec.app.helper.ui.common.keyboard.RemoveKeyboardVisibilityListener
import com.ixvitec.app.helper.ui.extensions.clearFocus
import com.ixvitec.app.helper.ui.extensions.setupStatusBar
import com.ixvitec.app.helper.ui.extensions.getStatusBarHeight
import com.ixvitec.app.helper.ui.extensions.setTopMargin

// ==- Base class for a 'page' in the navigation graph, with common toolbar, swipe and keyboard handling. -==
abstract class APage : AFragment(), IPage {
    /**
     * Delegates to the inherited backPage on every read, so subclasses see the AFragment value.
     */
    override val backPage get() = super.backPage

    /**
     * Detectors and listeners are created once per page instance by setupEdgeDetector and
     * setupSwipeDetector, after which only the listeners' isEnabled flags change.
     */
    protected var leftEdgeSwipeDetector: GestureDetectorCompat? = null
    protected var leftEdgeSwipeListener: LeftEdgeSwipeListener? = null
    protected var rightSwipeDetector: GestureDetectorCompat? = null
    protected var rightSwipeListener: SwipeListener? = null
    /**
     * Rebuilt on every onResume by createKeyboardListener and handed to
     * RemoveKeyboardVisibilityListener in onPause; null means there is nothing to remove.
     */
    protected var keyboardVisibilityListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * By default a page has no keyboard listener; subclasses override this to return one.
     */
    open fun createKeyboardListener(): ViewTreeObserver.OnGlobalLayoutListener? = null
    open fun isStatusbarLight() = true
    open fun forceNoButton() = false
    open fun forceMenuButton() = false
    open fun isBackgroundTapClearingFocus() = true
    open fun showsNavigationBar() = true

    // Sets up the keyboard listener and the Toolbar
    override fun onResume() {
        super.onResume()
        keyboardVisibilityListener = createKeyboardListener()
        setupToolbar()
    }
    // Removes the keyboard listener
    override fun onPause() {
        super.onPause()
        keyboardVisibilityListener?.let {
            RemoveKeyboardVisibilityListener(it)
        }

    }

    // Sets the status bar based on isStatusbarLight and reloads the data
    override fun onStart() {
        super.onStart()
        nav.setupStatusBar(isStatusbarLight())
        reloadData()
    }

    /**
     * The toolbar back button goes through backAction, while the back swipe set up below calls
     * nav.pop directly.
     */
    open fun clickBack(v: View? = null) = backAction()

    override fun backAction() {
        nav.pop(true)
    }

    override fun reloadData() { refreshUI() }

    /**
     * The detectors are tried in order, left edge first, and the first one that consumes the event
     * ends handling. Otherwise, with isBackgroundTapClearingFocus true, every ACTION_DOWN clears
     * focus and is reported as consumed.
     */
    open fun onTouchEvent(event: MotionEvent?): Boolean {
        leftEdgeSwipeDetector?.let { if (it.onTouchEvent(event)) return true }
        rightSwipeDetector?.let { if (it.onTouchEvent(event)) return true }
        if (isBackgroundTapClearingFocus() && event?.action == MotionEvent.ACTION_DOWN) {
            nav.clearFocus()
            return true
        }
        return false
    }

    fun setupMenuButton(notifications: Int = 0) {
        nav.toolbar.setupMenu({ nav.showMenu() }, notifications)
    }

    fun setupBackButton() {
        nav.toolbar.setupBack({ clickBack() })
    }
    // Sets up the Toolbar by deciding whether to show the navigation bar, adjusting margins and padding
    // based on the presence of the bar, and configuring the back or menu button if applicable.
    fun setupToolbar() {
        val showsNavBar = showsNavigationBar()
        val toolbar = nav.toolbar
        val statusBarHeight = nav.getStatusBarHeight()
        toolbar.setup(showsNavBar)
        // With the navigation bar shown, the toolbar margin and the page's top padding both equal
        // the status bar height, so a 24 px status bar gives 24 px for each; with the bar hidden,
        // both are 0.
        toolbar.setTopMargin(if (showsNavBar) statusBarHeight else 0)

        view?.setPadding(0, if (showsNavBar) statusBarHeight else 0, 0, 0)
        // The edge swipe is switched off first, so it stays off unless the menu branch below
        // enables it again.
        leftEdgeSwipeListener?.isEnabled = false
        if (showsNavBar && !forceNoButton()) {
            // A back stack count of 0 marks a root page, which gets the menu; a count of 1 or more
            // gets the back button unless forceMenuButton returns true.
            if (forceMenuButton() || nav.supportFragmentManager.backStackEntryCount <= 0) {
                setupMenuButton()
                setupEdgeDetector()
            } else {
                setupBackButton()
                setupSwipeDetector()
            }
        }
    }

    fun updateMenuButton(notifications: Int) {
        nav.toolbar.updateBadge(notifications)
    }

    /**
     * Creates the detector only on the first call and enables its listener on every call.
     */
    fun setupEdgeDetector() {
        if (leftEdgeSwipeDetector == null) {
            leftEdgeSwipeListener = LeftEdgeSwipeListener({ nav.showMenu() })
            leftEdgeSwipeDetector = GestureDetectorCompat(context, leftEdgeSwipeListener!!)
        }
        leftEdgeSwipeListener?.isEnabled = true
    }
    fun setupSwipeDetector() {
        if (rightSwipeDetector == null) {
            // The first callback does nothing; the second pops the page with the same argument
            // backAction uses.
            rightSwipeListener = SwipeListener({}, { nav.pop(true) })
            rightSwipeDetector = GestureDetectorCompat(context, rightSwipeListener!!)
        }
        rightSwipeListener?.isEnabled = true
    }
}
