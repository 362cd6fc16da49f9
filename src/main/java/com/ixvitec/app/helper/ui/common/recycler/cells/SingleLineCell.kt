/*
 * Binds one string into a single-label recycler row and optionally reports taps on it. Create
 * inflates the layout without attaching it to the parent. Either setup overload then hands the
 * position and string to ACell before filling the label and installing the click listener.
 */
package com.ixvitec.app.helper.ui.common.recycler.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.recycler.ACell
import com.ixvitec.app.helper.ui.navigation.NavActivity

class SingleLineCell(nav: NavActivity, itemView: View) : ACell<String>(nav, itemView) {

    val title: TextView by lazy { itemView.findViewById<TextView>(R.id.cell_singleline_label) }

    companion object {
        fun Create(nav: NavActivity, parent: ViewGroup): SingleLineCell {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_singleline, parent, false)
            return SingleLineCell(nav, itemView)
        }
    }

    fun setup(row: Int, item: String, clickCallback: ((Int) -> Unit)? = null) {
        super.setup(0, row, item)

        title.text = item
        // With a null callback no listener is set, so one installed by an earlier setup on this
        // view stays in place.
        clickCallback?.let { callback -> itemView.setOnClickListener { callback(row) } }
    }

    fun setup(section: Int, row: Int, item: String, clickCallback: ((Int, Int) -> Unit)? = null) {
        super.setup(section, row, item)

        title.text = item
        clickCallback?.let { callback -> itemView.setOnClickListener { callback(section, row) } }
    }
}
