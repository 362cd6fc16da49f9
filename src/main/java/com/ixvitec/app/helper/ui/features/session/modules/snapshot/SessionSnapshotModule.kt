/*
 * Manages snapshots taken during a session. A local capture grabs a frame from the SurfaceView in
 * snapshotViewHolder, adds it to the adapter's strip, uploads it, and tells the peer through the
 * messaging module. Peer events arrive through the SessionSnapshotProcessor overrides and repeat
 * the same steps with ownAction false, so they are not sent back. The open snapshot is tracked by
 * the adapter's selectedSnapshot, with -1 meaning none. The interaction module supplies its drawn
 * symbols and the labelling module its labels, and symbols must be stored back into the adapter
 * before the selection or the indices change.
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.DevicePermissionService
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.error.createXOOError
import com.ixvitec.app.helper.model.extensions.isScreenShare
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.common.XOOImageView
import com.ixvitec.app.helper.ui.common.animations.AnimationBlowDown
import com.ixvitec.app.helper.ui.common.animations.AnimationBlowUp
import com.ixvitec.app.helper.ui.extensions.saveBitmapToGallery
import com.ixvitec.app.helper.ui.extensions.writeResizedImageToFile
import com.ixvitec.app.helper.ui.extensions.getSize
import com.ixvitec.app.helper.ui.extensions.takeSnapshot
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.isVisible
import com.ixvitec.app.helper.ui.extensions.rect
import com.ixvitec.app.helper.ui.extensions.drawToBitmap
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionModule
import com.ixvitec.app.helper.ui.features.session.modules.messaging.SessionMessagingModule
import com.ixvitec.app.helper.ui.features.session.modules.screensetup.SessionScreenSetupModule
import com.ixvitec.app.helper.utility.catchUI
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.thenUI

import org.openapitools.client.api.SessionApi
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The views are supplied by the owner. snapshotSizeListener receives the pixel size of each
 * snapshot that is shown.
 */
class SessionSnapshotModule(
    val activity: SessionActivity,
    val superview: ViewGroup,
    val snapshotViewHolder: ViewGroup,
    val interactionModule: SessionInteractionModule,
    val selectedSnapshotContainerView: View,
    val selectedSnapshotView: XOOImageView,
    val snapshotButtonSeparator: View,
    val snapshotButton: XOOImageView,
    val closeButton: XOOImageView,
    val labellingButton: XOOImageView,
    val labelsContainerView: ViewGroup,
    val snapshotsContainerView: LinearLayout,
    val messaging: SessionMessagingModule,
    val openCallback: (isOpen: Boolean) -> Unit,
    val snapshotSizeListener: SessionScreenSetupModule
) : SessionSnapshotProcessor {

    val devicePermissionService: DevicePermissionService by lazy { DevicePermissionService.singleton }
    /**
     * Created on first use. Its block and focus callbacks both toggle interactionsBlocked on the
     * snapshot interactions view.
     */
    val labellingModule: SessionSnapshotLabellingModule by lazy {
        SessionSnapshotLabellingModule(
            labelsContainerView,
            messaging,
            this::onLabelsBlockInteraction,
            this::onLabelsFocusInteraction
        )
    }

    /**
     * Taps in the strip count as local actions, so select and delete pass ownAction true and are
     * broadcast to the peer.
     */
    private val itemAdapter by lazy {
        SessionSnapshotsAdapter(
            activity,
            snapshotsContainerView,
            selectCallback = { showSelectedSnapshot(it, true) },
            saveCallback = { saveSnapshot(it) },
            deleteCallback = { deleteSnapshot(it, true) }
        )
    }

    fun setup() {
        // For screen-share sessions the module stays inert: no listeners are wired and the adapter
        // is never set up. sessionInfo must be non-null here, or the !! throws.
        if (SessionActivity.sessionInfo!!.isScreenShare()) {
            return
        }

        labellingButton.setOnClickListener(this::clickAddLabel)
        snapshotButton.setOnClickListener(this::clickTakeSnapshot)
        closeButton.setOnClickListener(this::clickCloseSnapshot)
        closeButton.changeVisibility(false)
        itemAdapter.setup()
        // Restore the session's existing snapshots, loading them one after another
        SessionActivity.sessionInfo!!.imageFilenames?.forEachIndexed { index, filename ->
            onSnapshotTake(index)
            // Each restored file first gets an empty placeholder, so the indices match the
            // filenames. Loads are then staggered, with index 0 at 1000 ms and index 2 at 3000 ms,
            // and each runs on the UI thread.
            Handler().postDelayed(
                { activity.runOnUiThread { onSnapshotUploaded(index, filename) } },
                (index + 1) * 1000L
            )
        }
    }

    // region Session Messaging

    override fun onSnapshotShow(index: Int) {
        // Triggered by the peer, so ownAction is false and nothing is rebroadcast.
        showSelectedSnapshot(index, false)
    }

    override fun onSnapshotTake(index: Int) {
        // The placeholder has no image yet and is appended at the end of the list. It lands at
        // index only when both sides hold the same list.
        itemAdapter.addSnapshot(SessionSnapshot())
        labellingModule.onSnapshotAdd()

        updateUI()
    }

    override fun onSnapshotUploaded(index: Int, filename: String) {
        itemAdapter.updateSnapshotFilename(index, filename)

        // Fetches the peer's uploaded file and decodes the returned file's path into a bitmap,
        // then reports the download back. On failure the snapshot is deleted with ownAction true,
        // which also tells the peer to delete it.
        promise { SessionApi().getImage(SessionActivity.sessionInfo!!.id!!, APIKeys.HTTP_API_VERSION, filename) }
            .thenUI {
                itemAdapter.updateSnapshotImage(index, BitmapDrawable(activity.resources, it.path).bitmap)
                messaging.onSnapshotDownloaded(index)
            }
            .catchUI {
                it.createXOOError().logAndPresent()
                deleteSnapshot(index, true)
            }
    }

    override fun onSnapshotDownloaded(index: Int) {
        // The peer confirms that it has downloaded the image.
        itemAdapter.markSnapshotLoaded(index)
    }

    override fun onSnapshotExit() {
        // The peer closed the viewer. ownAction false keeps the exit from being echoed.
        hideSelectedSnapshot(false)
    }

    override fun onSnapshotDelete(index: Int) {
        // The peer deleted this index. It is removed locally without rebroadcasting.
        deleteSnapshot(index, false)
    }

    // endregion

    // region Labels Module

    fun onLabelsFocusInteraction(inFocus: Boolean) {
        // Focus only blocks drawing on the snapshot. The block variant below also disables the
        // strip and the buttons.
        interactionModule.snapshotInteractionsView.interactionsBlocked = inFocus
    }

    fun onLabelsBlockInteraction(shouldBlock: Boolean) {
        interactionModule.snapshotInteractionsView.interactionsBlocked = shouldBlock

        snapshotButton.isEnabled = !shouldBlock
        closeButton.isEnabled = !shouldBlock
        snapshotsContainerView.isEnabled = !shouldBlock
    }

    // endregion

    // region UI

    fun clickAddLabel(view: View? = null) {
        labellingModule.addLabel()
    }

    fun clickTakeSnapshot(view: View? = null) {
        // The permission callback is empty, so after the user grants access they must tap again.
        if (!devicePermissionService.checkPermissionStorage(activity)) {
            devicePermissionService.requestStoragePermission(activity) { }
            return
        }

        // At the adapter's limit a tap does nothing. updateUI hides the button in that state as
        // well.
        if (itemAdapter.isMaxCount()) {
            return
        }

        (snapshotViewHolder.getChildAt(0) as? SurfaceView)?.also {
            it.takeSnapshot { snapshot ->
                val snapshotIndex = itemAdapter.addSnapshot(SessionSnapshot(snapshot))
                labellingModule.onSnapshotAdd()
                messaging.onSnapshotTake(snapshotIndex)

                // The file name ends in the index, for example snapshot3 for index 3.
                val imageFile =
                    snapshot.writeResizedImageToFile(activity, "snapshot" + snapshotIndex)

                // Once the upload succeeds, the server's filename is stored and sent so the peer
                // can download it. On failure the snapshot is removed on both sides.
                promise { SessionApi().sessionImageUpload(SessionActivity.sessionInfo!!.id!!, APIKeys.HTTP_API_VERSION, imageFile) }
                    .thenUI { filename ->
                        itemAdapter.updateSnapshotFilename(snapshotIndex, filename)
                        messaging.onSnapshotUploaded(snapshotIndex, filename)
                    }
                    .catchUI {
                        it.createXOOError().logAndPresent()
                        deleteSnapshot(snapshotIndex, true)
                    }

                // The animation starts while the upload is still running. It flies the bitmap into
                // the strip's pending cell.
                animateSnapshotTake(snapshot, itemAdapter.getPendingSnapshotView())
                updateUI()
            }
        }
    }

    fun clickCloseSnapshot(view: View? = null) {
        hideSelectedSnapshot(true)
    }

    /**
     * When a snapshot is open, the label and close buttons show and the capture button hides. The
     * separator always follows the capture button's visibility.
     */
    private fun updateUI() {
        val showingSnapshot = itemAdapter.isShowingSelectedSnapshot()

        labellingButton.changeVisibility(showingSnapshot)
        snapshotButton.changeVisibility(!itemAdapter.isMaxCount() && !showingSnapshot)
        snapshotButtonSeparator.changeVisibility(snapshotButton.isVisible())
        closeButton.changeVisibility(showingSnapshot)
        selectedSnapshotContainerView.changeVisibility(showingSnapshot)
    }

    // endregion

    // region Actions

    private fun saveSnapshot(index: Int) {
        // The timestamp has minute precision, so two saves within the same minute get the same
        // display name.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val dateTime = OffsetDateTime.now().format(formatter)
        // The !! throws if the item's image has not been loaded yet.
        val originalSnapshot = itemAdapter.items[index].image!!
        // Markings are read from the interaction view as it stands now, and labels from the
        // labelling module's current set.
        if (!interactionModule.snapshotInteractionsView.hasSymbols() && !labellingModule.hasCurrentLabels()) {
            // No markings or labels, so save the original snapshot only
            try {
                originalSnapshot.saveBitmapToGallery(
                    activity,
                    "Ixvitec",
                    "Snapshot $dateTime.png"
                )

                // Inform user of success
                Alert.Basic(
                    message = activity.resources.getString(R.string.session_image_saved),
                )
            } catch (t: Throwable) {
                t.createXOOError().log()

                // Inform user of error
                Alert.Basic(
                    message = activity.resources.getString(R.string.session_image_saveerror),
                )
            }
        } else {
            // Save composite snapshot
            val composite = originalSnapshot.copy(Bitmap.Config.RGB_565, true)
            // The overlay is drawn scaled onto the whole snapshot, e.g. from a 720x405 view onto a
            // 640x360 image.
            Canvas(composite).drawBitmap(
                interactionModule.snapshotInteractionsView.drawToBitmap(), null,
                Rect(0, 0, originalSnapshot.width, originalSnapshot.height), null
            )

            // Both saves share one try. If the composite save succeeds and the original's save
            // then fails, the error alert is still shown.
            try {
                composite.saveBitmapToGallery(
                    activity,
                    "Ixvitec",
                    "Snapshot $dateTime.png"
                )

                originalSnapshot.saveBitmapToGallery(
                    activity,
                    "Ixvitec",
                    "Snapshot-Original $dateTime.png"
                )

                // Inform user of success
                Alert.Basic(
                    message = activity.resources.getString(R.string.session_image_saved),
                )
            } catch (t: Throwable) {
                t.createXOOError().log()

                // Inform user of error
                Alert.Basic(
                    message = activity.resources.getString(R.string.session_image_saveerror),
                )
            }
        }
    }

    private fun deleteSnapshot(index: Int, ownAction: Boolean) {
        if (ownAction) {
            // Only local deletions notify the peer, and this happens before the local removal.
            messaging.onSnapshotDelete(index)
        }

        // Stores the shown snapshot's drawings before the indices shift.
        updatePreviouslySelectedSnapshot()
        itemAdapter.removeSnapshot(index)
        labellingModule.onSnapshotDelete(index)
        // Removing the last snapshot closes the viewer and broadcasts the exit; otherwise a shown
        // selection is redrawn.
        updateSnapshotRemoved()
    }

    // endregion

    // region Show / Hide

    private fun showSelectedSnapshot(index: Int, ownAction: Boolean) {
        // A tap on a snapshot whose image is still loading is ignored.
        if (itemAdapter.isSnapshotLoading(index)) {
            return
        }

        if (ownAction) {
            messaging.onSnapshotShow(index)
        }

        openCallback(true)

        // Read before selectedSnapshot changes. The blow-up animation plays only when opening from
        // the closed state, and switching between snapshots redraws at once.
        val alreadySelected = itemAdapter.isShowingSelectedSnapshot()

        // Saves the symbols of the snapshot being left while selectedSnapshot still points to it.
        updatePreviouslySelectedSnapshot()

        itemAdapter.selectedSnapshot = index
        if (!alreadySelected) {
            val originalSnapshot = itemAdapter.items[index].image!!
            // The !! on the current snapshot view assumes the adapter has a view for the new
            // selection.
            animateSnapshotShow(originalSnapshot, itemAdapter.getCurrentSnapshotView()!!) {
                updateSelectedSnapshot()
                updateUI()
            }
        } else {
            updateSelectedSnapshot()
            updateUI()
        }
    }

    private fun hideSelectedSnapshot(ownAction: Boolean) {
        // Symbols are stored first, then the selection is cleared to -1, and the interaction layer
        // is wiped after that.
        updatePreviouslySelectedSnapshot()

        itemAdapter.selectedSnapshot = -1
        labellingModule.onSnapshotHide()

        interactionModule.clearSymbols()
        updateUI()
        openCallback(false)

        if (ownAction) {
            messaging.onSnapshotExit()
        }
    }

    private fun updatePreviouslySelectedSnapshot() {
        if (itemAdapter.isShowingSelectedSnapshot()) {
            // toMutableList gives the adapter its own list, separate from the interaction
            // module's.
            itemAdapter.updatePreviouslySelectedSnapshot(interactionModule.getCurrentSnapshotSymbols().toMutableList())
        }
    }

    private fun updateSelectedSnapshot() {
        // The adapter returns the newly selected item, with its image and its saved symbols.
        val snapshotItem = itemAdapter.updateSelectedSnapshot()

        selectedSnapshotView.setImageBitmap(snapshotItem.image)
        // The drawable's width and height are passed to the screen setup module.
        selectedSnapshotView.drawable.getSize().apply { snapshotSizeListener.updateSize(first, second) }

        // The new snapshot's stored symbols and labels replace whatever was displayed before.
        interactionModule.setupSnapshotSymbols(snapshotItem.symbols)
        labellingModule.onSnapshotShow(itemAdapter.selectedSnapshot, selectedSnapshotView)
    }

    private fun updateSnapshotRemoved() {
        if (itemAdapter.hasNoItems()) {
            // With the last snapshot gone, the viewer closes and the exit is broadcast even when
            // the peer started the deletion.
            hideSelectedSnapshot(true)
        } else if (itemAdapter.isShowingSelectedSnapshot()) {
            updateSelectedSnapshot()
        }
    }

    // endregion

    // region Animations

    private fun animateSnapshotTake(snapshot: Bitmap, pendingView: View) {
        // The target spans the pending cell horizontally and the full strip height. For example, a
        // strip left of 40 with a cell at left 200 and width 120 gives x from 240 to 360.
        val target = Rect(
            snapshotsContainerView.left + pendingView.left,
            snapshotsContainerView.top,
            snapshotsContainerView.left + pendingView.left + pendingView.width,
            snapshotsContainerView.bottom
        )
        // The bitmap shrinks from the full superview down into the cell, with 800 as the duration
        // argument and no completion callback.
        snapshot.AnimationBlowDown(
            superview,
            800,
            from = superview.rect,
            to = target,
            completionCallback = null
        )
    }

    private fun animateSnapshotShow(snapshot: Bitmap, cell: View, completionCallback: () -> Unit) {
        // The start rect is the cell's rect shifted right by the strip's left and down by the
        // strip's top plus one cell height.
        val start = cell.rect.apply {
            offset(snapshotsContainerView.left, snapshotsContainerView.top + cell.height)
        }
        // The bitmap grows to fill the superview. Its completion callback fills in the selected
        // view and refreshes the buttons.
        snapshot.AnimationBlowUp(
            superview,
            800,
            from = start,
            to = superview.rect,
            completionCallback = completionCallback
        )
    }

    // endregion
}
