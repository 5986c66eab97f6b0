package app.repository

import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.ReminderProgramNotificationItem

interface ChallengeRepository {
    suspend fun updateChallengeItemStatus(levelId: Int, itemId: Int, status: ChallengeItemStatus): Unit
    fun getReminderProgram(): ReminderProgramNotificationItem
    suspend fun saveReminder(): Unit
    fun isChallengeUnlocked(levelId: Int): Boolean
    suspend fun updateChallengeLevelStatus(levelId: Int, status: ChallengeLevelStatus): Unit
    suspend fun updateChallengeProgress(levelId: Int, progress: Int): Unit
    fun setChallengeCompleted(levelId: Int, state: Boolean): Unit
    fun setReminderProgram(item: ReminderProgramNotificationItem): Unit
    suspend fun observeChallengeLevel(type: ChallengeType): ChallengeLevel
    suspend fun syncChallenges(): List<ChallengeLevel>
    suspend fun getChallengeLevelStatusById(levelId: Int): ChallengeLevelStatus?
    suspend fun loadChallengeLevel(levelId: Int): Int
}
