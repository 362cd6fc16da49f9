/*
 * Snapshot events handled by an implementer. They are the same as SessionSnapshotListener, in a
 * different order.
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

interface SessionSnapshotProcessor {
	fun onSnapshotTake (index: Int)
	fun onSnapshotShow (index: Int)
	fun onSnapshotDelete (index: Int)
	fun onSnapshotExit ()
	fun onSnapshotDownloaded (index: Int)
	fun onSnapshotUploaded (index: Int, filename: String)
}
