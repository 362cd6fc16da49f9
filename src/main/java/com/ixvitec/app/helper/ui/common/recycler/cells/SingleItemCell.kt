/*
 * Row cell that shows three strings from a Triple in the main title, subtitle and value labels of
 * the inflated singleitem layout. Create inflates the layout against the parent without attaching
 * it. setup hands its arguments to ACell before writing the texts.
 */
package com.ixvitec.app.helper.ui.common.recycler.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.recycler.ACell
import com.ixvitec.app.helper.ui.navigation.NavActivity

class SingleItemCell(nav: NavActivity, itemView: View): ACell<Triple<String, String, String>>(nav, itemView) {

    /**
     * Each view is found lazily on first use, once per holder, so rebinding does not repeat the
     * lookup.
     */
    val mainTitleLabel : TextView by lazy { itemView.findViewById(R.id.cell_singleitem_label_maintitle) }
    val subTitleLabel : TextView by lazy { itemView.findViewById(R.id.cell_singleitem_label_subtitle) }
    val valueLabel : TextView by lazy { itemView.findViewById(R.id.cell_singleitem_label_value) }
    val underline : View by lazy { itemView.findViewById(R.id.cell_singleitem_underline) }

    override fun setup(section: Int, row: Int, item: Triple<String, String, String>) {
        super.setup(section, row, item)
        // Triple order matters: the first value goes to the main title, the second to the subtitle
        // and the third to the value.
        mainTitleLabel.text = item.first
        subTitleLabel.text = item.second
        valueLabel.text = item.third
    }

    companion object {

        fun Create(nav: NavActivity, parent: ViewGroup): SingleItemCell {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_singleitem, parent, false)
            return SingleItemCell(nav, view)
        }
    }
}
