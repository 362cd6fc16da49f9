/*
 * Header cell that shows a section title. Create inflates cell_section, and setup passes its
 * arguments up to ACell before writing the title text.
 */
package com.ixvitec.app.helper.ui.common.recycler.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.recycler.ACell
import com.ixvitec.app.helper.ui.navigation.NavActivity

class SectionCell(nav: NavActivity, itemView: View) : ACell<String>(nav, itemView) {

    /**
     * Looked up on first access and then reused for the life of this holder.
     */
    val title : TextView by lazy { itemView.findViewById(R.id.cell_section_label) }

    override fun setup(section: Int, row: Int, item: String) {
        super.setup(section, row, item)
        title.text = item
    }

    companion object {

        fun Create(nav: NavActivity, parent: ViewGroup): SectionCell {
            // attachToRoot is false because the RecyclerView adds the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_section, parent, false)
            return SectionCell(nav, view)
        }

    }
}
