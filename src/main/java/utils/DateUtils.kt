package utils

import java.util.Calendar
import java.util.Date

object DateUtils {

    /** Whole calendar months from start to end; a month counts once its day of month is reached. */
    fun monthsBetween(start: Date, end: Date): Int {
        val from = Calendar.getInstance().apply { time = start }
        val to = Calendar.getInstance().apply { time = end }
        var months = (to[Calendar.YEAR] - from[Calendar.YEAR]) * 12 + to[Calendar.MONTH] - from[Calendar.MONTH]
        if (to[Calendar.DAY_OF_MONTH] < from[Calendar.DAY_OF_MONTH]) months--
        return months
    }
}
