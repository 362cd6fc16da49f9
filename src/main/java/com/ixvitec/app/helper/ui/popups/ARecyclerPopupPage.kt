/*
 * Popup whose content is a vertical list. The adapter comes from the subclass's createAdapter and
 * is built on first use. onActivityCreated attaches it with a LinearLayoutManager. refreshUI
 * reloads the adapter and then shows or hides an optional empty-list label.
 */
package com.ixvitec.app.helper.ui.popups

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvitec.app.helper.ui.common.recycler.adapters.ARecyclerViewAdapter
import com.ixvitec.app.helper.ui.extensions.changeVisibility

abstract class ARecyclerPopupPage: APopupPage() {
    /**
     * Lazy, so createAdapter runs once, on first access, after the subclass is fully constructed.
     */
    protected val itemAdapter: ARecyclerViewAdapter<RecyclerView.ViewHolder> by lazy { createAdapter() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getRecyclerView()?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = itemAdapter
        }
    }

    abstract fun getRecyclerView(): RecyclerView?

    open fun getNoContentLabel(): TextView? {
        return null
    }

    override fun refreshUI(): Boolean {
        // Reloads only when the parent's refreshUI returns true, and passes that result on.
        if (super.refreshUI()) {
            itemAdapter.reload()
            refreshNoContent()
            return true
        } else {
            return false
        }
    }

    protected fun refreshNoContent() {
        // Does nothing when there is no label. With an itemCount of 0, it shows the adapter's
        // no-content message; otherwise it hides the label.
        getNoContentLabel()?.apply {
            if (itemAdapter.itemCount == 0) {
                changeVisibility(true)
                text = itemAdapter.getNoContentMessage()
            } else {
                changeVisibility(false)
            }
        }
    }

    abstract fun createAdapter(): ARecyclerViewAdapter<RecyclerView.ViewHolder>
}
