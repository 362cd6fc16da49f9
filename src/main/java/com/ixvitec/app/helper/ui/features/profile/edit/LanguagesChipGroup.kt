/*
 * Shows a list of languages as removable chips and reports whether the user has changed that list.
 * setup keeps a copy of the starting list and adds one chip per language through addChip, which
 * appends to items in the same order as the child views, so position i in items matches child i.
 * The close-icon handler relies on that match to remove both at one index. getInputs returns the
 * current language codes, and hasInputChangedSinceSetup compares the current items with the stored
 * copy.
 */
package com.ixvitec.app.helper.ui.features.profile.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixvitec.app.helper.R
import org.openapitools.client.model.Language

open class LanguagesChipGroup : ChipGroup {
    protected var items: MutableList<Language> = ArrayList()
    var setupItems : List<Language> = emptyList()
        private set

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setup(values: List<Language>) {
        // Copied so that later changes to the caller's list do not alter the snapshot used for
        // change detection.
        this.setupItems = values.toList()
        values.forEach {
            addChip(it)
        }
    }

    fun addChip(language: Language) {
        items.add(language)

        val chip = LayoutInflater.from(context).inflate(R.layout.xoo_chip, this, false) as Chip
        chip.text = language.name
        chip.setOnCloseIconClickListener {
            // The index is looked up at click time because earlier removals shift positions: after
            // chip A is removed from A, B, C, chip C is at index 1.
            val index = indexOfChild(chip)
            items.removeAt(index)
            removeViewAt(index)
        }
        addView(chip)
    }

    fun getInputs() = items.map { it.code }

    /**
     * The check depends on order, so removing a language and adding it back at the end counts as a
     * change.
     */
    fun hasInputChangedSinceSetup(): Boolean {
        if (items.size != setupItems.size) {
            return true
        }
        for (index in items.indices) {
            if (items[index] != setupItems[index]) {
                return true
            }
        }
        return false
    }
}
