/*
 * Checks the snapshot strip and the open snapshot in both directions: taking, downloading,
 * opening, deleting and saving to the gallery, plus symbols and text labels on an open snapshot.
 * Most snapshots enter through SessionViews.seekerSnapshot, which uploads a picture to the backend
 * for the seeker and waits until the helper reports it downloaded. Thumbnails are then addressed
 * by their position in snapshotsContainerView. The helper's outgoing SNAPSHOT and INTERACTION
 * messages are awaited with small helpers built on run.waitForMessage, and label and symbol build
 * the seeker's messages. Gallery saves are captured by registering byte streams on the shadow
 * content resolver for the next MediaStore URIs before the save button is clicked.
 */
package com.ixvitec.app.helper.ui.features.session.modules.snapshot

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.ui.common.SessionImageLabel
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.features.session.SessionRun
import com.ixvitec.app.helper.ui.features.session.SessionViews
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionSymbolView
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.api.SessionApi
import org.openapitools.client.model.SessionInteractionData
import org.openapitools.client.model.SessionInteractionType
import org.openapitools.client.model.SessionMessage
import org.openapitools.client.model.SessionMessageType
import org.openapitools.client.model.SessionPosition
import org.openapitools.client.model.SessionScreenType
import org.openapitools.client.model.SessionSnapshotData
import org.openapitools.client.model.SessionSnapshotLabellingData
import org.openapitools.client.model.SessionSnapshotLabellingType
import org.openapitools.client.model.SessionSnapshotType
import org.openapitools.client.model.SessionSymbolAction
import org.openapitools.client.model.SessionSymbolData
import org.openapitools.client.model.SessionSymbolType
import org.openapitools.client.model.UserAccountType
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Snapshots, the symbols on an open snapshot and its labels. */
@RunWith(RobolectricTestRunner::class)
class SessionSnapshotTest {
    /**
     * A fresh run for each test method, as JUnit makes a new instance per test.
     */
    private val run = SessionRun()

    /**
     * Closes the session after every test, including failed ones.
     */
    @After fun close() = run.close()

    @Test fun snapshotsGoBothWays() {
        val activity = run.start()
        run.seeker.muteLocalVideoStream(false)
        // The take-snapshot button is used only once it is shown, after the seeker's video is on.
        run.waitFor { activity.takeSnapshotButton.isShown }

        // Without storage permission the first tap only asks for it.
        activity.takeSnapshotButton.performClick()
        // The first tap only requests write permission, as the shadow activity's last request
        // shows.
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // Both read and write are granted before the second tap, which then takes the snapshot.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.takeSnapshotButton.performClick()

        // The UPLOADED data's id is the name under which the picture was stored, used just below
        // to fetch it.
        val uploaded = sent(SessionSnapshotType.UPLOADED)
        // Exactly TAKE and then UPLOADED went out, both for index 0, the first snapshot in the
        // strip.
        assertEquals(listOf(SessionSnapshotType.TAKE to 0, SessionSnapshotType.UPLOADED to 0), run.received.mapNotNull { it.snapshotData }.map { it.type to it.index })
        // The stand-in keeps the video view's picture under the name the seeker was given.
        val stored = BitmapFactory.decodeFile(SessionApi(run.seekerClient).getImage(run.session.id, APIKeys.HTTP_API_VERSION, uploaded.id).path)
        // The stored picture has the recipient video view's pixel size.
        assertEquals(activity.recipientVideoView.width to activity.recipientVideoView.height, stored.width to stored.height)
        // The seeker confirms the download; only then does the thumbnail's spinner stop.
        run.seekerSend(SessionViews.snapshot(0, SessionSnapshotType.DOWNLOADED))
        run.waitFor { !thumb(activity, 0).spinner.isShown }

        // The seeker's snapshot is downloaded from the stand-in into the next thumbnail.
        SessionViews.seekerSnapshot(run, 1, 200)
        // The second thumbnail holds the seeker's 200 px wide picture.
        assertEquals(200, (thumb(activity, 1).imageHolder.drawable as BitmapDrawable).bitmap.width)
        assertFalse(thumb(activity, 1).spinner.isShown)
    }

    @Test fun snapshotsOpenSaveDeleteAndClose() {
        val activity = run.start()
        // Snapshots 200, 300 and 400 px wide at indices 0, 1 and 2; the widths tell them apart
        // later.
        listOf(200, 300, 400).forEachIndexed { i, width -> SessionViews.seekerSnapshot(run, i, width) }

        open(activity, 2, width = 400)
        // Opening a thumbnail sends SHOW with its index.
        assertEquals(2, sent(SessionSnapshotType.SHOW).index)
        // While a snapshot is open, labelling and closing are offered and taking a new snapshot is
        // not.
        assertTrue(activity.labellingButton.isShown && activity.closeSnapshotButton.isShown && !activity.takeSnapshotButton.isShown)

        // The seeker deletes a snapshot below the shown one: the same picture stays shown.
        run.seekerSend(SessionViews.snapshot(0, SessionSnapshotType.DELETE))
        // The wait ends once the third thumbnail is no longer shown.
        run.waitFor { !thumb(activity, 2).isShown }
        assertEquals(400, shownWidth(activity))
        // Indices close up after the delete: the 400 px snapshot still shown now sits at position
        // 1, and its thumbnail offers saving.
        assertTrue(thumb(activity, 1).saveButton.isShown)

        // Registered before the save, so the written bytes land in the stream.
        val gallery = gallery(activity, 1)
        thumb(activity, 1).saveButton.performClick()
        // single() also asserts that without markings only one image is inserted.
        val saved = shadowOf(activity.contentResolver).insertStatements.single().contentValues
        // The gallery gets the full 400 px picture, not the thumbnail.
        assertEquals(400, BitmapFactory.decodeByteArray(gallery[0].toByteArray(), 0, gallery[0].size()).width)
        assertEquals("Pictures/Ixvitec", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // The name is "Snapshot " plus a four-digit year, month, day, hours and minutes, ending in
        // .png.
        assertTrue(saved.getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME).matches(Regex("Snapshot \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\.png")))
        // The latest dialog must contain the saved-image text among the texts read from its
        // window.
        assertTrue(activity.getString(R.string.session_image_saved) in AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView))

        // Deleting the shown one shows the one left.
        thumb(activity, 1).deleteButton.performClick()
        // The delete goes out under the snapshot's current index, 1, not its original 2.
        assertEquals(1, sent(SessionSnapshotType.DELETE).index)
        // Only the 300 px snapshot is left, and it becomes the shown one.
        run.waitFor { !thumb(activity, 1).isShown && shownWidth(activity) == 300 }

        activity.closeSnapshotButton.performClick()
        // Closing sends EXIT with index -1 and hides the open-snapshot area.
        assertEquals(-1, sent(SessionSnapshotType.EXIT).index)
        assertFalse(activity.selectedSnapshotContainerView.isShown)
    }

    @Test fun aLoadingSnapshotDoesNotOpenAndAFailedDownloadIsDeletedOnBothSides() {
        val activity = run.start()
        SessionViews.seekerSnapshot(run, 0, 200)
        // The seeker announces snapshot 1 without uploading it yet, so its thumbnail keeps
        // spinning.
        run.seekerSend(SessionViews.snapshot(1, SessionSnapshotType.TAKE))
        run.waitFor { thumb(activity, 1).spinner.isShown }
        // A tap on the loading thumbnail; the list checked below holds no SHOW, so nothing was
        // opened.
        thumb(activity, 1).performClick()

        // With no snapshot open.
        run.seekerSend(SessionViews.snapshot(1, SessionSnapshotType.UPLOADED, "no-such-image.png"))
        // An UPLOADED name the backend has no image for makes the download fail, and the helper
        // sends DELETE for index 1.
        assertEquals(1, sent(SessionSnapshotType.DELETE).index)
        // All the snapshot messages the seeker got: DOWNLOADED for snapshot 0 from seekerSnapshot,
        // then the DELETE.
        assertEquals(listOf(SessionSnapshotType.DOWNLOADED, SessionSnapshotType.DELETE), run.received.mapNotNull { it.snapshotData?.type })
        run.waitFor { !thumb(activity, 1).isShown }
        // Snapshot 0 remains and the latest dialog is still showing.
        assertTrue(thumb(activity, 0).isShown && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test fun enumerationSymbolsOnAnOpenSnapshotGoBothWaysAndAreSavedOnTheImage() {
        val activity = run.start()
        SessionViews.seekerSnapshot(run, 0, 200)
        open(activity, 0, width = 200)
        val view = activity.selectedSnapshotInteractionView
        // Recorded before any symbol exists, so every symbol view on the open snapshot is caught.
        val added = SessionViews.recordAdded(view)

        // The enumeration tool is offered while a snapshot is open.
        val enumeration = activity.interactionsToolboxContainer.getChildAt(1)
        // Child 1 of the toolbox is the enumeration tool; it is VISIBLE while a snapshot is open.
        assertEquals(View.VISIBLE, enumeration.visibility)
        activity.interactionsToolboxButton.performClick()
        enumeration.performClick()
        // A tap at the overlay's centre adds the helper's marker.
        SessionViews.touch(view, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        val own = symbolSent(SessionSymbolAction.ADD)
        assertEquals(SessionScreenType.SNAPSHOT, own.screenType)
        // The helper's first marker on this snapshot goes out as ENUMERATION number 1 on the
        // SNAPSHOT screen.
        assertEquals(SessionSymbolType.ENUMERATION to 1, own.symbolData!!.type to own.symbolData!!.enumerationNumber)

        run.seekerSend(symbol("seeker-1", SessionSymbolAction.ADD))
        run.waitFor { symbolViews(added, "seeker-1").isNotEmpty() }
        // The seeker's marker shows its enumerationNumber, 1, as the label text.
        assertEquals("1", symbolViews(added, "seeker-1")[0].label.text.toString())

        // With markings, the marked image and the original are saved.
        val gallery = gallery(activity, 2)
        thumb(activity, 0).saveButton.performClick()
        val names = shadowOf(activity.contentResolver).insertStatements.map { it.contentValues.getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME) }
        // substringBefore("2") cuts each name at its first "2", which the date pattern puts at the
        // start of the year, leaving the fixed prefix: the marked image first, then the original.
        assertEquals(listOf("Snapshot ", "Snapshot-Original "), names.map { it.substringBefore("2") })
        // Both written images keep the snapshot's 200 px width.
        assertTrue(gallery.all { BitmapFactory.decodeByteArray(it.toByteArray(), 0, it.size()).width == 200 })

        // A tap on the helper's symbol removes it on both sides; the seeker's Remove removes the seeker's.
        symbolViews(added, own.symbolData!!.id)[0].performClick()
        // A tap on the helper's own marker sends REMOVE with that marker's id.
        assertEquals(own.symbolData!!.id, symbolSent(SessionSymbolAction.REMOVE).symbolData!!.id)
        run.seekerSend(symbol("seeker-1", SessionSymbolAction.REMOVE))
        // hasSymbols() false means neither marker is left on the overlay.
        run.waitFor { !view.hasSymbols() }
    }

    @Test fun helperLabelsAreAddedEditedMovedAndRemoved() {
        val activity = run.start()
        SessionViews.seekerSnapshot(run, 0, 200)
        open(activity, 0, width = 200)

        activity.labellingButton.performClick()
        // The helper's ADD carries index -1, the same value the seeker's ADD messages use in the
        // tests below.
        assertEquals(-1, labelling(SessionSnapshotLabellingType.ADD).index)
        val label = labels(activity).single()
        // Touches go to the focus overlay, which lies over the label's text field.
        val overlay = label.findViewById<View>(R.id.part_session_imagelabel_focusoverlay)

        // The new label has focus; a second tap edits its text, which goes out when it loses focus.
        SessionViews.touch(overlay, MotionEvent.ACTION_UP)
        // Only that INTERACTIONSTART arrives matters; its data is not needed.
        labelling(SessionSnapshotLabellingType.INTERACTIONSTART)
        val text = label.findViewById<EditText>(R.id.part_session_imagelabel_edittext)
        text.setText("Valve")
        text.clearFocus()
        // Clearing focus sends UPDATE with the new text.
        assertEquals("Valve", labelling(SessionSnapshotLabellingType.UPDATE).newText)

        // Tap, then drag the move handle 10 px right and down: the seeker gets the new centre as fractions.
        SessionViews.touch(overlay, MotionEvent.ACTION_UP)
        // Kept to measure how far the drag moves the label.
        val x = label.translationX
        // DOWN at (5, 5), MOVE at (15, 15), UP at (25, 25); the label ends 10 px right, the
        // DOWN-to-MOVE distance.
        SessionViews.touch(label.findViewById(R.id.part_session_imagelabel_button_move),
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, x = 5f, y = 5f)
        val move = labelling(SessionSnapshotLabellingType.MOVE)
        val holder = activity.selectedSnapshotInteractionView
        assertEquals(x + 10, label.translationX)
        // Centre fraction = (translation + half the measured size) / holder's measured size; e.g.
        // translation 90, width 20 and holder 200 give 0.5.
        assertEquals((label.translationX + label.measuredWidth / 2) / holder.measuredWidth, move.newPositionX!!.toFloat(), 0.001f)
        assertEquals((label.translationY + label.measuredHeight / 2) / holder.measuredHeight, move.newPositionY!!.toFloat(), 0.001f)

        label.findViewById<View>(R.id.part_session_imagelabel_button_delete).performClick()
        // The only label has index 0, and its REMOVE carries that.
        assertEquals(0, labelling(SessionSnapshotLabellingType.REMOVE).index)
        assertTrue(labels(activity).isEmpty())
    }

    @Test fun seekerLabelsReachTheShownSnapshotAndOnesNotShown() {
        val activity = run.start()
        SessionViews.seekerSnapshot(run, 0, 200)
        SessionViews.seekerSnapshot(run, 1, 300)
        open(activity, 0, width = 200)

        // The seeker adds a label to the shown snapshot 0, with index -1 as in the helper's ADD.
        run.seekerSend(label(0, SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.ADD).index(-1)))
        run.waitFor { labels(activity).size == 1 }
        val label = labels(activity).single()
        // MOVE to (0.25, 0.75), then UPDATE of the text, both for label 0.
        run.seekerSend(label(0, SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.MOVE).index(0).newPositionX(0.25).newPositionY(0.75)))
        run.seekerSend(label(0, SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.UPDATE).index(0).newText("Hot")))
        // Waiting on the text, the last change sent, means the move is in place too.
        run.waitFor { label.findViewById<EditText>(R.id.part_session_imagelabel_edittext).text.toString() == "Hot" }
        val holder = activity.selectedSnapshotInteractionView
        // The label's centre lands at the given fractions of the holder, within half a pixel.
        assertEquals(holder.measuredWidth * 0.25f, label.translationX + label.width / 2, 0.5f)
        assertEquals(holder.measuredHeight * 0.75f, label.translationY + label.height / 2, 0.5f)

        // A label for the snapshot that is not shown waits for it.
        run.seekerSend(label(1, SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.ADD).index(-1)))
        // A label for snapshot 1 goes out while 0 is shown; removing 0's label then empties the
        // overlay, so 1's label was not put on snapshot 0.
        run.seekerSend(label(0, SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.REMOVE).index(0)))
        run.waitFor { labels(activity).isEmpty() }
        open(activity, 1, width = 300)
        // Opening snapshot 1 shows its waiting label.
        assertEquals(1, labels(activity).size)
    }

    @Test fun aRestoredHelperMarkerKeepsItsNumber() {
        val activity = run.start()
        SessionViews.seekerSnapshot(run, 0, 200)
        SessionViews.seekerSnapshot(run, 1, 300)
        open(activity, 0, width = 200)
        activity.interactionsToolboxButton.performClick()
        // Child 1 is the enumeration tool.
        activity.interactionsToolboxContainer.getChildAt(1).performClick()
        val view = activity.selectedSnapshotInteractionView
        // The first marker at a quarter of the width, at the default mid height.
        SessionViews.touch(view, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, x = view.width * 0.25f)

        // Marker 1 is restored with its snapshot, so the next marker gets 2.
        open(activity, 1, width = 300)
        // Switching to snapshot 1 and back restores snapshot 0 with its marker.
        open(activity, 0, width = 200)
        // The second marker at three quarters of the width, apart from the first.
        SessionViews.touch(view, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, x = view.width * 0.75f)
        run.waitFor { run.received.count { it.interactionData?.symbolData?.action == SessionSymbolAction.ADD } == 2 }
        // A count restarted on reopening would give 1 twice.
        assertEquals(listOf(1, 2), run.received.mapNotNull { it.interactionData?.symbolData?.enumerationNumber })
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun theSavedImageHasTheMarkingsWhereTheyAreOnTheSnapshot() {
        val activity = run.start()
        // A 640 × 360 picture, so fractions convert to pixels exactly below.
        SessionViews.seekerSnapshot(run, 0, 640, 360)
        open(activity, 0, width = 640)
        // The seeker's marker at (0.2, 0.3) of the picture.
        run.seekerSend(symbol("seeker-1", SessionSymbolAction.ADD, 0.2, 0.3))
        run.seekerSend(label(0, SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.ADD).index(-1)))
        // Both the label and the marker must be present before saving.
        run.waitFor { labels(activity).size == 1 && activity.selectedSnapshotInteractionView.hasSymbols() }

        val gallery = gallery(activity, 2)
        thumb(activity, 0).saveButton.performClick()
        // The first stream is the marked image, as the name order in the test above shows.
        val saved = BitmapFactory.decodeByteArray(gallery[0].toByteArray(), 0, gallery[0].size())
        // (Pictures are drawn with native graphics only.) The seeker's marker, in its colour, is centred on (0.2, 0.3)
        // of the picture; the label is in its middle.
        val colour = activity.getColor(R.color.secondaryLight)
        // Scans every pixel index i, with x = i % 640 and y = i / 640, and keeps those whose red,
        // green and blue, picked by shifts 16, 8 and 0, each lie within 40 of the seeker's colour.
        val marker = (0 until 640 * 360).filter { i ->
            saved.getPixel(i % 640, i / 640).let { px -> listOf(16, 8, 0).all { Math.abs((px shr it and 255) - (colour shr it and 255)) < 40 } } }
        // 0.2 × 640 = 128 px across, within 4 px.
        assertEquals(128.0, marker.map { it % 640 }.average(), 4.0)
        // 0.3 × 360 = 108 px down, within 4 px.
        assertEquals(108.0, marker.map { it / 640 }.average(), 4.0)
        // The label drawn in the middle leaves a red channel above 200 at the centre pixel (320,
        // 180).
        assertTrue(Color.red(saved.getPixel(320, 180)) > 200)
    }

    @Test fun aTapOnTheSnapshotWhileALabelBlocksItDoesNotReachTheVideo() {
        val activity = run.start()
        run.seeker.muteLocalVideoStream(false)
        run.waitFor { activity.recipientVideoView.isShown }
        SessionViews.seekerSnapshot(run, 0, 200)
        open(activity, 0, width = 200)
        // The new label has focus, which blocks the snapshot's interactions.
        activity.labellingButton.performClick()

        // A tap beside the label, as the window delivers it: nothing goes to the seeker's video.
        val view = activity.selectedSnapshotInteractionView
        // The overlay's window position, for turning a point on it into window coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Sent to the decor view so the whole view tree routes the tap, landing 10% across and 20%
        // down the snapshot.
        SessionViews.touch(activity.window.decorView, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, x = at[0] + view.width * 0.1f, y = at[1] + view.height * 0.2f)
        activity.closeSnapshotButton.performClick()
        // Waiting for EXIT, which went out after the tap, gives the tap's messages time to reach
        // the seeker first.
        sent(SessionSnapshotType.EXIT)
        // No interaction message of any kind went out.
        assertTrue(run.received.none { it.interactionData != null })
    }

    @Test fun labelsLandOnASnapshotOfAnotherShape() {
        val activity = run.start()
        SessionViews.seekerSnapshot(run, 0, 640, 360)
        // A portrait picture next to the landscape one, so the label must be placed on another
        // shape.
        SessionViews.seekerSnapshot(run, 1, 360, 640)
        open(activity, 0, width = 640)
        // Snapshot 1 gets its label while the other shape is shown, then the seeker shows it.
        run.seekerSend(label(1, SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.ADD).index(-1)))
        // Label 0 of snapshot 1 moves to (0.5, 0.25) while snapshot 0 is still shown.
        run.seekerSend(label(1, SessionSnapshotLabellingData().type(SessionSnapshotLabellingType.MOVE).index(0).newPositionX(0.5).newPositionY(0.25)))
        run.seekerSend(SessionViews.snapshot(1, SessionSnapshotType.SHOW))
        // Also waits for layout to settle, because positions are read from laid-out views.
        run.waitFor { shownWidth(activity) == 360 && labels(activity).size == 1 && !activity.selectedSnapshotView.isLayoutRequested }

        val (label, image) = labels(activity).single() to activity.selectedSnapshotView
        // Window positions of the label and the picture, so both are measured in one frame.
        val (at, origin) = listOf(label, image).map { v -> IntArray(2).also { v.getLocationInWindow(it) } }
        // The label's centre relative to the picture's left edge, over the picture's width: 0.5
        // within 1%.
        assertEquals(0.5f, (at[0] + label.width / 2f - origin[0]) / image.width, 0.01f)
        // The same vertically: 0.25 of the picture's height.
        assertEquals(0.25f, (at[1] + label.height / 2f - origin[1]) / image.height, 0.01f)
    }

    /** Stands in for the gallery: takes the pictures the app writes for its next [count] MediaStore entries. */
    private fun gallery(activity: SessionActivity, count: Int) = List(count) { i ->
        ByteArrayOutputStream().also { shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${i + 1}"), it) }
    }

    /**
     * The thumbnail at strip position index; the cast fails if no snapshot view is there.
     */
    private fun thumb(activity: SessionActivity, index: Int) = activity.snapshotsContainerView.getChildAt(index) as SessionSnapshotView

    /**
     * Width of the open picture's bitmap, by which the tests tell snapshots apart.
     */
    private fun shownWidth(activity: SessionActivity) = (activity.selectedSnapshotView.drawable as BitmapDrawable).bitmap.width

    /** Taps thumbnail [index] and waits until its picture, [width] px wide, is shown. */
    private fun open(activity: SessionActivity, index: Int, width: Int) {
        thumb(activity, index).performClick()
        // Matching the width makes the wait end on the requested picture, not on one that was
        // shown before.
        run.waitFor { activity.selectedSnapshotView.isShown && shownWidth(activity) == width }
    }

    /**
     * Only label views among the overlay's children; symbol views are skipped.
     */
    private fun labels(activity: SessionActivity) = activity.selectedSnapshotInteractionView.let { holder ->
        (0 until holder.childCount).map { holder.getChildAt(it) }.filterIsInstance<SessionImageLabel>()
    }

    /**
     * Searches the recorded views, so symbols already removed still match.
     */
    private fun symbolViews(added: List<View>, id: String) = added.filterIsInstance<SessionInteractionSymbolView>().filter { it.symbol?.id == id }

    /**
     * Waits for the seeker to get a snapshot message of the given type and returns its data.
     */
    private fun sent(type: SessionSnapshotType): SessionSnapshotData = run.waitForMessage { it.snapshotData?.type == type }.snapshotData!!

    /**
     * Waits for a labelling message of the given type and returns its labelling part.
     */
    private fun labelling(type: SessionSnapshotLabellingType): SessionSnapshotLabellingData =
        run.waitForMessage { it.snapshotData?.labelling?.type == type }.snapshotData!!.labelling!!

    /**
     * Waits for a symbol message with the given action and returns its interaction data.
     */
    private fun symbolSent(action: SessionSymbolAction): SessionInteractionData =
        run.waitForMessage { it.interactionData?.symbolData?.action == action }.interactionData!!

    /**
     * A LABELLING message for the snapshot at index snapshot, carrying data as its labelling part.
     */
    private fun label(snapshot: Int, data: SessionSnapshotLabellingData) =
        SessionViews.snapshot(snapshot, SessionSnapshotType.LABELLING).apply { snapshotData!!.labelling(data) }

    /**
     * The seeker's ENUMERATION marker on the snapshot screen, always numbered 1, at (0.25, 0.25)
     * unless other fractions are given.
     */
    private fun symbol(id: String, action: SessionSymbolAction, x: Double = 0.25, y: Double = 0.25) = SessionMessage().type(SessionMessageType.INTERACTION)
        .interactionData(SessionInteractionData().type(SessionInteractionType.SYMBOL).screenType(SessionScreenType.SNAPSHOT)
            .symbolData(SessionSymbolData().id(id).type(SessionSymbolType.ENUMERATION).userType(UserAccountType.SEEKER)
                .action(action).position(SessionPosition().x(x).y(y)).enumerationNumber(1)))
}
