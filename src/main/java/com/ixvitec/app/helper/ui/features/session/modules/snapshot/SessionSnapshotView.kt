/*
 * Shows one session snapshot slot: its image, a selection background, save and delete buttons and
 * a loading spinner. Taps on the view and on its two buttons are passed to callbacks along with
 * the slot's index, so the owner must call the four-argument setup before taps have any effect.
 * setupSnapshot redraws the slot from a SessionSnapshot, while updateSelected changes only the
 * highlight and the buttons.
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.AConstraintLayout
import com.ixvitec.app.helper.ui.common.XOOImageView
import com.ixvitec.app.helper.ui.extensions.changeVisibility

open class SessionSnapshotView : AConstraintLayout {

    override val layout: Int
        get() = R.layout.part_session_snapshot

    val backgroundView by lazy {
        findViewById<View>(R.id.part_session_snapshot_background)
    }

    val imageHolder by lazy {
        findViewById<ImageView>(R.id.part_session_snapshot_image)
    }

    val saveButton by lazy {
        findViewById<XOOImageView>(R.id.part_session_snapshot_button_save)
    }

    val deleteButton by lazy {
        findViewById<XOOImageView>(R.id.part_session_snapshot_button_delete)
    }

    val spinner by lazy {
        findViewById<ImageView>(R.id.part_session_snapshot_spinner)
    }

    /**
     * Slot position handed to every callback; it stays -1 until the four-argument setup assigns
     * it.
     */
    var index = -1

    private var clickSelectCallback: ((Int) -> Unit)? = null
    private var clickSaveCallback: ((Int) -> Unit)? = null
    private var clickDeleteCallback: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setup() {
        super.setup()

        // These handlers read index and the callbacks at click time, so a later setup call takes
        // effect without rebinding the listeners.
        setOnClickListener(::clickSelect)
        saveButton.setOnClickListener(::clickSave)
        deleteButton.setOnClickListener(::clickDelete)
    }

    fun setup(
        index: Int,
        selectCallback: (Int) -> Unit,
        saveCallback: (Int) -> Unit,
        deleteCallback: (Int) -> Unit
    ) {
        this.index = index
        this.clickSelectCallback = selectCallback
        this.clickSaveCallback = saveCallback
        this.clickDeleteCallback = deleteCallback
    }

    fun setupSnapshot(snapshot: SessionSnapshot, isSelected: Boolean) {
        imageHolder.setImageBitmap(snapshot.image)

        // A snapshot that is still loading is never drawn as selected, which also keeps save and
        // delete hidden while it loads.
        updateSelected(isSelected && !snapshot.isLoading)
        spinner.changeVisibility(snapshot.isLoading)

        // The spinner's drawable must implement Animatable or the cast throws; it animates only
        // while the snapshot loads.
        if (snapshot.isLoading) {
            (spinner.drawable as Animatable).start()
        } else {
            (spinner.drawable as Animatable).stop()
        }
    }

    fun updateSelected(isSelected: Boolean) {
        val drawableId =
            if (isSelected) R.drawable.shape_rectangle_round_green
            else R.drawable.shape_rectangle_round_white

        backgroundView.background = context.resources.getDrawable(drawableId, context.theme)

        // Only the selected slot shows save and delete.
        saveButton.changeVisibility(isSelected)
        deleteButton.changeVisibility(isSelected)
    }

    private fun clickSelect(view: View? = null) {
        clickSelectCallback?.invoke(index)
    }

    private fun clickSave(view: View? = null) {
        clickSaveCallback?.invoke(index)
    }

    private fun clickDelete(view: View? = null) {
        clickDeleteCallback?.invoke(index)
    }
}
