/*
 * Stores daily streak records through StreakDao and derives two counts from the complete ones. The
 * counts are the current run of consecutive days ending today or yesterday, and the longest run
 * ever. Both counts read dates through loadStreakDates, which keeps only complete records and
 * drops duplicate normalized values. recordStreak saves first and then reports both counts as
 * analytics user properties.
 */
package app.repository2

import app.analytics.AnalyticsTracker
import app.data.dao.StreakDao
import entities.StreakEntity
import app.helpers.CalendarUtils.normalize
import app.repository.StreakRepository
import com.weldalio.android.models.domain.Streak
import java.util.Calendar

class StreakRepositoryImpl(private val streakDao: StreakDao, private val analyticsGateway: AnalyticsTracker) :
    StreakRepository {

    override suspend fun loadStreak(): Int {
        // Newest first, so the loop walks backwards in time from the latest day.
        val streakDates = loadStreakDates().sortedDescending()
        if (streakDates.isEmpty()) return 0

        // Get the current date normalized
        val normalizedCurrentDate = normalize(Calendar.getInstance()).timeInMillis

        // Check if the latest streak is either today or yesterday
        val latestStreakDate = streakDates.first()

        val normalizedYesterday = Calendar.getInstance().apply {
            timeInMillis = normalizedCurrentDate
            add(Calendar.DAY_OF_MONTH, -1)
        }.timeInMillis

        // A run whose last day is two or more days ago counts as broken, so the method returns 0.
        val streakIsCurrent = latestStreakDate == normalizedCurrentDate ||
                latestStreakDate == normalizedYesterday

        // If latest streak is not for today or yesterday, return 0
        if (!streakIsCurrent) return 0

        var count = 1
        // Each step expects the next older date to be exactly one day before the newer one. For
        // example, today, yesterday and four days ago give 2, because the gap stops the loop.
        for (i in 1 until streakDates.size) {
            val previousDate = streakDates[i]
            val currentDate = streakDates[i - 1]

            val normalizedPreviousDate = Calendar.getInstance().apply {
                timeInMillis = currentDate
                add(Calendar.DAY_OF_MONTH, -1)
            }.timeInMillis

            if (previousDate == normalizedPreviousDate) {
                count++
            } else {
                break
            }
        }

        return count
    }

    private suspend fun loadStreakDates(): List<Long> {
        return streakDao.getAllStreaks()
            .filter { it.isComplete }
            .map { normalize(Calendar.getInstance().apply { timeInMillis = it.date }).timeInMillis }
            .toSet()
            .toList()
    }

    override suspend fun recordStreak(streak: Streak) {
        val normalizedDate = normalize(Calendar.getInstance().apply { timeInMillis = streak.date })
        // The insert runs before the counts are computed, so the new record is already included in
        // the reported values.
        streakDao.insertOrUpdate(
            StreakEntity(
                normalizedDate.timeInMillis,
                streak.isComplete
            )
        )

        analyticsGateway.setUserProperties(
            mapOf(
                "streak_count" to loadStreak().toString(),
                "longest_streak" to getLongestStreak().toString()
            )
        )
    }
    override suspend fun getLongestStreak(): Int {
        val streakDates = loadStreakDates().sorted()
        if (streakDates.isEmpty()) return 0

        var maxStreak = 1
        var currentStreak = 1

        // Ascending order lets each date be checked against the previous date plus one day. For
        // example, days 1, 2, 3, 5 and 6 give runs of 3 and 2, so the result is 3.
        for (i in 1 until streakDates.size) {
            val previousDate = Calendar.getInstance().apply { timeInMillis = streakDates[i - 1] }
            previousDate.add(Calendar.DAY_OF_MONTH, 1)
            val expectedNextDate = previousDate.timeInMillis

            if (streakDates[i] == expectedNextDate) {
                currentStreak++
            } else {
                currentStreak = 1
            }

            maxStreak = maxOf(maxStreak, currentStreak)
        }

        return maxStreak
    }
}
