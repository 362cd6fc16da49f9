/*
 * Draws two freehand lines, one per user type, and places symbol views over its children. Input
 * comes from local touches and from calls that replay remote input. A touch either extends the
 * helper line through processLineTracking or creates a helper symbol through
 * processSymbolTracking. Each touch is reported to the delegate first, then drawn through the same
 * processLine and processSymbolShow paths that remote input uses. Symbol views sit in a map
 * guarded by symbolLock, and helper enumeration symbols borrow numbers from a shared priority
 * queue that must get each number back when its view goes. A line is cleared by a timer two
 * seconds after its END step.
 */
package com.ixvitec.app.helper.ui.features.session.modules.interaction

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.model.extensions.toFramePosition
import com.ixvitec.app.helper.model.extensions.toPointF
import com.ixvitec.app.helper.model.extensions.toScalePosition
import com.ixvitec.app.helper.ui.common.animations.AnimationPulse
import com.ixvitec.app.helper.ui.extensions.animateFadeOut
import com.ixvitec.app.helper.ui.extensions.clearFocus

import java.util.PriorityQueue
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock

import com.ixvitec.app.helper.R

import org.openapitools.client.model.SessionDrawLineType
import org.openapitools.client.model.SessionPosition
import org.openapitools.client.model.SessionScreenType
import org.openapitools.client.model.SessionSymbolType
import org.openapitools.client.model.UserAccountType

@SuppressLint("ClickableViewAccessibility")
class SessionInteractionView : FrameLayout {
    companion object {
        /**
         * Delay in milliseconds before a non-persistent symbol starts its fade, and before a
         * finished line is cleared.
         */
        val FADE_OUT_TIME = 2000L

        /**
         * Pool of enumeration numbers for helper symbols. While all five are in use, a new
         * enumeration tap shows nothing until one is returned.
         */
        val ENUMERATION_VALUES = listOf(1, 2, 3, 4, 5)
    }

    /**
     * Passed unchanged to every delegate callback, so the receiver knows which screen sent it.
     */
    var screenType: SessionScreenType = SessionScreenType.SEEKER

    /**
     * Decides what a touch does: draw builds a line over the whole gesture, and any other value
     * creates a symbol of selectedInteraction.toSymbolType() on ACTION_DOWN.
     */
    var selectedInteraction: SessionInteractionActionType = SessionInteractionActionType.arrow

    var delegate: SessionInteractionViewDelegate? = null

    var isPersistent = false // if true, added symbols stay until clicked instead of fading out

    /**
     * When true, touches clear the current activity's focus and are not consumed.
     */
    var interactionsBlocked = false

    /**
     * Points in frame coordinates, drawn as connected segments in dispatchDraw. Seeker points
     * arrive only through processLine calls, because touches always feed the helper list.
     */
    private var linePointsSeeker: MutableList<PointF> = mutableListOf()
    private lateinit var paintSeeker: Paint

    private var linePointsHelper: MutableList<PointF> = mutableListOf()
    private lateinit var paintHelper: Paint

    /**
     * Pending timers that clear each line after END. removeLine cancels them, so a newly started
     * line is not wiped by an older fade.
     */
    private var lineFadeOutTimerSeeker: Timer? = null
    private var lineFadeOutTimerHelper: Timer? = null

    /**
     * Symbol views keyed by symbol id. A symbol leaves this map as soon as its fade starts, not
     * when its view is finally removed.
     */
    private val symbolViews = mutableMapOf<String, SessionInteractionSymbolView>()
    private val symbolLock = ReentrantLock()

    /**
     * Min-heap, so poll always hands out the lowest free number.
     */
    private lateinit var enumerationQueue: PriorityQueue<Int>

    /**
     * Seeker strokes use secondaryLight and helper strokes use primaryLight, both 4 dp wide with
     * round joins and caps.
     */
    constructor(context: Context) : super(context) {
        paintSeeker = Paint().apply {
            isAntiAlias = true
            strokeWidth = App.DP * 4f
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = resources.getColor(R.color.secondaryLight, context.theme)
        }

        paintHelper = Paint().apply {
            isAntiAlias = true
            strokeWidth = App.DP * 4f
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = resources.getColor(R.color.primaryLight, context.theme)
        }

        enumerationQueue = PriorityQueue(ENUMERATION_VALUES)
    }

    /**
     * Sets up the same paints and number pool as the one-argument constructor, for inflation from
     * layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paintSeeker = Paint().apply {
            isAntiAlias = true
            strokeWidth = App.DP * 4f
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = resources.getColor(R.color.secondaryLight, context.theme)
        }

        paintHelper = Paint().apply {
            isAntiAlias = true
            strokeWidth = App.DP * 4f
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = resources.getColor(R.color.primaryLight, context.theme)
        }

        enumerationQueue = PriorityQueue(ENUMERATION_VALUES)
    }

    /*
     * Override
     */
    override fun dispatchDraw(canvas: Canvas?) {
        // Lines are drawn after the children, so they appear over the symbol views. A list needs
        // at least two points to form a segment.
        super.dispatchDraw(canvas)

        if (canvas != null && linePointsSeeker.size > 1) {
            drawLine(canvas, linePointsSeeker, UserAccountType.SEEKER)
        }

        if (canvas != null && linePointsHelper.size > 1) {
            drawLine(canvas, linePointsHelper, UserAccountType.HELPER)
        }


    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true for every event while enabled keeps the whole gesture coming to this
        // view, including moves and ups while a symbol type is selected.
        if(null == event ||
                !isEnabled
        ) {
            return false
        }

        if (interactionsBlocked) {
            App.currentActivity?.clearFocus()
            return false
        }

        val pos = PointF(event.x, event.y)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (selectedInteraction == SessionInteractionActionType.draw) {
                    processLineTracking(SessionDrawLineType.START, pos)
                } else {
                    processSymbolTracking(pos)
                }

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (selectedInteraction == SessionInteractionActionType.draw) {
                    processLineTracking(SessionDrawLineType.ADVANCE, pos)
                }

                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (selectedInteraction == SessionInteractionActionType.draw) {
                    // END carries an empty point. It is still scaled and sent to the delegate, but
                    // endLine ignores it.
                    processLineTracking(SessionDrawLineType.END, PointF())
                }

                return true
            }
            else -> {}
        }

        return true
    }

    /*
     * Public
     */
    fun hasSymbols(): Boolean = symbolViews.isNotEmpty()

    /**
     * The list is built under the lock, so callers get a snapshot that later adds or removals do
     * not change.
     */
    fun getSymbols(): List<SessionInteractionSymbol> {
        symbolLock.lock()
        val symbols = symbolViews.values.map { it.symbol!! }
        symbolLock.unlock()

        return symbols
    }

    /**
     * Removes both lines and their timers, then every symbol view at once, giving all helper
     * numbers back. Iterating a copy lets removeSymbol change the map during the loop.
     */
    fun clear() {
        removeLine(UserAccountType.SEEKER)
        removeLine(UserAccountType.HELPER)

        symbolLock.lock()
        symbolViews.values.toList().forEach {
            removeSymbol(it.symbol!!)
        }
        symbolLock.unlock()
    }

    fun processLine(
        type: SessionDrawLineType,
        userType: UserAccountType,
        positions: List<SessionPosition>
    ) {
        // Each position goes through the single-point overload with the same type and user, in
        // list order.
        for (position in positions) {
            val scalePosition = position.toPointF()
            processLine(type, userType, scalePosition)
        }
    }

    /**
     * Scale positions become frame coordinates of this view here, so local and remote points are
     * stored the same way.
     */
    fun processLine(type: SessionDrawLineType, userType: UserAccountType, scalePosition: PointF) {
        when (type) {
            SessionDrawLineType.START -> startLine(userType, scalePosition.toFramePosition(this))
            SessionDrawLineType.ADVANCE -> advanceLine(
                userType,
                scalePosition.toFramePosition(this)
            )
            SessionDrawLineType.END -> endLine(userType)
        }
    }

    fun processSymbolShow(symbol: SessionInteractionSymbol, animate: Boolean) {
        val symbolView = SessionInteractionSymbolView(context)

        symbolLock.lock()
        symbolViews[symbol.id] = symbolView
        // A restored helper number is taken from the pool, as removeSymbol gives it back.
        if (symbol.type == SessionSymbolType.ENUMERATION && symbol.userType == UserAccountType.HELPER) {
            enumerationQueue.remove(symbol.enumerationNumber!!)
        }
        symbolLock.unlock()

        addView(symbolView)

        symbolView.setupSymbol(symbol)

        if (animate) {
            // A pulse marks a newly placed symbol. Restored symbols can skip it by passing animate
            // as false.
            symbolView.AnimationPulse(this, 3, 600L, 200L, 10f)
        }

        // Persistent symbols stay until clicked. All others start a fade after FADE_OUT_TIME.
        if (isPersistent) {
            symbolView.setupClick { processSymbolRemoveClick(it) }
        } else {
            fadeOutSymbol(symbol, FADE_OUT_TIME)
        }
    }

    /**
     * Starts the fade with no delay, and the number returns when the fade ends.
     */
    fun processSymbolRemove(symbol: SessionInteractionSymbol) {
        fadeOutSymbol(symbol, 0)
    }

    /*
     * Private
     */
    private fun processLineTracking(type: SessionDrawLineType, position: PointF) {
        val scalePosition = position.toScalePosition(this)

        delegate?.onLineAction(screenType, type, position, scalePosition)

        // Local drawing always goes to the helper line, after the delegate has been told.
        processLine(type, UserAccountType.HELPER, scalePosition)
    }

    private fun processSymbolTracking(position: PointF) {
        val scalePosition = position.toScalePosition(this)
        val symbol = SessionInteractionSymbol(
            selectedInteraction.toSymbolType(),
            UserAccountType.HELPER,
            scalePosition,
            position,
        )

        if (symbol.type == SessionSymbolType.ENUMERATION) {
            // For example, with 1 and 2 in use the tap gets 3. With all five in use, poll gives
            // null and the tap is dropped before the delegate hears of it.
            symbol.enumerationNumber = getNextEnumeration() ?: return
        }

        // Persistent symbols are reported as added, all others as shown.
        if (isPersistent) {
            delegate?.onSymbolAdd(screenType, symbol)
        } else {
            delegate?.onSymbolShow(screenType, symbol)
        }

        processSymbolShow(symbol, true)
    }

    /**
     * The delegate is told before the fade starts, so the removal is sent even though the view
     * lingers for 300 ms.
     */
    private fun processSymbolRemoveClick(symbol: SessionInteractionSymbol) {
        delegate?.onSymbolRemove(screenType, symbol)

        processSymbolRemove(symbol)
    }

    private fun fadeOutSymbol(symbol: SessionInteractionSymbol, delay: Long) {
        symbolLock.lock()
        // Leaves the map right away, but the view, and with it its number, stays until the fade
        // ends.
        val symbolView = removeSymbol(symbol, false)
        symbolLock.unlock()

        // Stops a second click from removing the same symbol again during the fade.
        symbolView?.isClickable = false

        symbolView?.animateFadeOut(300L, delay) {
            removeView(symbolView)
            symbolLock.lock()
            // For example, removing 2 while 1 and 3 are shown puts 2 back, so the next tap gets 2
            // before 4.
            returnEnumeration(symbol)
            symbolLock.unlock()
        }
    }

    /**
     * Callers must hold symbolLock. The number is returned only with the view; a view left to fade
     * returns it when the fade ends.
     */
    private fun removeSymbol(symbol: SessionInteractionSymbol, shouldRemoveView: Boolean = true): View? {
        val removedView = symbolViews.remove(symbol.id)

        if (shouldRemoveView) {
            returnEnumeration(symbol)
        }

        if (shouldRemoveView && removedView != null) {
            removeView(removedView)
        }

        return removedView
    }

    /**
     * Returns null when the pool is empty.
     */
    private fun getNextEnumeration(): Int? = enumerationQueue.poll()

    /**
     * Callers must hold symbolLock. Only helper enumeration numbers go back, because only those
     * were taken from this queue.
     */
    private fun returnEnumeration(symbol: SessionInteractionSymbol) {
        if (symbol.type == SessionSymbolType.ENUMERATION && symbol.userType == UserAccountType.HELPER) {
            enumerationQueue.add(symbol.enumerationNumber!!)
        }
    }

    private fun startLine(userType: UserAccountType, position: PointF) {
        // Clearing first also cancels a pending fade of the previous line, so that fade cannot
        // wipe this one.
        removeLine(userType)
        advanceLine(userType, position)
    }

    private fun advanceLine(userType: UserAccountType, position: PointF) {
        if (userType == UserAccountType.SEEKER) {
            linePointsSeeker.add(position)
        } else {
            linePointsHelper.add(position)
        }

        // postInvalidate lets this run off the UI thread as well as on it.
        postInvalidate()
    }

    private fun endLine(userType: UserAccountType) {
        if (userType == UserAccountType.SEEKER) {
            // A fresh timer per END. Its task is dropped if removeLine runs first.
            lineFadeOutTimerSeeker = Timer()

            // The task runs on the timer thread and hands the removal to the UI thread, which
            // draws and extends the point lists.
            lineFadeOutTimerSeeker?.schedule(object : TimerTask() {
                override fun run() {
                    post { removeLine(userType) }
                }
            }, FADE_OUT_TIME)
        } else {
            lineFadeOutTimerHelper = Timer()

            lineFadeOutTimerHelper?.schedule(object : TimerTask() {
                override fun run() {
                    post { removeLine(userType) }
                }
            }, FADE_OUT_TIME)
        }
    }

    private fun drawLine(canvas: Canvas, points: MutableList<PointF>, userType: UserAccountType) {
        val linePaint = if (userType == UserAccountType.SEEKER) { paintSeeker } else { paintHelper }

        // For n points, the indices 0 to n-2 give n-1 segments. For example, three points draw p0
        // to p1 and p1 to p2.
        points.dropLast(1).indices.forEach {
            val p1 = points[it]
            val p2 = points[it + 1]

            canvas.drawLine(p1.x, p1.y, p2.x, p2.y, linePaint)
        }
    }

    /**
     * Shared by startLine, clear and the fade timer. Cancelling and purging the timer drops its
     * pending task.
     */
    private fun removeLine(userType: UserAccountType) {
        if (userType == UserAccountType.SEEKER) {
            linePointsSeeker.clear()
            lineFadeOutTimerSeeker?.cancel()
            lineFadeOutTimerSeeker?.purge()
            lineFadeOutTimerSeeker = null
        } else {
            linePointsHelper.clear()
            lineFadeOutTimerHelper?.cancel()
            lineFadeOutTimerHelper?.purge()
            lineFadeOutTimerHelper = null
        }

        postInvalidate()
    }
}
