/*
 * Base adapter that adds an empty check on itemCount, a full refresh through notifyDataSetChanged,
 * and a no-content message that subclasses can override.
 */
package com.ixvitec.app.helper.ui.common.recycler.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class ARecyclerViewAdapter<T: RecyclerView.ViewHolder>: RecyclerView.Adapter<T>() {

    open fun hasNoItems(): Boolean {
        return itemCount <= 0
    }

    open fun reload() {
        notifyDataSetChanged()
    }

    open fun getNoContentMessage() : String {
        return ""
    }

}
