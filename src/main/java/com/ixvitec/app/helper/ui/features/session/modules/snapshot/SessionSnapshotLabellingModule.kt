/*
 * Keeps the text labels of each session snapshot and the views that show them for the snapshot on
 * screen. items holds one Textblock list per snapshot, and currentLabels holds SessionImageLabel
 * views for the snapshot at currentIndex only, in the same order, so one label index selects both.
 * Edits made in a label view update items and are reported to the listener by snapshot and label
 * index. The SessionSnapshotLabellingProcessor methods apply changes to items and, for the shown
 * snapshot, to the views, without reporting back. onSnapshotShow must run before any label view
 * callback, because those callbacks read items[currentIndex].
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.model.extensions.storePosition
import com.ixvitec.app.helper.model.extensions.storeText
import com.ixvitec.app.helper.ui.common.SessionImageLabel
import com.ixvitec.app.helper.ui.common.XOOImageView
import com.ixvitec.app.helper.ui.extensions.clearFocus
import com.ixvitec.app.helper.ui.extensions.getImageFittedSize
import com.ixvitec.app.helper.ui.extensions.setLayoutHeight
import com.ixvitec.app.helper.ui.extensions.setLayoutWidth

import org.openapitools.client.model.TBAttachtedType
import org.openapitools.client.model.Textblock
import org.threeten.bp.OffsetDateTime

class SessionSnapshotLabellingModule (
	val labelsHolder: ViewGroup,
	val listener: SessionSnapshotLabellingListener,
	val blockInteractionsCallback: (Boolean) -> Unit,
	val focusInteractionCallback: (Boolean) -> Unit
) : SessionSnapshotLabellingProcessor {
	/**
	 * One inner list per snapshot, kept at the same index as the snapshot: onSnapshotAdd appends
	 * an empty list and onSnapshotDelete removes one, shifting later snapshots down by one.
	 */
	var items = mutableListOf<MutableList<Textblock>>()
	
	/**
	 * -1 means no snapshot is shown.
	 */
	var currentIndex = -1
	var currentLabels = mutableListOf<SessionImageLabel>()
	
	fun hasCurrentLabels() = (currentLabels.size > 0)
	
	/**
	 * Clears the label views and marks no snapshot as shown, whichever index was deleted.
	 */
	fun onSnapshotDelete (index: Int) {
		items.removeAt(index)
		
		cleanupLabels()
		currentIndex = -1
	}
	
	fun onSnapshotAdd () {
		items.add(mutableListOf())
	}
	
	fun onSnapshotShow (index: Int, imageHolder: XOOImageView) {
		// Old views go first so labels of the previous snapshot do not stay in the holder.
		cleanupLabels()
		currentIndex = index
		
		updateSize(imageHolder)
		
		items[currentIndex].forEach { createLabel(it) }
	}
	
	fun onSnapshotHide () {
		cleanupLabels()
		currentIndex = -1
	}
	
	/**
	 * snapshotIndex must name an existing snapshot. With the default and no snapshot shown it is
	 * -1, and items[-1] throws.
	 */
	fun addLabel (ownAction: Boolean = true, snapshotIndex: Int = currentIndex) {
		// Only the user's own adds are reported. onSessionSnapshotLabelAdded passes false, so an
		// incoming add is not sent back to the listener.
		if (ownAction) listener.onSessionSnapshotLabelAdd(snapshotIndex)
		
		// create label
		val textblock = Textblock()
			.userID(-1)
			.attachedType(TBAttachtedType.SNAPSHOT)
			.attachedTime(OffsetDateTime.now())
			.text("")
			.attributes("0.5;0.5")
		
		// add to list
		items[snapshotIndex].add(textblock)
		
		// create view for label; a snapshot that is not shown gets its views in onSnapshotShow
		if (snapshotIndex == currentIndex) createLabel(textblock, ownAction)
	}
	
	//region ======================================= SessionSnapshotLabellingProcessor =======================================
	override fun onSessionSnapshotLabelAdded(snapshotIndex: Int) {
		addLabel(false, snapshotIndex)
	}
	
	override fun onSessionSnapshotLabelRemoved(snapshotIndex: Int, labelIndex: Int) {
		// The label views exist only for the shown snapshot.
		if (snapshotIndex == currentIndex) {
			// The view is removed from the holder and from currentLabels at the same index,
			// keeping both aligned with items.
			labelsHolder.removeView(currentLabels[labelIndex])
			currentLabels.removeAt(labelIndex)
		}
		
		// remove from list
		items[snapshotIndex].removeAt(labelIndex)
		
		// Ends the blocking that onSessionSnapshotLabelInteractionStarted turned on. Update and
		// move do the same.
		blockInteractionsCallback(false)
	}
	
	override fun onSessionSnapshotLabelUpdated(snapshotIndex: Int, labelIndex: Int, newText: String) {
		// The model changes even when that snapshot is not shown. Its views are rebuilt from items
		// on the next onSnapshotShow.
		items[snapshotIndex][labelIndex].storeText(newText)
		if (snapshotIndex == currentIndex) currentLabels[labelIndex].updateText(newText)
		
		blockInteractionsCallback(false)
	}
	
	override fun onSessionSnapshotLabelMoved(snapshotIndex: Int, labelIndex: Int, newPosition: PointF) {
		items[snapshotIndex][labelIndex].storePosition(newPosition.x, newPosition.y)
		if (snapshotIndex == currentIndex) currentLabels[labelIndex].updatePosition(newPosition)
		
		blockInteractionsCallback(false)
	}
	
	override fun onSessionSnapshotLabelInteractionStarted(snapshotIndex: Int, labelIndex: Int) {
		blockInteractionsCallback(true)
	}
	//endregion 
	
	//region ======================================= Callbacks =======================================
	private fun backgroundTapped (view: View?, event: MotionEvent?): Boolean {
		// Returning true marks the touch event as consumed.
		App.currentActivity?.clearFocus()
		return true
	}
	//endregion 
	
	//region ======================================= Label Management =======================================
	private fun createLabel (textblock: Textblock, withFocus: Boolean = false) {
		// create view for label
		val view = SessionImageLabel(labelsHolder.context)
		// Each callback passes the label view back, and the module finds its index through
		// getLabelIndex.
		view.setup(
			superview = labelsHolder,
			textblock = textblock,
			deleteButtonCallback = this::onLabelRemove,
			focusCallback = this::onLabelFocus,
			moveCallback = this::onLabelMove,
			updateCallback = this::onLabelUpdate,
			interactionStartedCallback = this::onLabelInteractionStarted
		)
		// Appended after its Textblock was added to items, or while walking items in order, so
		// positions in both lists match.
		currentLabels.add(view)
		
		// Only labels added by the user here get focus. Labels from processor calls or from
		// onSnapshotShow do not.
		if (withFocus) view.clickFocus()
	}
	
	private fun onLabelRemove (labelView: SessionImageLabel) {
		// The index is taken before removal, and the listener gets that same index.
		val labelIndex = getLabelIndex(labelView)
		if (labelIndex >= 0) {
			items[currentIndex].removeAt(labelIndex)
			currentLabels.removeAt(labelIndex)
			
			listener.onSessionSnapshotLabelRemove(currentIndex, labelIndex)
		}
	}
	
	private fun onLabelFocus (labelView: SessionImageLabel, hasFocus: Boolean) {
		focusInteractionCallback(hasFocus)
	}
	
	private fun onLabelMove (labelView: SessionImageLabel, position: PointF) {
		val labelIndex = getLabelIndex(labelView)
		if (labelIndex >= 0) {
			// Writes the view's textblock back into the model at the matching position.
			items[currentIndex][labelIndex] = labelView.textblock!!
			listener.onSessionSnapshotLabelMove(currentIndex, labelIndex, position)
		}
	}
	
	private fun onLabelUpdate (labelView: SessionImageLabel, text: String) {
		val labelIndex = getLabelIndex(labelView)
		if (labelIndex >= 0) {
			items[currentIndex][labelIndex] = labelView.textblock!!
			listener.onSessionSnapshotLabelUpdate(currentIndex, labelIndex, text)
		}
	}
	
	private fun onLabelInteractionStarted (labelView: SessionImageLabel) {
		val labelIndex = getLabelIndex(labelView)
		if (labelIndex >= 0)
			listener.onSessionSnapshotLabelInteractionStart(currentIndex, labelIndex)
	}
	//endregion 
	
	//region ======================================= Backend =======================================
	private fun updateSize (imageHolder: XOOImageView) {
		// Sized to the image fitted into its container, not the whole holder, so label positions
		// relate to the image itself. The image holder may still have the previous snapshot's size
		// (SessionScreenSetupModule resizes it later), so the container is used.
		val size = imageHolder.getImageFittedSize(imageHolder.parent as View)
		// toInt() drops any fraction, so a fitted width of 320.7 becomes 320.
		labelsHolder.setLayoutWidth(size.x.toInt())
		labelsHolder.setLayoutHeight(size.y.toInt())
	}
	
	private fun cleanupLabels () {
		// Only the views are removed. items keeps every snapshot's labels.
		currentLabels.forEach { labelsHolder.removeView(it) }
		
		currentLabels.clear()
	}
	
	/**
	 * Labels are matched by attachedTime, so it serves as their identity. If two labels share a
	 * time, the first match wins. No match gives -1, which every caller skips.
	 */
	private fun getLabelIndex (labelView: SessionImageLabel) : Int {
		for (i in 0 until items[currentIndex].size) {
			if (items[currentIndex][i].attachedTime == labelView.textblock!!.attachedTime) {
				return i
			}
		}
		
		return -1
	}
	//endregion 
}
