/*
 * Base view holder for recycler cells that records the section and row it shows and can run a
 * loading animation over views a subclass picks. setup binds an item and ends any running
 * animation. setupLoading makes the cell unclickable and animates the views from getLoadingViews,
 * with no animation while that returns null.
 */
package com.ixvitec.app.helper.ui.common.recycler

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.fiftyshadesof.FiftyShadesOf

abstract class ACell<T>(protected val activity: Activity, itemView: View) : RecyclerView.ViewHolder(itemView) {



    protected var loadingAnimation : FiftyShadesOf? = null

    var section : Int = 0

    var row : Int = 0


    open fun setup(section: Int, row: Int, item: T){
        this.section = section
        this.row = row
        itemView.setTag("Cell[$section,$row]")
        itemView.setClickable(true)
        // Holders are reused, so a cell set up for real data must not keep the animation from its
        // loading state.
        loadingAnimation?.stop()
        loadingAnimation = null
    }

    open fun setupLoading(){
        itemView.setClickable(false)
        getLoadingViews()?.let{
            loadingAnimation = FiftyShadesOf.with(activity).on(*it).start()
        }
    }

    open fun getLoadingViews() : Array<View>?{
        return null
    }

}
