package app.helpers

import java.util.Calendar

/** Drops the minutes, seconds and milliseconds of [calendar] in place. */
fun truncateToHour(calendar: Calendar) {
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
}
