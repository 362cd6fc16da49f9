/*
 * Shows how long ago setup was called in a text label, refreshing it once a second. A background
 * Timer posts each refresh to the UI thread through App.nav, and stop cancels the timer.
 */
package com.ixvitec.app.helper.ui.features.session.modules.timer

import android.widget.TextView
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.utility.DateUtils
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class SessionTimerModule(val timeLabel: TextView) {

    private var startTime: Date? = null
    private var timer: Timer? = null

    fun setup() {
        startTime = Date()
        // A timer from an earlier setup stops, so only one updates the label.
        timer?.cancel()
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                App.nav?.runOnUiThread { update() }
            }
        }
        // Zero delay fills the label at once, then it refreshes every 1000 ms.
        timer!!.scheduleAtFixedRate(task, 0, 1000)
    }

    fun stop() {
        timer?.cancel()
    }

    private fun update() {
        // startTime is assigned in setup before the timer is scheduled, so it is set whenever
        // update runs.
        timeLabel.text = DateUtils.GetDurationSinceString(startTime!!)
    }

}
