/*
 * RecyclerView helpers that look up attached child cells by child index and find the last visible
 * item view.
 */
package com.ixvitec.app.helper.ui.extensions

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * index counts currently attached child views, not adapter positions.
 */
fun RecyclerView.getCellAt(index: Int) = getChildViewHolder(getChildAt(index))
/**
 * Works only with LinearLayoutManager and its subclasses. Any other layout manager, no layout
 * manager, or no visible item yields null.
 */
fun RecyclerView.getLastVisibleCell(): View? {
    layoutManager?.let {
        when (it) {
            is LinearLayoutManager -> {
                val pos = it.findLastVisibleItemPosition()
                // findViewByPosition can still return null if that view is not laid out.
                if (pos >= 0) return it.findViewByPosition(pos)
            }
        }
    }
    return null
}
