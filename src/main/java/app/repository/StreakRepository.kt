package app.repository

import com.weldalio.android.models.domain.Streak

interface StreakRepository {
    suspend fun loadStreak(): Int

    suspend fun recordStreak(streak: Streak)

    suspend fun getLongestStreak(): Int
}
