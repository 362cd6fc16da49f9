/*
 * Feeds sectioned data from a list of item lists into the header-and-row layout of its base class.
 * Each bound row looks up its item by section and row, gets the optional click listener, and is
 * then handed to the typed setupCell. The list starts with one empty section.
 */
package com.ixvitec.app.helper.ui.common.recycler.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ixvitec.app.helper.ui.common.recycler.ACell
import com.ixvitec.app.helper.ui.navigation.NavActivity

abstract class ASectionItemsAdapter<T>(nav: NavActivity, private val clickCallback: ((T) -> Unit)?): ASectionRecyclerViewAdapter(nav, null) {

    val items = mutableListOf (mutableListOf<T>())

    override fun getNumberOfSections(): Int {
        // When every section is empty, no sections are reported, so no headers are shown either.
        // For example, sections of sizes 0 and 0 give 0, and sizes 0 and 2 give 2.
        return if (getRowItemCount() == 0) 0 else items.size
    }

    override fun getNumberOfRowsInSection(section: Int): Int {
        return items[section].size
    }

    override fun setupCell(section: Int, row: Int, cell: RecyclerView.ViewHolder) {
        val item = getItemAt(section, row)
        clickCallback?.let { clickCallback ->
            cell.itemView.setOnClickListener {
                clickCallback(item)
            }
        }
        // The cast assumes createCell builds ACell instances for row view types.
        setupCell(section, row, cell as ACell<T>, item)
    }

    abstract fun setupCell(section: Int, row: Int, cell: ACell<T>, item: T)

    fun getItemAt(section: Int, row: Int): T {
        return items[section][row]
    }

    private fun getRowItemCount() : Int {
        var result = 0
        val lastSection = items.size - 1
        if (lastSection < 0) return 0
        for (i in 0..lastSection) {
            result += items[i].size
        }
        return result
    }

}
