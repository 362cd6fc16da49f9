/*
 * Drives SessionActivity's mute, chat, emoji and magnifier controls under Robolectric and checks
 * both the helper's outgoing messages and what the seeker's messages do on screen. Each test gets
 * its own SessionRun and starts the activity through it. It clicks or touches the activity's
 * views, then polls with run.waitForMessage or run.waitFor until the seeker side has the expected
 * message or the view reaches the expected state. The seeker's messages are injected with
 * run.seekerSend. Short-lived views are recorded with SessionViews.recordAdded before the message
 * that creates them goes out. The magnifier helper reads the module's lazily built Magnifier by
 * reflection.
 */
package com.ixvitec.app.helper.ui.features.session

import android.os.Looper
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Magnifier
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.call.CallService
import com.ixvitec.app.helper.ui.features.session.modules.chat.SessionChatBubbleView
import com.ixvitec.app.helper.ui.features.session.modules.magnifier.SessionMagnifierModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.model.SessionChatData
import org.openapitools.client.model.SessionEmojiData
import org.openapitools.client.model.SessionEmojiType
import org.openapitools.client.model.SessionMessage
import org.openapitools.client.model.SessionMessageType
import org.openapitools.client.model.SessionMuteType
import org.openapitools.client.model.SessionSymbolAction
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The session's own tools from SessionActivity's buttons: mute, chat, emoji, magnifier. */
@RunWith(RobolectricTestRunner::class)
class SessionToolsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test has a run of its own and
     * no session state carries over.
     */
    private val run = SessionRun()

    /**
     * Runs after every test, failed ones included, so the session a test opened does not outlive
     * it.
     */
    @After fun close() = run.close()

    @Test fun micAndAudioTogglesMuteTheEngineAndTellTheSeeker() {
        val activity = run.start()
        // Read after start(); the !! fails the test at once if the call service has no connection
        // module by then.
        val engine = CallService.singleton.connectionModule!!.agoraKit

        // One click on each toggle; both start unmuted, as the true values asserted below show.
        activity.micToggleButton.performClick()
        activity.audioToggleButton.performClick()

        // Waits for each type in turn and keeps its muted flag, so the list is MIC first, then
        // AUDIO, whatever order the messages arrived in.
        val mutes = listOf(SessionMuteType.MIC, SessionMuteType.AUDIO).map { type ->
            run.waitForMessage { it.type == SessionMessageType.MUTE && it.muteData?.type == type }.muteData!!.muted
        }
        assertEquals(listOf(true, true), mutes)
        // isLocalAudioMuted follows the mic toggle and isRemoteAudioMuted the audio toggle.
        assertTrue(engine.isLocalAudioMuted && engine.isRemoteAudioMuted)
        // The muted-mic banner slides in.
        run.waitFor { activity.messageHolderView.alpha == 1f }

        // A second mic click unmutes it again.
        activity.micToggleButton.performClick()
        // Matching on muted == false skips the earlier MIC message, which had true.
        run.waitForMessage { it.muteData?.type == SessionMuteType.MIC && it.muteData?.muted == false }
        assertFalse(engine.isLocalAudioMuted)
    }

    @Test fun chatGoesBothWaysAndBlankTextIsNotSent() {
        val activity = run.start()

        // isShown is true only when the view and every ancestor are visible, so this proves the
        // whole input area opened.
        activity.chatButton.performClick()
        assertTrue(activity.chatInputBoxContainer.isShown)
        // The blank text goes first: had it been sent, it would be the first CHAT message and the
        // list comparison below would fail.
        for (text in listOf("   ", "Turn the knob to the left")) {
            activity.chatInputBox.text = text
            // Simulates the keyboard's Send action rather than a button click.
            activity.chatInputBox.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        run.waitForMessage { it.type == SessionMessageType.CHAT }
        // Filtering by type leaves out the other kinds of message the seeker gets; only the
        // non-blank text is there.
        assertEquals(listOf("Turn the knob to the left"),
            run.received.filter { it.type == SessionMessageType.CHAT }.map { it.chatData!!.message })
        // After a send the box is emptied and the input area is hidden.
        assertEquals("", activity.chatInputBox.text.toString())
        assertFalse(activity.chatInputBoxContainer.isShown)
        // Also kept at the backend.
        run.waitFor { run.backend.messages(run.session.id!!).any { it.chatData?.message == "Turn the knob to the left" } }

        // Recording must start before the seeker sends, because a bubble can be added and animated
        // away within one looper step.
        val added = SessionViews.recordAdded(activity.superview)
        run.seekerSend(SessionMessage().type(SessionMessageType.CHAT).chatData(SessionChatData().message("It is warm now")))
        // Polls the recorded views, not the live tree, for a bubble carrying the seeker's text.
        run.waitFor { added.any { it is SessionChatBubbleView && it.label.text == "It is warm now" } }
        // The bubble sits below the top bar, clear of the timer and the toggles.
        assertTrue(activity.topBar.bottom > 0 && added.single().translationY >= activity.topBar.bottom)
    }

    @Test fun emojiGoesBothWays() {
        val activity = run.start()

        activity.emotionsToolboxButton.performClick()
        // Child 3 of the emotions toolbox is the one that sends SAD, as the assertion shows; the
        // index follows the container's child order.
        activity.emotionsToolboxContainer.getChildAt(3).performClick()
        assertEquals(SessionEmojiType.SAD, run.waitForMessage { it.type == SessionMessageType.SHOWEMOJI }.emojiData!!.type)

        // Started before the seeker's emoji arrives, so the brief pulse views are caught.
        val added = SessionViews.recordAdded(activity.superview)
        run.seekerSend(SessionMessage().type(SessionMessageType.SHOWEMOJI).emojiData(SessionEmojiData().type(SessionEmojiType.WINK)))
        // The seeker's emoji pulses over the screen, then the button shows the helper's image again.
        run.waitFor { added.count { it is ImageView && shadowOf(it.drawable).createdFromResId == R.drawable.icon_emotion_wink_seeker } == 3 }
        // Child 1 is the wink button; its drawable is checked by the resource id Robolectric's
        // shadow recorded when the drawable was created.
        val wink = activity.emotionsToolboxContainer.getChildAt(1) as ImageView
        assertEquals(R.drawable.icon_emotion_wink_helper, shadowOf(wink.drawable).createdFromResId)
    }

    @Test fun longPressAndDragMagnifiesTheVideoWhileTouchesStillPlaceSymbols() {
        val activity = run.start()
        // The seeker turns its video on; the overlay is touched only once the recipient video view
        // is shown.
        run.seeker.muteLocalVideoStream(false)
        run.waitFor { activity.recipientVideoView.isShown }
        val view = activity.recipientVideoInteractionView

        // A drag without a long press: no magnifier, and the touch still places the arrow.
        SessionViews.touch(view, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
        // Magnifier.getPosition is null while the lens is not shown, so a plain drag left it
        // closed.
        assertNull(magnifier(activity).position)
        // The first interaction message carries SHOW: the same touch still placed a symbol.
        assertEquals(SessionSymbolAction.SHOW, run.waitForMessage { it.interactionData != null }.interactionData!!.symbolData!!.action)

        // Long press, then drag. (Robolectric's Magnifier cannot be dismissed, so the gesture stays open.)
        val down = SessionViews.touch(view, MotionEvent.ACTION_DOWN)
        // A second on the main looper's clock is well past Android's default long-press timeout
        // with the finger still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Reusing the down's time makes the move part of the same gesture.
        SessionViews.touch(view, MotionEvent.ACTION_MOVE, downTime = down)
        // A position now means the lens is shown during the drag.
        assertNotNull(magnifier(activity).position)
    }

    /** The module's lens; it is drawn in its own window, outside the view tree. */
    private fun magnifier(activity: SessionActivity): Magnifier {
        // Reads, through reflection, the field that holds the Lazy behind the activity's
        // magnifierModule; isAccessible lifts Java's access check on it.
        val module = SessionActivity::class.java.getDeclaredField("magnifierModule\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>
        // The same for the module's lens; reading value creates the Magnifier if nothing has yet,
        // so the first check above sees a lens that has never been shown.
        val lens = SessionMagnifierModule::class.java.getDeclaredField("magnifier\$delegate")
            .apply { isAccessible = true }.get(module.value) as Lazy<*>
        return lens.value as Magnifier
    }
}
