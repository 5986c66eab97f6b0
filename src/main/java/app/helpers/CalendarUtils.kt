package app.helpers

import java.util.Calendar

object CalendarUtils {
    /**
     * Moves the calendar to midnight of its day.
     */
    fun clearTime(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /** Moves the calendar to the start of its day and returns it. */
    fun normalize(calendar: Calendar): Calendar = calendar.apply { clearTime(this) }
}

/** Drops the minutes, seconds and milliseconds of [calendar] in place. */
fun truncateToHour(calendar: Calendar) {
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
}
