package app.helpers

import java.util.Calendar

object CalendarUtils {
    /** Moves the calendar to the start of its day and returns it. */
    fun normalize(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
