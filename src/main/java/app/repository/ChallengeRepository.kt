package app.repository

import com.weldalio.android.models.domain.ChallengeDataContainer
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.ReminderProgramNotificationItem

/**
 * The paid programs: their levels from the bundled content, the items' and levels' stored state,
 * and the program reminder. Implemented by app.repository2.PaidChallengesRepositoryImpl.
 */
interface ChallengeRepository {
    suspend fun updateChallengeItemStatus(levelId: Int, itemId: Int, status: ChallengeItemStatus)
    fun getReminderProgram(): ReminderProgramNotificationItem
    suspend fun saveReminder()
    fun isChallengeUnlocked(levelId: Int): Boolean
    suspend fun updateChallengeLevelStatus(levelId: Int, status: ChallengeLevelStatus)
    suspend fun updateChallengeProgress(levelId: Int, progress: Int)
    fun setChallengeCompleted(levelId: Int, state: Boolean)
    fun setReminderProgram(item: ReminderProgramNotificationItem)
    suspend fun observeChallengeLevel(type: ChallengeType): ChallengeLevel
    suspend fun syncChallenges(): List<ChallengeLevel>
    suspend fun getChallengeLevelStatusById(levelId: Int): ChallengeLevelStatus?
    suspend fun loadChallengeLevel(levelId: Int): Int

    // The programs screen's sections (description, my programs, all programs,
    // behaviour coaching), built from the levels.
    suspend fun getChallenges(): List<ChallengeDataContainer>

    /** The catalogue's refresh reads the levels under this name; they are the synced levels. */
    suspend fun loadChallenges(): List<ChallengeLevel> = syncChallenges()
}
