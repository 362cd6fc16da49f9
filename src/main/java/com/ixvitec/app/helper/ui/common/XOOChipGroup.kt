/*
 * A chip group that remembers the values it was set up with. Callers can read the chips' current
 * texts and check whether they still match those values.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixvitec.app.helper.R

open class XOOChipGroup: ChipGroup {
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    var setupValues = listOf<String>()
        private set

    fun setup(values: List<String>) {
        setupValues = values.toList()
        // Existing chips are kept, so calling setup twice appends a second set while setupValues
        // holds only the latest list.
        values.forEach { addChip(it) }
    }

    fun addChip(text: String) = (LayoutInflater.from(context).inflate(R.layout.xoo_chip, this, false) as Chip).let { chip ->
        chip.text = text
        // The index is looked up at click time because earlier removals shift the positions.
        chip.setOnCloseIconClickListener { removeViewAt(indexOfChild(chip)) }
        addView(chip)
    }

    fun getInputs(): List<String> = (0 until childCount).map { "${getChip(it).text}" }

    // True when the chips no longer match the values passed to setup
    fun hasInputChangedSinceSetup(): Boolean =
        if (childCount != setupValues.size) true
        else (0 until childCount).firstOrNull { getChip(it).text != setupValues[it] } != null

    private fun getChip(i: Int) = getChildAt(i) as Chip
}
