/*
 * Flattens sections into one scrolling list in which each section is a header cell followed by its
 * rows. getItemCount, getItemViewType and onBindViewHolder all go through getPositionInSection to
 * turn an adapter position into a (section, row) pair. Headers get row -1 and are built as
 * SectionCell with the section title. Rows are built by createCell and filled by setupCell.
 */
package com.ixvitec.app.helper.ui.common.recycler.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvitec.app.helper.ui.common.recycler.cells.SectionCell
import com.ixvitec.app.helper.ui.navigation.NavActivity

abstract class ASectionRecyclerViewAdapter(protected val nav: NavActivity, private val clickCallback: ((Int, Int) -> Unit)? = null): ARecyclerViewAdapter<RecyclerView.ViewHolder>() {

    override fun hasNoItems(): Boolean {
        // Each section takes one header position, so a count no larger than the section count
        // means only headers are present.
        return itemCount <= getNumberOfSections()
    }

    abstract fun getNumberOfSections() : Int
    abstract fun getNumberOfRowsInSection(section : Int) : Int
    abstract fun setupCell(section: Int, row: Int, cell: RecyclerView.ViewHolder)
    abstract fun getSectionTitle(section: Int) : String
    abstract fun createCell(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * Headers get view type -1. Rows use their section index as the view type, so createCell can
     * choose a layout per section.
     */
    override fun getItemViewType(position: Int): Int {
        val positionInSection = getPositionInSection(position)
        return when(positionInSection.second) {
            -1 -> -1
            else -> positionInSection.first
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> SectionCell.Create(nav, parent)
            else -> {
                createCell(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        val sectionPosition = getPositionInSection(position)
        if (sectionPosition.second == -1) {
            setupSectionCell(sectionPosition.first, holderItem)
        } else {
            // The listener is set again on every bind and replaces the one from the holder's
            // earlier use.
            clickCallback?.let { holderItem.itemView.setOnClickListener { clickCallback?.invoke(sectionPosition.first, sectionPosition.second) } }
            setupCell(sectionPosition.first, sectionPosition.second, holderItem)
        }
    }

    override fun getItemCount(): Int {
        var result = 0
        val lastSection = getNumberOfSections() - 1
        if (lastSection < 0) return 0
        for (i in 0..lastSection) {
            result += getNumberOfRowsInSection(i)
            // Adds one for the section's header. For example, sections with 2 and 3 rows give 3 +
            // 4 = 7.
            result++
        }
        return result
    }

    /**
     * Walks the sections and subtracts each size plus its header. For example, with sections of 2
     * and 3 rows, position 0 maps to (0, -1), 2 maps to (0, 1), 3 maps to (1, -1) and 4 maps to
     * (1, 0).
     */
    protected fun getPositionInSection(position: Int) : Pair<Int, Int> {
        val lastSection = getNumberOfSections() - 1
        var remainingPosition = position
        if (lastSection < 0) return Pair(-1, -1)
        for (i in 0..lastSection) {
            val sectionSize = getNumberOfRowsInSection(i) + 1 // +1 since there is always a headerview!
            if (remainingPosition < sectionSize) {
                return Pair(i, remainingPosition - 1)
            }
            remainingPosition -= sectionSize
        }
        // Positions past the last section, and the case of having no sections, both return (-1,
        // -1).
        return Pair(-1, -1)
    }

    protected fun setupSectionCell(section: Int, cell: RecyclerView.ViewHolder) {
        val sectionTitle = getSectionTitle(section)
        (cell as SectionCell).setup(section, -1, sectionTitle)
    }

}
