/*
 * Binds a flat list of items to cells: creation is handed to the subclass through createCell, and
 * each bind passes items[position] into setup. setup fills the cell with section 0 and the row
 * index, then adds the optional click callback. Assigning items does not refresh the view by
 * itself, so call reload afterwards.
 */
package com.ixvitec.app.helper.ui.common.recycler.adapters

import android.app.Activity
import android.view.ViewGroup
import com.ixvitec.app.helper.ui.common.recycler.ACell

/**
 * Adapter class that wraps one list of Entities that can used easily for the ui
 */
abstract class AItemsRecyclerViewAdapter<TypeItem>(protected val activity: Activity, private val clickCallback: ((TypeItem, Int) -> Unit)? = null): ARecyclerViewAdapter<ACell<TypeItem>>() {

    /**
     * Item count and binding both read this list, so position n always shows items[n].
     */
    var items : List<TypeItem> = arrayListOf()

    abstract fun createCell(parent: ViewGroup, viewType: Int): ACell<TypeItem>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ACell<TypeItem> {
        return createCell(parent, viewType)
    }

    override fun onBindViewHolder(holderItem: ACell<TypeItem>, position: Int) {
        setup(position, items[position], holderItem)
    }

    open fun setup(row: Int, item : TypeItem, holder: ACell<TypeItem>) {
        holder.setup(0, row, item)
        // The listener captures this bind's item and row, so a reused holder reports its current
        // item when clicked.
        clickCallback?.let { holder.itemView.setOnClickListener {
            clickCallback?.invoke(item, row)
        } }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
