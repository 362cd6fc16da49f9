/*
 * Shows a text label over an image that can be edited, dragged and deleted, and keeps it in step
 * with a Textblock's text and relative position. setup must run first: it wires the listeners,
 * stores the callbacks, adds the view to the given parent and centres it on the textblock's
 * position; later methods cast the parent. The focus overlay's first callback shows the delete and
 * move buttons, and its second makes the edit text focusable and opens the keyboard. Losing edit
 * focus writes the text back and hides the controls. Dragging the move button moves the view
 * within the parent, and on release the centre is stored as fractions of the parent size.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.model.extensions.getPosition
import com.ixvitec.app.helper.model.extensions.storePosition
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.clearFocus
import com.ixvitec.app.helper.ui.extensions.getLayoutHeight
import com.ixvitec.app.helper.ui.extensions.getLayoutWidth
import com.ixvitec.app.helper.ui.extensions.setLayoutHeight
import com.ixvitec.app.helper.ui.extensions.setLayoutWidth
import com.ixvitec.app.helper.ui.extensions.showKeyboard
import kotlin.math.max
import kotlin.math.min
import org.openapitools.client.model.Textblock

class SessionImageLabel : AConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val editText: AppCompatEditText by lazy {
        this.findViewById(R.id.part_session_imagelabel_edittext)
    }
    private val deleteButton: XOOImageView by lazy {
        this.findViewById(R.id.part_session_imagelabel_button_delete)
    }
    private val moveButton: XOOImageView by lazy {
        this.findViewById(R.id.part_session_imagelabel_button_move)
    }
    private val focusOverlay: SessionImageFocusView by lazy {
        this.findViewById(R.id.part_session_imagelabel_focusoverlay)
    }

    private val minX: Float by lazy { 0F }
    /**
     * Drag bounds keep the whole label inside the parent. They are computed lazily on first use
     * and kept afterwards, e.g. a parent 1000 px wide and a label 400 px wide give maxX 400.
     */
    private val maxX: Float by lazy { (this.parent as View).measuredWidth - this.measuredWidth.toFloat() }
    private val minY: Float by lazy { 0F }
    private val maxY: Float by lazy { (this.parent as View).measuredHeight - this.measuredHeight.toFloat() }

    var textblock: Textblock? = null
    var deleteButtonCallback: ((SessionImageLabel) -> Unit)? = null
    var focusCallback: ((SessionImageLabel, Boolean) -> Unit)? = null
    var interactionStartedCallback: ((SessionImageLabel) -> Unit)? = null
    var moveCallback: ((SessionImageLabel, PointF) -> Unit)? = null
    var updateCallback: ((SessionImageLabel, String) -> Unit)? = null

    override val layout: Int get() {
        return R.layout.part_session_imagelabel
    }

    fun setup(
            superview: ViewGroup,
            textblock: Textblock,
            deleteButtonCallback: (SessionImageLabel) -> Unit,
            focusCallback: ((SessionImageLabel, Boolean) -> Unit)? = null,
            moveCallback: (SessionImageLabel, PointF) -> Unit,
            updateCallback: (SessionImageLabel, String) -> Unit,
            interactionStartedCallback: ((SessionImageLabel) -> Unit)? = null
    ) {
        this.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        this.editText.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean -> editTextFocusChangeListener(view, hasFocus) }
        this.deleteButton.setOnClickListener { view: View? -> clickDelete(view) }
        this.moveButton.setOnTouchListener { view: View, motionEvent: MotionEvent? -> onMoveTouch(view, motionEvent) }

        this.textblock = textblock
        this.deleteButtonCallback = deleteButtonCallback
        this.focusCallback = focusCallback
        this.moveCallback = moveCallback
        this.updateCallback = updateCallback
        this.interactionStartedCallback = interactionStartedCallback

        this.editText.setText(textblock.text, TextView.BufferType.EDITABLE)
        // The edit text cannot take focus or the keyboard until onSecondFocus enables it.
        this.editText.isFocusable = false
        this.editText.isFocusableInTouchMode = false

        this.focusOverlay.superview = this
        this.focusOverlay.onFocusCallback = {
            this.onFocus()
        }
        this.focusOverlay.onSecondFocusCallback = {
            this.onSecondFocus()
        }
        superview.addView(this)
        // The label is fixed at 200x40 dp, and its translation puts its centre on the textblock
        // position. With DP 2 the size is 400x80, so a position of (500,300) gives a translation
        // of (300,260).
        this.setLayoutWidth((200f * App.DP).toInt())
        this.setLayoutHeight((40f * App.DP).toInt())
        val textblockPosition = textblock.getPosition(superview)
        this.translationX = textblockPosition.x - this.getLayoutWidth() / 2
        this.translationY = textblockPosition.y - this.getLayoutHeight() / 2
        super.setup()
    }

    /**
     * Returns the label to its idle state: the edit text cannot be focused again, the overlay is
     * shown, both buttons are hidden and listeners are told focus was lost.
     */
    fun resignFocus() {
        this.editText.clearFocus()
        this.editText.isFocusable = false
        this.editText.isFocusableInTouchMode = false
        this.focusOverlay.changeVisibility(true)
        this.deleteButton.changeVisibility(false)
        this.moveButton.changeVisibility(false)
        this.clearFocus()
        App.currentActivity?.clearFocus()
        this.focusCallback?.invoke(this, false)
    }

    /**
     * Where ACTION_DOWN landed, in the move button's own coordinates. It is null until the first
     * touch.
     */
    private var firstTouch: PointF? = null

    fun clickDelete(view: View? = null) {
        // The view is removed from its parent before the callback runs, so this needs the view to
        // still be attached.
        val superview = this.parent as ViewGroup
        superview.removeView(this)
        this.deleteButtonCallback?.invoke(this)
    }

    fun clickFocus(view: View? = null) {
        // Simulates a tap on the focus overlay
        this.focusOverlay.onTouchEvent(MotionEvent.obtain(10, 10, MotionEvent.ACTION_UP, 0F, 0F, 0))
    }

    /**
     * Changes the text without calling updateCallback.
     */
    fun updateText(text: String) {
        this.textblock?.text = text
        this.editText.setText(text, TextView.BufferType.EDITABLE)
    }

    /**
     * position holds fractions of the parent size. For a 1000x600 parent, (0.5,0.25) and a 400x80
     * label, the translation is (300,110).
     */
    fun updatePosition(position: PointF) {
        val superview = this.parent as ViewGroup
        val x = superview.measuredWidth.toFloat() * position.x
        val y = superview.measuredHeight.toFloat() * position.y
        this.translationX = x - this.width / 2
        this.translationY = y - this.height / 2
        this.textblock?.let {
            it.storePosition(position.x, position.y)
        }
    }

    private fun editTextFocusChangeListener(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            this.interactionStartedCallback?.invoke(this)
        } else {
            // The text is written to the textblock and reported before resignFocus hides the
            // controls and sends focusCallback(false).
            val newText = "${this.editText.text}"
            this.textblock?.text = newText
            this.updateCallback?.invoke(this, newText)
            this.resignFocus()
        }
    }

    private fun onFocus() {
        this.focusCallback?.invoke(this, true)
        this.deleteButton.changeVisibility(true)
        this.moveButton.changeVisibility(true)
    }

    private fun onSecondFocus() {
        this.editText.isFocusable = true
        this.editText.isFocusableInTouchMode = true
        this.editText.requestFocus()
        App.currentActivity?.showKeyboard()
    }

    private fun onMoveStarted() {
        this.interactionStartedCallback?.invoke(this)
    }

    private fun moveBy(horizontalMove: Float, verticalMove: Float) {
        // Each axis is clamped into its bounds, e.g. translationX 350 plus a move of 100 with maxX
        // 400 stops at 400.
        val newX = min(max(this.minX, this.translationX + horizontalMove), this.maxX)
        val newY = min(max(this.minY, this.translationY + verticalMove), this.maxY)
        this.translationX = newX
        this.translationY = newY
    }

    private fun onMoveFinished() {
        val superview = this.parent as ViewGroup
        // This reverses updatePosition by turning the label's centre into fractions of the parent
        // size. A translation of (300,110), a 400x80 label and a 1000x600 parent give (0.5,0.25).
        val position = PointF(
                (this.translationX + (this.measuredWidth / 2)) / superview.measuredWidth.toFloat(),
                (this.translationY + (this.measuredHeight / 2)) / superview.measuredHeight.toFloat()
        )
        this.textblock?.let {
            it.storePosition(position.x, position.y)
        }
        this.moveCallback?.invoke(this, position)
    }

    /**
     * The touch point is relative to the move button, which moves with the label. After each move
     * the finger is back near firstTouch, so each difference is only the movement since the last
     * event. Every non-null event returns true so that moves and the release keep arriving.
     */
    private fun onMoveTouch(view: View, motionEvent: MotionEvent?): Boolean {
        return if (motionEvent == null) {
            false
        } else {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.onMoveStarted()
                    this.firstTouch = PointF(motionEvent.x, motionEvent.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    this.firstTouch?.let { firstPos ->
                        val touchPoint = PointF(motionEvent.x, motionEvent.y)
                        this.moveBy(touchPoint.x - firstPos.x, touchPoint.y - firstPos.y)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    this.onMoveFinished()
                }
            }
            true
        }
    }
}
