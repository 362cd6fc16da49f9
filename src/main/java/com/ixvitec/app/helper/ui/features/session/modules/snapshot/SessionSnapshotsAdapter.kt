/*
 * Manages a fixed set of SessionSnapshotView children inside a LinearLayout as slots for a list of
 * snapshots. Items are shown in order, one per slot, and the remaining slots are hidden. setup
 * must run first so each child knows its index and callbacks. After that, each change to the items
 * or to their loading state calls updateUI to redraw the slots. selectedSnapshot holds the index
 * of the highlighted item, or -1 when none is highlighted, and the selection methods at the end
 * need it to be a valid index.
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionSymbol

class SessionSnapshotsAdapter(
    val activity: Activity,
    val snapshotsContainerView: LinearLayout,
    val selectCallback: (Int) -> Unit,
    val saveCallback: (Int) -> Unit,
    val deleteCallback: (Int) -> Unit
) {

    var items = mutableListOf<SessionSnapshot>()

    var selectedSnapshot = -1

    fun hasNoItems() = items.size == 0

    fun setup() {
        // A child's position is also its item index, so child idx always shows items[idx]; every
        // child must be a SessionSnapshotView or the cast throws.
        for (idx in 0 until snapshotsContainerView.childCount) {
            val snapshotView = snapshotsContainerView.getChildAt(idx) as SessionSnapshotView
            snapshotView.setup(
                idx,
                selectCallback,
                saveCallback,
                deleteCallback
            )

            snapshotView.changeVisibility(false)
        }
    }

    fun updateUI() {
        for (idx in 0 until snapshotsContainerView.childCount) {
            val snapshotView = snapshotsContainerView.getChildAt(idx) as SessionSnapshotView

            if (idx < items.size) {
                snapshotView.changeVisibility(true)

                val snapshot = items[idx]
                snapshotView.setupSnapshot(snapshot, selectedSnapshot == idx)
            } else {
                snapshotView.changeVisibility(false)
            }
        }
    }

    fun getCurrentSnapshotView() : View? {
        return snapshotsContainerView.getChildAt(selectedSnapshot)
    }

    /**
     * Returns the slot of the last item, or the first slot when the list is empty; for example, 3
     * items give child 2 and 0 items give child 0.
     */
    fun getPendingSnapshotView() : View {
        return snapshotsContainerView.getChildAt(
            items.size.coerceAtLeast(1) - 1
        )
    }

    /**
     * No slot is free once every child holds an item.
     */
    fun isMaxCount() = items.size == snapshotsContainerView.childCount

    fun addSnapshot(snapshot: SessionSnapshot) : Int {
        items.add(snapshot)
        updateUI()

        // This is the new item's index, which the caller passes to the update methods below.
        return items.size - 1
    }

    fun updateSnapshotFilename(idx: Int, filename: String) {
        items[idx].filename = filename
    }

    fun updateSnapshotImage(idx: Int, image: Bitmap) {
        items[idx].image = image
        markSnapshotLoaded(idx)
    }

    fun isSnapshotLoading(idx: Int) = items[idx].isLoading

    fun markSnapshotLoaded(idx: Int) {
        items[idx].isLoading = false
        updateUI()
    }

    fun removeSnapshot(idx: Int) {
        items.removeAt(idx)
        // A removal below the selection moves the selection down with its item. The selection is
        // clamped to the last remaining index. Removing the only item leaves -1, which means
        // nothing is selected.
        if (idx < selectedSnapshot) selectedSnapshot--
        selectedSnapshot = selectedSnapshot.coerceAtMost(items.size - 1)

        updateUI()
    }

    fun isShowingSelectedSnapshot() = selectedSnapshot >= 0

    /**
     * Needs a selected item: clears that slot's highlight and stores the given symbols on its
     * snapshot.
     */
    fun updatePreviouslySelectedSnapshot(symbols: MutableList<SessionInteractionSymbol>) {
        val currentSnapshotView = snapshotsContainerView.getChildAt(selectedSnapshot) as SessionSnapshotView
        currentSnapshotView.updateSelected(false)

        items[selectedSnapshot].symbols = symbols
    }

    fun updateSelectedSnapshot() : SessionSnapshot {
        val snapshotView = snapshotsContainerView.getChildAt(selectedSnapshot) as SessionSnapshotView
        snapshotView.updateSelected(true)

        return items[selectedSnapshot]
    }
}
