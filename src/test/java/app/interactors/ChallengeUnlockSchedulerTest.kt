package app.interactors

import app.bridge.PreferencesSettingsStore
import app.repository.ChallengeRepository
import com.weldalio.android.models.domain.ChallengeDataContainer
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeItemStatus.COMPLETED
import com.weldalio.android.models.domain.ChallengeItemStatus.UNLOCK
import com.weldalio.android.models.domain.ChallengeLessonItemType
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.ReminderProgramNotificationItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** Paid program days: one day opens every 24 hours from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ChallengeUnlockSchedulerTest {

    private val updates = mutableListOf<Triple<Int, Int, ChallengeItemStatus>>()
    private var startSeconds = 0

    private fun level(type: ChallengeType, days: Int) = ChallengeLevel(
        7, "Program", type, "", "", ArrayList((0 until days).map {
            ChallengeItem(7, it + 1, ChallengeLessonItemType.DAY, "Day", null, emptyList(), ChallengeItemStatus.LOCK, "c$it")
        }), arrayListOf(), ChallengeLevelStatus.IN_PROGRESS
    )

    private fun scheduler(levels: List<ChallengeLevel>) = ChallengeUnlockScheduler(object : ChallengeRepository {
        override suspend fun updateChallengeItemStatus(levelId: Int, itemId: Int, status: ChallengeItemStatus) {
            updates += Triple(levelId, itemId, status)
        }
        override fun getReminderProgram() = ReminderProgramNotificationItem("", "", "", null)
        override suspend fun saveReminder() {}
        override fun isChallengeUnlocked(levelId: Int) = false
        override suspend fun updateChallengeLevelStatus(levelId: Int, status: ChallengeLevelStatus) {}
        override suspend fun updateChallengeProgress(levelId: Int, progress: Int) {}
        override fun setChallengeCompleted(levelId: Int, state: Boolean) {}
        override fun setReminderProgram(item: ReminderProgramNotificationItem) {}
        override suspend fun observeChallengeLevel(type: ChallengeType) = levels.first { it.challengeType == type }
        override suspend fun syncChallenges() = levels
        override suspend fun getChallengeLevelStatusById(levelId: Int): ChallengeLevelStatus? = null
        override suspend fun loadChallengeLevel(levelId: Int) = startSeconds
        override suspend fun getChallenges() = emptyList<ChallengeDataContainer>()
    }, PreferencesSettingsStore(RuntimeEnvironment.getApplication()))

    private fun hoursAgo(hours: Int) = ((System.currentTimeMillis() / 1000) - hours * 3600L).toInt()

    @Test
    fun passedDaysCompleteAndTheNextOneOpens() = runBlocking {
        startSeconds = hoursAgo(30)
        scheduler(listOf(level(ChallengeType.STOP_LEASH_PULLING, 5))).unlockPaidChallenges()
        assertEquals(listOf(Triple(7, 0, COMPLETED), Triple(7, 1, COMPLETED), Triple(7, 2, UNLOCK)), updates)
    }

    @Test
    fun theFlagLetsTheUnlockRunOnce() = runBlocking {
        startSeconds = hoursAgo(1)
        val scheduler = scheduler(listOf(level(ChallengeType.STOP_LEASH_PULLING, 3)))
        scheduler.unlockPaidChallenges()
        scheduler.unlockPaidChallenges()
        assertEquals(listOf(Triple(7, 0, COMPLETED), Triple(7, 1, UNLOCK)), updates)
    }

    @Test
    fun aStartInTheFutureOrNoneUnlocksByType() = runBlocking {
        val core = level(ChallengeType.CORE, 3)
        scheduler(listOf(core)).scheduleLevelUnlocks(core, hoursAgo(-5), Calendar.getInstance())
        assertEquals(6, updates.size)
        assertEquals(Triple(10, 0, UNLOCK), updates.first())
        updates.clear()
        startSeconds = 0
        scheduler(listOf(level(ChallengeType.PATIENCE, 3))).unlockPaidChallenges()
        assertEquals(listOf(Triple(12, 0, UNLOCK), Triple(12, 1, UNLOCK)), updates)
    }
}
