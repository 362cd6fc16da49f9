/*
 * Gives each direct child of a ViewGroup the same elevation.
 */
package com.ixvitec.app.helper.ui.extensions

import android.view.ViewGroup

/**
 * An empty group makes lastIndex -1, so nothing runs. The group is returned for chaining.
 */
fun ViewGroup.elevateChildren(elevation: Float) = apply {
    (childCount - 1).let { lastIndex ->
        if (lastIndex >= 0) (0..lastIndex).forEach {
            getChildAt(it).elevation = elevation
        }
    }
}
