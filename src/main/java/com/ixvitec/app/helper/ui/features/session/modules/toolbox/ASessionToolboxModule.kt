/*
 * Base for a collapsible row of tool buttons. Subclasses supply the tool list, icon names and
 * click handling, and setup binds each child of the container to the tool at the same index. The
 * toggle button slides the row out or in. Showing the row starts a one-shot timer that hides it
 * after TIME_TO_HIDE, unless another toggle clears that timer first.
 */
package com.ixvitec.app.helper.ui.features.session.modules.toolbox

import android.view.View
import android.widget.LinearLayout
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.ui.common.XOOImageView
import com.ixvitec.app.helper.ui.common.animations.SlideInSubviews
import com.ixvitec.app.helper.ui.common.animations.SlideOutSubviews
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import java.util.Timer
import java.util.TimerTask

abstract class ASessionToolboxModule<T>(
    val toggleButton: XOOImageView,
    val buttonsContainer: LinearLayout
) {

    protected var showing: Boolean = false
    /**
     * Lazy, so the abstract createTools runs on first use after subclass construction rather than
     * inside the base constructor.
     */
    protected val tools: List<T> by lazy { this.createTools() }
    protected var hideTimer: Timer? = null
    /**
     * Reverse lookup from a tool to its index, which is also its button's child position; with
     * duplicate tools the last index wins.
     */
    protected val toolsToOrder: Map<T, Int> by lazy { tools.mapIndexed { i, tool -> tool to i }.toMap() }

    companion object {
        val TIME_TO_HIDE = 3000L
    }

    open fun setup() {

        this.toggleButton.setOnClickListener { clickToggle(it) }

        // Child i shows tool i with its helper-suffixed icon and stores i in its tag for
        // clickTool; children beyond the tool count are hidden. Every child must be an
        // XOOImageView or the cast throws.
        for (i in 0 until this.buttonsContainer.childCount) {
            val btn = this.buttonsContainer.getChildAt(i) as XOOImageView
            if (i < this.tools.size) {
                btn.setImageResource(this.getImageId(this.getImageName(this.tools[i]), true))
                btn.tag = i
                btn.setOnClickListener { this.clickTool(it) }
            } else {
                btn.visibility = View.GONE
            }
        }

        this.buttonsContainer.changeVisibility(false)
    }

    abstract fun createTools(): List<T>
    abstract fun getImageName(tool: T): String
    abstract fun clickTool(view: View)

    protected fun getImageId(name: String, userImage: Boolean = false): Int {
        // For name "icon_x", userImage true looks up "icon_x_helper" and false looks up "icon_x".
        return App.getDrawableId(if (userImage) "${name}_helper" else name)
    }

    protected fun clickToggle(view: View? = null) {
        this.toggle(!this.showing)
    }

    fun toggle(show: Boolean) {
        // Any pending auto-hide is cancelled first, so an older timer cannot close a toolbox that
        // was just reopened.
        this.clearHideTimer()
        this.showing = show
        if (show) {
            this.buttonsContainer.SlideOutSubviews()
            this.setupHideTimer()
        } else {
            this.buttonsContainer.SlideInSubviews()
        }
    }

    protected fun clearHideTimer() {
        this.hideTimer?.cancel()
        this.hideTimer?.purge()
        this.hideTimer = null
    }

    // Hides the toolbox again after TIME_TO_HIDE milliseconds.
    protected fun setupHideTimer() {
        this.hideTimer = Timer()
        this.hideTimer!!.schedule(object : TimerTask() {
            override fun run() {
                App.currentActivity?.runOnUiThread {
                    // Checked again on the UI thread because the toolbox may have been closed by
                    // hand before this runs.
                    if (showing) {
                        toggle(false)
                    }
                }
            }

        }, TIME_TO_HIDE)
    }

}
