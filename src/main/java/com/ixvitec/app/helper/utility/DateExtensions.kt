/*
 * Extension helpers that format OffsetDateTime values with the shared DateUtils formatters and
 * turn java.util.Date millisecond times into second counts.
 */
package com.ixvitec.app.helper.utility

import java.util.Date
import org.threeten.bp.OffsetDateTime

/**
 * The !! asserts that format returned a non-null string.
 */
val OffsetDateTime.timeString get() = format(DateUtils.FORMATTER_TIME)!!
fun OffsetDateTime.getDateString(short: Boolean = false) = format(if(short) DateUtils.FORMATTER_DATE_SHORT else DateUtils.FORMATTER_DATE)!!
fun OffsetDateTime.getTimeDateString(short: Boolean = false) = format(if(short) DateUtils.FORMATTER_TIME_DATE_SHORT else DateUtils.FORMATTER_TIME_DATE)!!

/**
 * Integer division truncates toward zero, so a partial second is dropped rather than rounded.
 */
fun Date.secondsFrom(from: Date): Int = ((this.time - from.time) / DateUtils.SECOND_IN_MILLIS).toInt()

val Date.timestamp: Long get() = this.time / DateUtils.SECOND_IN_MILLIS
/**
 * Dividing by 1000.0 keeps the milliseconds as a fraction, so a time of 1500 gives 1.5.
 */
val Date.timestampPrecise: Double get() = this.time/1000.0
