/*
 * Date and time helpers on the ThreeTen backport: millisecond constants, format patterns with
 * ready-made formatters, an elapsed-time breakdown, and builders for OffsetDateTime at the
 * device's current offset. The OffsetDateTime and Date overloads turn their arguments into epoch
 * milliseconds, using now when no end is given. Every path then reaches GetDuration(Long, Long).
 */
package com.ixvitec.app.helper.utility

import java.util.Date
import kotlin.math.abs
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class DateUtils {
    companion object {
        val SECOND_IN_MILLIS = 1000L
        val MINUTE_IN_MILLIS = SECOND_IN_MILLIS * 60
        val HOUR_IN_MILLIS = MINUTE_IN_MILLIS * 60
        val DAY_IN_MILLIS = HOUR_IN_MILLIS * 24
        val WEEK_IN_MILLIS = DAY_IN_MILLIS * 7
        /**
         * A fixed 30-day month, not a calendar month.
         */
        val MONTH_IN_MILLIS = DAY_IN_MILLIS * 30
        val YEAR_IN_MILLIS = 31556952000L

        val FORMAT_TIME = "h:mm a"
        val FORMAT_DAY = "dd"
        val FORMAT_DATE = "dd MMMM yyyy"
        val FORMAT_DATE_SHORT = "yyyy-MM-dd"
        val FORMAT_DATE_MONTH = "MMMM"
        val FORMAT_DATE_MONTH_YEAR = "MMMM yyyy"
        val FORMAT_DATE_MONTH_YEAR_SHORT = "MM/yyyy"
        val FORMAT_TIME_DATE = "$FORMAT_TIME $FORMAT_DATE"
        val FORMAT_TIME_DATE_SHORT = "$FORMAT_DATE_SHORT, $FORMAT_TIME"

        /**
         * Each formatter is built once, when the companion initializes, using
         * DateTimeFormatter.ofPattern's default locale at that moment.
         */
        val FORMATTER_TIME = GetLocalFormatter(FORMAT_TIME)
        val FORMATTER_DAY = GetLocalFormatter(FORMAT_DAY)
        val FORMATTER_DATE = GetLocalFormatter(FORMAT_DATE)
        val FORMATTER_DATE_SHORT = GetLocalFormatter(FORMAT_DATE_SHORT)
        val FORMATTER_DATE_MONTH = GetLocalFormatter(FORMAT_DATE_MONTH)
        val FORMATTER_DATE_MONTH_YEAR = GetLocalFormatter(FORMAT_DATE_MONTH_YEAR)
        val FORMATTER_DATE_MONTH_YEAR_SHORT = GetLocalFormatter(FORMAT_DATE_MONTH_YEAR_SHORT)
        val FORMATTER_TIME_DATE = GetLocalFormatter(FORMAT_TIME_DATE)
        val FORMATTER_TIME_DATE_SHORT = GetLocalFormatter(FORMAT_TIME_DATE_SHORT)

        fun GetLocalFormatter(format: String): DateTimeFormatter {
            return DateTimeFormatter.ofPattern(format)
        }

        fun GetDurationSinceString(from: OffsetDateTime, to: OffsetDateTime? = null): String {
            val toSafe = to ?: OffsetDateTime.now()
            return GetDurationSinceString(from.toInstant().toEpochMilli(), toSafe.toInstant().toEpochMilli())
        }

        fun GetDurationSinceString(from: Date, to: Date? = null): String {
            val toSafe = to ?: Date()
            return GetDurationSinceString(from.time, toSafe.time)
        }

        /**
         * Hours do not wrap at 24: 90061000 ms gives 90061 s, 1501 min and 25 h, so the result is
         * "25:01:01".
         */
        fun GetDurationSinceString(from: Long, to: Long): String {
            var (hours, minutes, seconds) = GetDuration(from, to)
            return String.format("%d:%02d:%02d", hours, minutes, seconds)
        }

        fun GetDuration(from: OffsetDateTime, to: OffsetDateTime? = null): Triple<Long, Long, Long> {
            val toSafe = to ?: OffsetDateTime.now()
            return GetDuration(from.toInstant().toEpochMilli(), toSafe.toInstant().toEpochMilli())
        }

        fun GetDuration(from: Long, to: Long): Triple<Long, Long, Long> {
            // abs makes the order of from and to irrelevant, and integer division drops any
            // leftover milliseconds.
            val timeDiffMillis = abs(to - from)

            val timeDiffSeconds = timeDiffMillis / SECOND_IN_MILLIS
            val timeDiffMinutes = timeDiffSeconds / 60
            val timeDiffHours = timeDiffMinutes / 60

            val hours = timeDiffHours
            // Minutes and seconds are reduced mod 60, but hours keep every full hour of the
            // difference.
            val minutes = timeDiffMinutes % 60
            val seconds = timeDiffSeconds % 60

            return Triple(hours, minutes, seconds)
        }

        fun GetLocalZoneOffset(): ZoneOffset {
            // Uses the offset in effect now, so GetDate applies today's offset even to a date in
            // another daylight-saving period.
            return OffsetDateTime.now().offset
        }

        fun GetDate(year: Int, month: Int, day: Int, hour: Int, minute: Int): OffsetDateTime {
            // Month is 1 to 12; OffsetDateTime.of throws a DateTimeException for out-of-range
            // fields such as day 31 in April.
            return OffsetDateTime.of(year, month, day, hour, minute, 0, 0, GetLocalZoneOffset())
        }

        fun GetDate(year: Int, month: Int, day: Int): OffsetDateTime {
            return OffsetDateTime.of(year, month, day, 0, 0, 0, 0, GetLocalZoneOffset())
        }

        fun Now(): OffsetDateTime {
            return OffsetDateTime.now()
        }
    }
}
