/*
 * Wraps a PopupWindow around content inflated from a given layout resource, sized to wrap that
 * content, focusable, and closed by touches outside it. The constructor does all setup, and show
 * then picks a grow-from-top or grow-from-bottom animation and drops the popup below an anchor
 * view.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.ixvitec.app.helper.R

class XOOPopupMenu(context: Context, layout:Int) : PopupWindow(context) {
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflating with no root and no attach means the root's XML layout params are not applied,
        // and the view becomes the popup's content.
        val inflatedView = inflater.inflate(layout, null, false)
        contentView = inflatedView

        // Outside touches dismiss the popup and are consumed; any other event returns false so the
        // window handles it normally.
        setTouchInterceptor(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event?.apply {
                    if (action == MotionEvent.ACTION_OUTSIDE) {
                        dismiss()
                        return true
                    }
                }

                return false
            }
        })

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isFocusable = true
        // Outside-touchable is what lets touches outside reach the interceptor as ACTION_OUTSIDE.
        isOutsideTouchable = true
    }

    /**
     * Show the popup menu from the given anchor view
     *
     * @param anchor view to anchor from
     * @param fromTop whether the menu animates growing from the top
     */
    fun show(anchor: View, fromTop: Boolean, xOffset: Int = 0, yOffset: Int = 0) {
        // The style must be set before showAsDropDown, because it takes effect when the window is
        // shown.
        if (fromTop) {
            animationStyle = R.style.Animations_GrowFromTop
        } else {
            animationStyle = R.style.Animations_GrowFromBottom
        }

        // The offsets shift the popup from the anchor's bottom-left corner.
        showAsDropDown(anchor, xOffset, yOffset)
    }
}
