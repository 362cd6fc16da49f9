/*
 * Checks freehand lines and placed symbols on the seeker's live video in both directions. Each
 * test starts the activity, turns the seeker's video on and picks a tool from the interactions
 * toolbox by its enum ordinal. It then either touches the recipient video's interaction overlay
 * and inspects the INTERACTION messages the seeker received, or sends the seeker's own INTERACTION
 * messages and checks what the overlay draws or adds. Positions travel as fractions of the view's
 * size, so the assertions convert between pixels and fractions.
 */
package com.ixvitec.app.helper.ui.features.session.modules.interaction

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.features.session.SessionActivity
import com.ixvitec.app.helper.ui.features.session.SessionRun
import com.ixvitec.app.helper.ui.features.session.SessionViews
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.model.SessionDrawLineData
import org.openapitools.client.model.SessionDrawLineType
import org.openapitools.client.model.SessionInteractionData
import org.openapitools.client.model.SessionInteractionType
import org.openapitools.client.model.SessionMessage
import org.openapitools.client.model.SessionMessageType
import org.openapitools.client.model.SessionPosition
import org.openapitools.client.model.SessionScreenType
import org.openapitools.client.model.SessionSymbolAction
import org.openapitools.client.model.SessionSymbolData
import org.openapitools.client.model.SessionSymbolType
import org.openapitools.client.model.UserAccountType
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drawing on the seeker's video: a line and a symbol each way (symbols on a snapshot: SessionSnapshotTest). */
@RunWith(RobolectricTestRunner::class)
class SessionInteractionTest {
    /**
     * A fresh run for each test method, as JUnit makes a new instance per test.
     */
    private val run = SessionRun()

    /**
     * Closes the session after every test, including failed ones.
     */
    @After fun close() = run.close()

    @Test fun linesGoBothWays() {
        val activity = videoShown()
        // With the draw tool picked, the stroke below becomes DRAWLINE messages rather than a
        // symbol.
        pickTool(activity, SessionInteractionActionType.draw)
        val view = activity.recipientVideoInteractionView

        // A stroke of 14 touch events: the seeker gets START alone, the 12 moves in batches of 10, then END.
        val moves = IntArray(12) { MotionEvent.ACTION_MOVE }
        // The stroke starts at 10% of width and height, and each event moves 10 px further, so
        // only the first position has a known fraction.
        SessionViews.touch(view, MotionEvent.ACTION_DOWN, *moves, MotionEvent.ACTION_UP, x = view.width * 0.1f, y = view.height * 0.1f)
        // END is the last batch, so once it is seen, every batch is already in run.received.
        run.waitForMessage { it.interactionData?.drawLineData?.type == SessionDrawLineType.END }
        val batches = run.received.mapNotNull { it.interactionData }.filter { it.type == SessionInteractionType.DRAWLINE }
        // 1 + 10 + 2 + 1 = 14 positions, one per touch event: the 12 moves split into a full batch
        // of 10 and a remainder of 2.
        assertEquals(listOf(SessionDrawLineType.START to 1, SessionDrawLineType.ADVANCE to 10, SessionDrawLineType.ADVANCE to 2, SessionDrawLineType.END to 1),
            batches.map { it.drawLineData!!.type to it.drawLineData!!.positions.size })
        assertEquals(SessionScreenType.SEEKER, batches[0].screenType)
        // x = width × 0.1 px comes back as the fraction 0.1.
        assertEquals(0.1, batches[0].drawLineData!!.positions[0].x, 0.001)

        // The seeker's line, top to bottom in the middle, is drawn in the seeker's colour.
        for ((type, ys) in listOf(SessionDrawLineType.START to listOf(0.1), SessionDrawLineType.ADVANCE to listOf(0.5, 0.9), SessionDrawLineType.END to listOf(0.9))) {
            // START at y 0.1, one ADVANCE with 0.5 and 0.9, END at 0.9, all at x 0.5: three
            // distinct points, so two segments are expected.
            run.seekerSend(interaction(SessionInteractionData().type(SessionInteractionType.DRAWLINE).screenType(SessionScreenType.SEEKER)
                .drawLineData(SessionDrawLineData().type(type).positions(ys.map { SessionPosition().x(0.5).y(it) }))))
        }
        val seekerColour = activity.getColor(R.color.secondaryLight)
        val segments = mutableListOf<List<Int>>()
        val canvas = object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                // Records only lines painted in the seeker's colour, rounded to whole pixels, so
                // the helper's own stroke from above is left out.
                if (paint.color == seekerColour) segments += listOf(startX, startY, stopX, stopY).map { Math.round(it) }
            }
        }
        // The list is cleared before each draw because every poll redraws the whole view; the wait
        // ends when exactly two seeker segments are drawn.
        run.waitFor { segments.clear(); view.draw(canvas); segments.size == 2 }
        // For a view 400 px high, y would be [40, 200, 360], and x is the rounded horizontal
        // middle.
        val (x, y) = Math.round(view.width * 0.5f) to listOf(0.1f, 0.5f, 0.9f).map { Math.round(view.height * it) }
        // The segments join point to point, 0.1 to 0.5 and then 0.5 to 0.9, both on the vertical
        // middle line.
        assertEquals(listOf(listOf(x, y[0], x, y[1]), listOf(x, y[1], x, y[2])), segments)
    }

    @Test fun symbolsGoBothWaysAndOnlyShownOnesCountOnTheVideo() {
        val activity = videoShown()
        pickTool(activity, SessionInteractionActionType.warning)
        val view = activity.recipientVideoInteractionView

        // A tap at half the width and a quarter of the height.
        SessionViews.touch(view, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, x = view.width * 0.5f, y = view.height * 0.25f)
        val sent = run.waitForMessage { it.interactionData?.type == SessionInteractionType.SYMBOL }.interactionData!!
        assertEquals(SessionScreenType.SEEKER, sent.screenType)
        with(sent.symbolData!!) {
            // The helper's symbol carries the warning type, the helper as owner and SHOW, the
            // action for a symbol placed on the video.
            assertEquals(listOf(SessionSymbolType.WARNING, UserAccountType.HELPER, SessionSymbolAction.SHOW), listOf(type, userType, action))
            // 0.5 and 0.25 are the tap's coordinates as fractions.
            assertEquals(listOf(0.5, 0.25), listOf(position.x, position.y))
        }

        // The seeker's arrow is shown where the seeker put it; an Add on the video is not a thing the video shows.
        val added = SessionViews.recordAdded(view)
        // ADD is sent first, then SHOW, both for the seeker's arrow at (0.25, 0.5).
        for ((id, action) in listOf("seeker-add" to SessionSymbolAction.ADD, "seeker-show" to SessionSymbolAction.SHOW)) {
            run.seekerSend(interaction(SessionInteractionData().type(SessionInteractionType.SYMBOL).screenType(SessionScreenType.SEEKER)
                .symbolData(SessionSymbolData().id(id).type(SessionSymbolType.ARROW).userType(UserAccountType.SEEKER).action(action)
                    .position(SessionPosition().x(0.25).y(0.5)))))
        }
        run.waitFor { added.isNotEmpty() }
        val shown = added.filterIsInstance<SessionInteractionSymbolView>()
        // Only the SHOW message's id appears among the added symbol views.
        assertEquals(setOf("seeker-show"), shown.map { it.symbol!!.id }.toSet())
        assertEquals(R.drawable.icon_interaction_arrow_seeker, shadowOf(shown[0].image.drawable).createdFromResId)
        // x is the symbol view's left edge, so adding half its width gives its centre, which must
        // sit at 25% of the overlay's width within half a pixel.
        assertEquals(view.width * 0.25f, shown[0].x + shown[0].layoutParams.width / 2f, 0.5f)
    }

    /**
     * Starts the session and waits until the seeker's video is shown, since both tools act on the
     * recipient video's overlay.
     */
    private fun videoShown(): SessionActivity {
        val activity = run.start()
        run.seeker.muteLocalVideoStream(false)
        run.waitFor { activity.recipientVideoView.isShown }
        return activity
    }

    /**
     * Opens the toolbox, then clicks the child at the tool's ordinal; this relies on the children
     * being in SessionInteractionActionType's declaration order.
     */
    private fun pickTool(activity: SessionActivity, tool: SessionInteractionActionType) {
        activity.interactionsToolboxButton.performClick()
        activity.interactionsToolboxContainer.getChildAt(tool.ordinal).performClick()
    }

    /**
     * Wraps interaction data in an INTERACTION message, the form both directions use.
     */
    private fun interaction(data: SessionInteractionData) = SessionMessage().type(SessionMessageType.INTERACTION).interactionData(data)
}
