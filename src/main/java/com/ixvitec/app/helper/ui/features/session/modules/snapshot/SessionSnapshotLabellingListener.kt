/*
 * Receives label edits on snapshots: adding a label to the snapshot at an index, and removing,
 * starting interaction with, moving or changing the text of the label at a given label index.
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

import android.graphics.PointF

interface SessionSnapshotLabellingListener {
    fun onSessionSnapshotLabelAdd(snapshotIndex: Int)
    fun onSessionSnapshotLabelRemove(snapshotIndex: Int, labelIndex: Int)
    fun onSessionSnapshotLabelInteractionStart(snapshotIndex: Int, labelIndex: Int)
    fun onSessionSnapshotLabelMove(snapshotIndex: Int, labelIndex: Int, newPosition: PointF)
    fun onSessionSnapshotLabelUpdate(snapshotIndex: Int, labelIndex: Int, newText: String)
}
