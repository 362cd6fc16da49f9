/*
 * Runs the call screen: it lazily builds one module per feature around views found by id, wires
 * them to the shared connection held by CallService, and routes incoming messages to those modules
 * through one messaging module. onCreate must call setContentView before any view getter or module
 * is used, because every view getter runs findViewById and every module is created on first use.
 * The connection calls back into this listener to show or hide the start-video prompt and the
 * snapshot button. The companion's sessionInfo chooses between the screen-share layout and the
 * camera layout. Closing goes through a confirmation alert that asks CallService to end the call,
 * and endCall with its default false argument returns to NavActivity.
 */
package com.ixvitec.app.helper.ui.features.session

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.call.CallService
import com.ixvitec.app.helper.model.extensions.isScreenShare
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.common.XOOImageView
import com.ixvitec.app.helper.ui.common.XOOToggleButton
import com.ixvitec.app.helper.ui.common.keyboard.CreateOffsetKeyboardVisibilityListener
import com.ixvitec.app.helper.ui.common.keyboard.RemoveKeyboardVisibilityListener
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.changeVisibilityGone
import com.ixvitec.app.helper.ui.extensions.getNavigationBarHeight
import com.ixvitec.app.helper.ui.extensions.getStatusBarHeight
import com.ixvitec.app.helper.ui.extensions.isVisible
import com.ixvitec.app.helper.ui.extensions.setBottomMargin
import com.ixvitec.app.helper.ui.extensions.setTopMargin
import com.ixvitec.app.helper.ui.features.session.modules.chat.SessionChatModule
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionListener
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionModule
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionModule
import com.ixvitec.app.helper.ui.features.session.modules.interaction.SessionInteractionView
import com.ixvitec.app.helper.ui.features.session.modules.magnifier.SessionMagnifierModule
import com.ixvitec.app.helper.ui.features.session.modules.message.SessionMessageModule
import com.ixvitec.app.helper.ui.features.session.modules.messaging.SessionMessagingModule
import com.ixvitec.app.helper.ui.features.session.modules.screensetup.SessionScreenSetupModule
import com.ixvitec.app.helper.ui.features.session.modules.snapshot.SessionSnapshotModule
import com.ixvitec.app.helper.ui.features.session.modules.timer.SessionTimerModule
import com.ixvitec.app.helper.ui.features.session.modules.toolbox.SessionEmotionsToolboxModule
import com.ixvitec.app.helper.ui.features.session.modules.toolbox.SessionInteractionsToolboxModule
import com.ixvitec.app.helper.ui.features.session.modules.video.SessionVideoModule
import com.ixvitec.app.helper.ui.navigation.AActivity
import com.ixvitec.app.helper.ui.navigation.NavActivity

import org.openapitools.client.model.SessionViewModel

/**
 * Registers itself with the connection's listeners in onCreate, so remote video events reach
 * onFirstRemoteVideoFrame and onRemoteVideoMuted.
 */
class SessionActivity: AActivity(), SessionConnectionListener {
    @Suppress("ConstantConditionIf")
    companion object {
        /**
         * Shared by all instances and read with !! in isScreenShare, so it must be set before
         * onCreate, which reaches isScreenShare through updateScreenShareContainer; if it is null,
         * a NullPointerException is thrown.
         */
        var sessionInfo: SessionViewModel? = null

        /**
         * Process-wide flags that onCreate resets to false, so each new session starts with
         * neither side marked as disconnected.
         */
        var WAS_HELPER_DISCONNECTED = false
        var WAS_SEEKER_DISCONNECTED = false
    }
    
    /**
     * Created in onResume and removed in onPause; it is not set back to null, so between a pause
     * and the next resume it still holds the removed listener.
     */
    private var keyboardVisibilityListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set to true by the first remote frame and never reset in this class; onRemoteVideoMuted uses
     * it to keep the prompt showing until that frame arrives.
     */
    private var firstVideoFrameReceived = false
    
    // region modules
    val callService by lazy { CallService.singleton }

    /**
     * connectionModule is nullable, so the first access (registering listeners in onCreate) throws
     * if CallService has no connection module yet.
     */
    private val connection by lazy { callService.connectionModule!! }

    /**
     * Unlike the snapshot setup, this gets no interaction view, and its last argument is false for
     * screen-share sessions.
     */
    private val recipientScreenSetupModule by lazy { SessionScreenSetupModule(this, recipientVideoContainerView, recipientVideoView, null, !isScreenShare()) }
    internal val snapshotScreenSetupModule by lazy { SessionScreenSetupModule(this, selectedSnapshotContainerView, selectedSnapshotView, selectedSnapshotInteractionView) }

    /**
     * Modules are built in the order of first use; building chatModule, interactionsModule or
     * snapshotModule also builds messagingModule, since each one takes it as an argument.
     */
    private val videoModule by lazy { SessionVideoModule(this, connection, recipientVideoView, recipientVideoContainerView) }
    private val chatModule by lazy { SessionChatModule(this, superview,
            { topBar.bottom.toFloat() }, chatButton, chatInputBoxContainer,
            chatInputBoxBackgroundButton, chatInputBox,
            messagingModule
    ) }

    /**
     * Gets both interaction views, the live video one and the snapshot one, and sends through the
     * shared messaging module.
     */
    internal val interactionsModule by lazy {
        SessionInteractionModule(recipientVideoInteractionView, selectedSnapshotInteractionView,
                messagingModule)
    }
    /**
     * Wraps interactionsModule, so creating the toolbox also creates the interaction module if it
     * does not exist yet.
     */
    internal val interactionsToolboxModule by lazy {
        SessionInteractionsToolboxModule(interactionsToolboxButton, interactionsToolboxContainer,
                interactionsModule
        )
    }
    
    private val messageModule by lazy { SessionMessageModule(messageHolderView) }
    private val timerModule by lazy { SessionTimerModule(durationLabel) }
    /**
     * The lambda lets the snapshot module switch enumeration on the toolbox without holding a
     * reference to it; the toolbox is looked up only when the lambda runs.
     */
    private val snapshotModule by lazy { SessionSnapshotModule(this, superview, recipientVideoView, interactionsModule,
            selectedSnapshotContainerView, selectedSnapshotView,
            buttonsSeparator, takeSnapshotButton, closeSnapshotButton,
            labellingButton, selectedSnapshotInteractionView,
            snapshotsContainerView, messagingModule, { interactionsToolboxModule.toggleEnumeration(it) },
            snapshotScreenSetupModule
    ) }
    /**
     * Also acts as the emotion processor for the messaging module, as assigned in onCreate.
     */
    private val emotionsToolboxModule by lazy { SessionEmotionsToolboxModule(superview,
            emotionsToolboxButton, emotionsToolboxContainer, messagingModule
    ) }
    /**
     * Works on the same video and interaction views as videoModule and interactionsModule.
     */
    private val magnifierModule by lazy { SessionMagnifierModule(recipientVideoView, recipientVideoInteractionView) }
    /**
     * The single messaging module that every module sends through; onCreate fills in its
     * processors before calling its setup.
     */
    internal val messagingModule by lazy { SessionMessagingModule(connection) }
    // endregion
    
    // region views

    val superview get() = findViewById<ViewGroup>(R.id.session_superview)

    // Recipient Video
    val recipientVideoContainerView get() = findViewById<ConstraintLayout>(R.id.session_view_recipientvideocontainer)
    /**
     * Each getter in this region runs findViewById again on every access instead of caching the
     * view, so none of them are valid before setContentView.
     */
    val recipientVideoView get() = findViewById<ViewGroup>(R.id.session_view_recipientvideo)
    val recipientVideoInteractionView get() = findViewById<SessionInteractionView>(R.id.session_view_recipientvideointeraction)
    /**
     * Prompt view whose visibility onRemoteVideoMuted controls.
     */
    val startVideoView get() = findViewById<ViewGroup>(R.id.session_view_helperprompt)

    // Top Bar
    val topBar get() = findViewById<ConstraintLayout>(R.id.session_view_topbar)
    val endCallButton get() = findViewById<XOOImageView>(R.id.session_button_endcall)
    val durationLabel get() = findViewById<TextView>(R.id.session_label_duration)
    val audioToggleButton get() = findViewById<XOOToggleButton>(R.id.session_button_audiotoggle)
    val micToggleButton get() = findViewById<XOOToggleButton>(R.id.session_button_mictoggle)
    val labellingButton get() = findViewById<XOOImageView>(R.id.session_button_labelling)

    // Bottom Bar
    val chatButton get() = findViewById<XOOImageView>(R.id.session_button_chat)
    val chatInputBoxContainer get() = findViewById<ConstraintLayout>(R.id.session_view_chatinput)
    val chatInputBoxBackgroundButton get() = findViewById<View>(R.id.session_button_chatinputbackground)
    val chatInputBox get() = findViewById<TextView>(R.id.session_input_chatinput)
    val interactionsToolboxButton get() = findViewById<XOOImageView>(R.id.session_button_interactionstoolbox)
    val interactionsToolboxContainer get() = findViewById<LinearLayout>(R.id.session_view_interactionstoolboxcontainer)
    val emotionsToolboxButton get() = findViewById<XOOImageView>(R.id.session_button_emotionstoolbox)
    val emotionsToolboxContainer get() = findViewById<LinearLayout>(R.id.session_view_emotionstoolboxcontainer)
    val buttonsSeparator get() = findViewById<View>(R.id.session_separator_buttons)
    val takeSnapshotButton get() = findViewById<XOOImageView>(R.id.session_button_takesnapshot)
    val closeSnapshotButton get() = findViewById<XOOImageView>(R.id.session_button_closesnapshot)

    // Snapshots
    val selectedSnapshotContainerView get() = findViewById<ConstraintLayout>(R.id.session_view_selectedsnapshotcontainer)
    val selectedSnapshotView get() = findViewById<XOOImageView>(R.id.session_image_selectedsnapshot)
    val selectedSnapshotInteractionView get() = findViewById<SessionInteractionView>(R.id.session_view_selectedsnapshotinteraction)
    val snapshotsContainerView get() = findViewById<LinearLayout>(R.id.session_view_snapshotscontainer)

    // Messages
    val messageHolderView get() = findViewById<ViewGroup>(R.id.session_view_message)
    val messageLabel get() = findViewById<TextView>(R.id.session_label_message)

    // endregion

    // region lifecycle(General)
    override fun onBackPressed() = clickEndCall()
    
    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)

        // Reset before anything else, so flags left over from an earlier session do not carry into
        // this one.
        WAS_HELPER_DISCONNECTED = false
        WAS_SEEKER_DISCONNECTED = false
        setContentView(R.layout.activity_session)
        updateSystemFlags()
        // When the system shows the bars again and clears the fullscreen flag, the immersive flags
        // are applied again.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            if ((it and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) { updateSystemFlags() }
        }
        // The layout extends under the system bars because of the LAYOUT_* flags, so these margins
        // keep the top bar below the status bar and the chat input above the navigation bar.
        topBar.setTopMargin(getStatusBarHeight())
        chatInputBoxContainer.setBottomMargin(getNavigationBarHeight())
        updateScreenShareContainer()

        endCallButton.setOnClickListener(::clickEndCall)

        connection.listeners.add(this)

        // Views exist at this point, so the modules built here can take them; each setup runs
        // once, in this order.
        recipientScreenSetupModule.setup(connection)
        snapshotScreenSetupModule.setup()
        videoModule.setup()
        chatModule.setup()
        interactionsToolboxModule.setup()
        interactionsModule.setup()
        messageModule.setup()
        timerModule.setup()
        snapshotModule.setup()
        emotionsToolboxModule.setup()
        magnifierModule.setup()
        // Processors are assigned before messagingModule.setup(), so messages handled once setup
        // has run find a target for each kind.
        messagingModule.emotionProcessor = emotionsToolboxModule
        messagingModule.interactionProcessor = interactionsModule
        messagingModule.snapshotProcessor = snapshotModule
        messagingModule.snapshotLabellingProcessor = snapshotModule.labellingModule
        messagingModule.chatProcessor = chatModule
        messagingModule.setup()

        // Snapshot controls start hidden. In screen-share sessions the gone variant is applied as
        // well, and the snapshot strip is included.
        labellingButton.changeVisibility(false)
        buttonsSeparator.changeVisibility(false)
        takeSnapshotButton.changeVisibility(false)
        closeSnapshotButton.changeVisibility(false)
        selectedSnapshotContainerView.changeVisibility(false)
        if (isScreenShare()) {
            buttonsSeparator.changeVisibilityGone()
            takeSnapshotButton.changeVisibilityGone()
            closeSnapshotButton.changeVisibilityGone()
            selectedSnapshotContainerView.changeVisibilityGone()
            snapshotsContainerView.changeVisibilityGone()
        }

        // Forwards each toggle state straight to the connection.
        audioToggleButton.toggleCallback = { connection.toggleAudio(it) }
        // The message module receives the inverse of the new mic state before the connection is
        // told.
        micToggleButton.toggleCallback = {
            messageModule.toggle(!it)
            connection.toggleMic(it)
        }
    }
    
    /**
     * Reapplies the immersive flags whenever focus returns, for example after the end-call alert
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) { updateSystemFlags() }
    }

    /**
     * The timer stops first; endCall(true) skips the broadcast, the navigation and finish(), since
     * the activity is already being destroyed.
     */
    override fun onDestroy() {
        timerModule.stop()
        endCall(true)
        super.onDestroy()
    }

    /**
     * Paired with onResume, so only one keyboard listener is attached while the activity is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        keyboardVisibilityListener?.let { RemoveKeyboardVisibilityListener(it) }
    }
    
    /**
     * Offsets for the chat input box while the keyboard is shown.
     */
    override fun onResume() {
        super.onResume()
        keyboardVisibilityListener = CreateOffsetKeyboardVisibilityListener(chatInputBox)
    }
    // endregion

    // region Controls
    fun clickEndCall(view: View? = null) {
        // Only "yes" asks the call service to end the call; "no", Back and an outside tap do
        // nothing. This activity is not closed here.
        Alert.Choice(
                this, getString(R.string.session_end_message),
                resources.getString(R.string.yes), resources.getString(R.string.no),
                { callService.endCall() }
        )
    }

    /**
     * With false, broadcasts "finish_session", brings NavActivity to the front (REORDER_TO_FRONT
     * reuses an instance that is already in the task), then finishes this activity; with true, it
     * does nothing.
     */
    fun endCall(wasTerminated: Boolean = false) {
        if (!wasTerminated) {
            sendBroadcast(Intent("finish_session"))
            val intent = Intent(this, NavActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
            finish()
        }
    }
    // endregion

    // region SessionConnectionListener
    override fun onFirstRemoteVideoFrame(width: Int, height: Int, uid: Int) { firstVideoFrameReceived = true }
    /**
     * Called by the connection for remote mute changes.
     */
    override fun onRemoteVideoMuted(muted: Boolean, uid: Int) {
        // The prompt stays visible until a first frame has arrived and video is unmuted. A first
        // frame is reported as an unmute again by SessionVideoModule.
        startVideoView.changeVisibility(!firstVideoFrameReceived || muted)

        // In camera sessions the snapshot button follows the mute state, and the separator copies
        // it: with muted=false, the button becomes visible and then the separator does too.
        if (!isScreenShare()) {
            takeSnapshotButton.changeVisibility(!muted)
            buttonsSeparator.changeVisibility(takeSnapshotButton.isVisible())
        }
    }
    // endregion
    
    // region Utility
    @Suppress("LocalVariableName")
    private fun updateScreenShareContainer() {
        // Screen share only: the container is attached to the parent's start, end and bottom, with
        // its top under the top bar, so the shared screen fills the area below the bar.
        if (isScreenShare()) {
            val recipientVideoContainerView = recipientVideoContainerView
            val view = recipientVideoContainerView.parent as View
            val set = ConstraintSet()
            set.connect(recipientVideoContainerView.id, ConstraintSet.START, view.id, ConstraintSet.START)
            set.connect(recipientVideoContainerView.id, ConstraintSet.END, view.id, ConstraintSet.END)
            set.connect(recipientVideoContainerView.id, ConstraintSet.TOP, topBar.id, ConstraintSet.BOTTOM)
            set.connect(recipientVideoContainerView.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM)
            // The cast requires the container's parent to be a ConstraintLayout; if it is not, a
            // ClassCastException is thrown.
            set.applyTo(view as ConstraintLayout)
        }
    }

    /**
     * Throws if sessionInfo was not set before this activity used it.
     */
    private fun isScreenShare() = sessionInfo!!.isScreenShare()
    
    /**
     * Hides the status and navigation bars in sticky immersive mode, and lets the content draw
     * beneath both bars.
     */
    private fun updateSystemFlags() {
        superview.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
    // endregion
}
