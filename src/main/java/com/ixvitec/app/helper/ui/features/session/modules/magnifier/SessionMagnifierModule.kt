/*
 * Shows a magnifier over the video holder's first child while a long-pressed finger moves across
 * the touch view, from API 28 on. setup registers the touch listener, and onTouch feeds each event
 * to a GestureDetector whose long press sets isMagnifierOn. Any event other than a move clears
 * that flag and dismisses the magnifier, so each drag needs a fresh long press.
 */
package com.ixvitec.app.helper.ui.features.session.modules.magnifier

import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Magnifier

class SessionMagnifierModule(
    val videoViewHolder: ViewGroup,
    val touchView: View
) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    private var isMagnifierOn: Boolean = false

    private val longPressDetector: GestureDetector = GestureDetector(touchView.context, this)

    /**
     * Created on the first touch event on API 28 and above; a null result stays cached, so if the
     * holder has no child at that moment, no magnifier appears later.
     */
    private val magnifier: Magnifier? by lazy {
        createMagnifier()
    }

    override fun onLongPress(event: MotionEvent) {
        isMagnifierOn = true
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        longPressDetector.onTouchEvent(event)

        if (event.action != MotionEvent.ACTION_MOVE) {
            isMagnifierOn = false
            updateMagnifier(null)
        } else {
            updateMagnifier(event)
        }

        // Returns false so the touch view's own handling still sees the event.
        return false
    }

    fun setup() {
        touchView.setOnTouchListener(this)
    }

    private fun updateMagnifier(event: MotionEvent?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (event != null) {
                if (isMagnifierOn) {
                    if (event.action != MotionEvent.ACTION_MOVE) {
                        magnifier?.dismiss()
                    } else {
                        magnifier?.show(event.x, event.y)
                    }
                } else {
                    magnifier?.dismiss()
                }
            } else {
                magnifier?.dismiss()
            }
        }
    }

    private fun createMagnifier(): Magnifier? {
        val videoView: View? = videoViewHolder.getChildAt(0)

        if (videoView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A 480 px square with radius 240 gives a circle, drawn 288 px above the touch
                // point at 2x zoom.
                return Magnifier.Builder(videoView).setCornerRadius(240f).setInitialZoom(2.0f)
                    .setElevation(36f).setDefaultSourceToMagnifierOffset(0, -288).setSize(480, 480)
                    .build()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Magnifier(videoView)
            }
        }

        return null
    }
}
