/*
 * Builds a three-section settings list and maps each row to a toggle or a single-line cell.
 * reload() fills items with (ViewType, title) pairs. The view type is the enum ordinal, createCell
 * picks the cell class from it, and setupCell casts back using the same pair, so both must stay in
 * step. Clicks and toggle states go to the caller as (section, row) indexes, so the caller's
 * handling depends on the row order set in reload().
 */
package com.ixvitec.app.helper.ui.features.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.suke.widget.SwitchButton
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.recycler.ACell
import com.ixvitec.app.helper.ui.common.recycler.adapters.ASectionItemsAdapter
import com.ixvitec.app.helper.ui.common.recycler.cells.SingleLineCell
import com.ixvitec.app.helper.ui.common.recycler.cells.ToggleCell
import com.ixvitec.app.helper.ui.navigation.NavActivity

class SettingsAdapter(
    nav: NavActivity,
    private val clickCallback: (Int, Int) -> Unit,
    private val toggleCallback: (Int, Int, Boolean, SwitchButton) -> Unit,
    private val getToggleSetting: (Int, Int) -> Boolean,
) : ASectionItemsAdapter<Pair<SettingsAdapter.ViewType, String>>(nav, null) {
    /**
     * Indexed by section, so it needs one entry per section added in reload(). A fourth section
     * would make getSectionTitle throw IndexOutOfBoundsException.
     */
    private val settingsTitles: List<String> = listOf("", nav.getString(R.string.settings_info), nav.getString(R.string.settings_account))

    override fun reload() {
        items.clear()
        items.add(mutableListOf(ViewType.Standard to nav.getString(R.string.settings_rate)))
        items.add(
            mutableListOf(
                ViewType.Standard to nav.getString(R.string.settings_terms),
                ViewType.Standard to nav.getString(R.string.settings_policy),
                ViewType.Standard to nav.getString(R.string.settings_legal),
                ViewType.Standard to nav.getString(R.string.settings_webapp),
            )
        )
        // The toggle sits at section 2, row 0; getToggleSetting and toggleCallback receive that
        // pair for it.
        items.add(
            mutableListOf(
                ViewType.Toggle to nav.getString(R.string.settings_deviceconnectivity),
                ViewType.Standard to nav.getString(R.string.settings_changepassword),
                ViewType.Standard to nav.getString(R.string.settings_logout),
            )
        )
        // The base reload runs only after items is rebuilt, so it sees the new sections.
        super.reload()
    }

    override fun getItemViewType(position: Int): Int {
        val indexes = getPositionInSection(position)
        // A row of -1 from getPositionInSection is returned as view type -1 without indexing
        // items. Otherwise, section 2 row 0 gives Toggle.ordinal 0, and any Standard row gives 1.
        if (indexes.second == -1) {
            return -1
        }
        return items[indexes.first][indexes.second].first.ordinal
    }

    override fun createCell(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.Toggle.ordinal -> ToggleCell.Create(nav, parent)
            else -> SingleLineCell.Create(nav, parent)
        }
    }

    override fun getSectionTitle(section: Int): String {
        return settingsTitles[section]
    }

    override fun setupCell(section: Int, row: Int, cell: ACell<Pair<ViewType, String>>, item: Pair<ViewType, String>) {
        when (item.first) {
            // The cast holds only because createCell built a ToggleCell for the Toggle ordinal. A
            // mismatch would throw ClassCastException.
            ViewType.Toggle -> setupCell(section, row, cell as ToggleCell, item.second)
            else -> setupCell(section, row, cell as SingleLineCell, item.second)
        }
    }

    private fun setupCell(section: Int, row: Int, cell: ToggleCell, item: String) {
        // The switch starts from the caller's stored value for this (section, row).
        cell.setup(section, row, item, getToggleSetting(section, row), toggleCallback)
    }

    private fun setupCell(section: Int, row: Int, cell: SingleLineCell, item: String) {
        cell.setup(section, row, item, clickCallback)
    }

    /**
     * Ordinals serve as view type ids, so reordering the constants changes those ids.
     */
    enum class ViewType {
        Toggle, Standard,
    }
}
