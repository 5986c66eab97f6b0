package app.repository2

import app.analytics.AnalyticsTracker
import app.data.dao.StreakDao
import com.weldalio.android.models.domain.Streak
import entities.StreakEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class StreakRepositoryImplTest {

    private class MemoryStreakDao : StreakDao {
        val rows = mutableListOf<StreakEntity>()
        override suspend fun update(date: Long, isComplete: Boolean) {
            rows.replaceAll { if (it.date == date) StreakEntity(date, isComplete) else it }
        }
        override suspend fun insert(streak: StreakEntity) { rows += streak }
        override suspend fun getAllStreaks() = rows.sortedBy { it.date }
        override suspend fun findStreak(date: Long) = rows.lastOrNull { it.date == date }
    }

    private val properties = mutableMapOf<String, String>()

    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenName: String, bundle: Map<String, Any>) {}
        override fun trackEvent(event: String, bundle: Map<String, Any>) {}
        override fun trackError(event: String, bundle: Map<String, Any>?) {}
        override fun trackAction(action: String) {}
        override fun setUserProperty(name: String, value: String) {}
        override fun setTrackingEnabled(enabled: Boolean) {}
        override fun setUserProperties(properties: Map<String, String>) { this@StreakRepositoryImplTest.properties += properties }
    }

    private fun daysAgo(days: Int, hour: Int = 12): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -days)
        set(Calendar.HOUR_OF_DAY, hour)
    }.timeInMillis

    @Test
    fun countsConsecutiveDaysUpToTodayOrYesterday() = runBlocking {
        val repository = StreakRepositoryImpl(MemoryStreakDao(), analytics)
        // Two completions on one day count once; the gap before day 4 ends the current streak.
        listOf(daysAgo(6), daysAgo(5), daysAgo(4), daysAgo(1, 9), daysAgo(1, 20), daysAgo(0))
            .forEach { repository.recordStreak(Streak(it, true)) }

        assertEquals(2, repository.loadStreak())
        assertEquals(3, repository.getLongestStreak())
        assertEquals(mapOf("streak_count" to "2", "longest_streak" to "3"), properties)
    }

    @Test
    fun missedDayOrIncompleteDayBreaksTheStreak() = runBlocking {
        val dao = MemoryStreakDao()
        val repository = StreakRepositoryImpl(dao, analytics)
        repository.recordStreak(Streak(daysAgo(3), true))
        repository.recordStreak(Streak(daysAgo(2), true))
        assertEquals(0, repository.loadStreak())

        // Yesterday still keeps a streak alive; a day recorded as not complete does not count.
        repository.recordStreak(Streak(daysAgo(1), true))
        assertEquals(3, repository.loadStreak())
        repository.recordStreak(Streak(daysAgo(2), false))
        assertEquals(1, repository.loadStreak())
    }
}
