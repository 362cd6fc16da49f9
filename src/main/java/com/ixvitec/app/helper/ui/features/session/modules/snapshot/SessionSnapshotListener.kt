/*
 * Callbacks for snapshot events: taking, deleting, showing, leaving snapshots, and finished
 * downloads or uploads.
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

interface SessionSnapshotListener {
	fun onSnapshotTake (index: Int)
	fun onSnapshotDelete (index: Int)
	fun onSnapshotShow (index: Int)
	fun onSnapshotExit ()
	fun onSnapshotDownloaded (index: Int)
	fun onSnapshotUploaded (index: Int, filename: String)
}
