/*
 * Calls for applying snapshot label changes from outside the labelling module. Each call names the
 * snapshot and label by index, and the change is applied without being reported back.
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

import android.graphics.PointF

interface SessionSnapshotLabellingProcessor {
	fun onSessionSnapshotLabelAdded (snapshotIndex: Int)
	fun onSessionSnapshotLabelRemoved (snapshotIndex: Int, labelIndex: Int)
	fun onSessionSnapshotLabelUpdated (snapshotIndex: Int, labelIndex: Int, newText: String)
	fun onSessionSnapshotLabelMoved (snapshotIndex: Int, labelIndex: Int, newPosition: PointF)
	fun onSessionSnapshotLabelInteractionStarted (snapshotIndex: Int, labelIndex: Int)
}
