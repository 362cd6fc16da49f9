/*
 * Shows a labelled SwitchButton row in a recycler list and forwards user toggles together with the
 * row's position. Create inflates the layout without attaching it. Each setup overload passes the
 * position and text to ACell and sets the label. It then applies the switch state between removing
 * the old listener and adding the new one.
 */
package com.ixvitec.app.helper.ui.common.recycler.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.suke.widget.SwitchButton
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.recycler.ACell
import com.ixvitec.app.helper.ui.navigation.NavActivity

class ToggleCell(nav: NavActivity, itemView: View) : ACell<String>(nav, itemView) {

    val label: TextView by lazy { itemView.findViewById<TextView>(R.id.cell_toggle_label) }
    val switch: SwitchButton by lazy { itemView.findViewById<SwitchButton>(R.id.cell_toggle_switch) }

    /**
     * Single-section form: ACell gets section 0, and the callback receives only the row and the
     * new state.
     */
    fun setup(row: Int, text: String, isChecked: Boolean, callback: (Int, Boolean) -> Unit) {
        super.setup(0, row, text)

        label.text = text
        // The listener of an earlier bind is removed first, and this bind's is installed after the
        // assignment, so no callback is invoked for this initial value.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isChecked
        switch.setOnCheckedChangeListener { _, isChecked -> callback(row, isChecked) }
    }

    fun setup(section: Int, row: Int, text: String, isChecked: Boolean, callback: (Int, Int, Boolean, SwitchButton) -> Unit) {
        super.setup(section, row, text)

        label.text = text
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isChecked
        // This callback also receives the SwitchButton itself, captured together with this bind's
        // section and row.
        switch.setOnCheckedChangeListener { _, isChecked -> callback(section, row, isChecked, switch) }
    }

    companion object {
        fun Create(nav: NavActivity, parent: ViewGroup): ToggleCell {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_toggle, parent, false)
            return ToggleCell(nav, itemView)
        }
    }
}
