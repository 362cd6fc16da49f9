/*
 * Base page that lists an adapter's items vertically and keeps an empty-state label and a row of
 * section buttons in step with them. The adapter is created lazily on first use and attached in
 * onActivityCreated. refreshUI reloads the adapter and then updates the label and buttons, but
 * only when the base refresh returns true.
 */
package com.ixvitec.app.helper.ui.common.recycler

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.common.recycler.adapters.ARecyclerViewAdapter
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.navigation.APage

abstract class ARecyclerViewPage : APage() {


    protected val itemsAdapter by lazy { createAdapter() }


    abstract fun getRecyclerView() : RecyclerView?
    abstract fun createAdapter() : ARecyclerViewAdapter<out RecyclerView.ViewHolder>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both calls are skipped when the subclass returns no RecyclerView.
        getRecyclerView()?.layoutManager = LinearLayoutManager(activity)
        getRecyclerView()?.adapter = itemsAdapter
    }


    override fun refreshUI() : Boolean {
        if(!super.refreshUI()) return false
        itemsAdapter.reload()
        refreshNoContent()
        updateRecyclerViewSectionButtons()
        return true
    }

    open fun getNoContentLabel(): TextView? {
        return null
    }

    protected open fun getRecyclerViewSectionSelected(): Int {
        return 0
    }

    protected open fun getRecyclerViewSectionButtons() : List<XOOButton> {
        return emptyList()
    }

    protected open fun getRecyclerViewSectionButtonTexts() : List<String> {
        return emptyList()
    }

    protected fun refreshNoContent() {
        getNoContentLabel()?.let {
            // The adapter's no-content message is shown only at zero items, and pages without a
            // label skip this check.
            if(itemsAdapter.itemCount == 0){
                it.changeVisibility(true)
                it.setText(itemsAdapter.getNoContentMessage())
            } else {
                it.changeVisibility(false)
            }
        }
    }

    protected fun updateRecyclerViewSectionButtons(){
        // By default there are no buttons, so the loop below does nothing unless a subclass
        // overrides the button and text lists.
        val selected = getRecyclerViewSectionSelected()

        val buttons = getRecyclerViewSectionButtons()
        val texts = getRecyclerViewSectionButtonTexts()
        // Selected section is shown bold, the others underlined
        (0 until buttons.size).forEach {
            // texts needs at least as many entries as buttons, or texts[it] throws, and any extra
            // texts are ignored.
            val b = buttons[it]
            b.setText(Html.fromHtml(if(it==selected) "<b>${texts[it]}</b>" else "<u>${texts[it]}</u>"))
            // For example, with selected 1 and three buttons, button 1 gets the primary colour and
            // buttons 0 and 2 get gray.
            buttons[it].setTextColor(resources.getColor(if(it==selected) R.color.primary else R.color.gray, null))
        }
    }


}
