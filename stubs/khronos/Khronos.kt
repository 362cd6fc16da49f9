// Stand-in for the khronos Kotlin date-extension library (com.github.hotchemi:khronos), which is not served on
// Maven Central. Only what the app calls: Duration(unit, value) and Date + Duration.
package khronos

import java.util.Calendar
import java.util.Date

/**
 * An amount of time in one java.util.Calendar field.
 * @param[unit] Calendar field, e.g. Calendar.SECOND.
 * @param[value] Amount of that field.
 */
class Duration(val unit: Int, val value: Int)

/**
 * Returns a new Date that lies [duration] after this one, using calendar arithmetic.
 */
operator fun Date.plus(duration: Duration): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(duration.unit, duration.value)
    return calendar.time
}
