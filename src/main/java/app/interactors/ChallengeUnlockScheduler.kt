/*
 * Sets paid challenge items to COMPLETED or UNLOCK in ChallengeRepository, based on how many days
 * have passed since each level's trial start. unlockPaidChallenges is the entry point and runs
 * only while the update flag is set. It syncs the levels, then either unlocks a fixed set of items
 * for the level's type or walks day by day through scheduleLevelUnlocks. Preferences get apply2
 * only after every level is processed.
 */
package app.interactors

import app.analytics.UserPreferences
import app.helpers.truncateToHour
import app.repository.ChallengeRepository
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeType
import java.util.Calendar

class ChallengeUnlockScheduler(
    private val paidChallengesRepository: ChallengeRepository,
    private val preferenceManager: UserPreferences
) {
    suspend fun scheduleLevelUnlocks(
        level: ChallengeLevel,
        trialStartSeconds: Int,
        currentUtcTime: Calendar
    ) {
        val trialStart = Calendar.getInstance().apply { timeInMillis = trialStartSeconds * 1000L }
        truncateToHour(trialStart)
        // Both calendars are truncated in place, so the caller's currentUtcTime object is changed,
        // including by the hour added below.
        truncateToHour(currentUtcTime)
        // The extra hour lets a start in the next hour count as started. For example, now 14:37
        // becomes 15:00; a start at 15:20 becomes 15:00, which is not after it, so the day walk
        // runs. A start at 16:10 becomes 16:00 and takes the early return.
        currentUtcTime.add(Calendar.HOUR_OF_DAY, +1)
        if (trialStart.after(currentUtcTime)) {
            unlockByLevel(level)
            return
        }
        // Same instance as trialStart: one item is completed per day passed since the trial start
        var nextUnlockTime = trialStart
        var i = 0
        // Worked example: start three days ago at 10:00, now 15:00. Items 0 to 3 are completed
        // while trialStart advances to tomorrow at 10:00, so i ends at 4 and item 4 is unlocked if
        // it exists.
        while (currentUtcTime.after(trialStart) && i <= level.items.size) {
            paidChallengesRepository.updateChallengeItemStatus(
                level.challengeId,
                i,
                ChallengeItemStatus.COMPLETED
            )
            nextUnlockTime.add(Calendar.HOUR_OF_DAY, 24)
            i += 1
        }
        if (i < level.items.size) {
            paidChallengesRepository.updateChallengeItemStatus(
                level.challengeId,
                i,
                ChallengeItemStatus.UNLOCK
            )
        }

    }

    /**
     * Runs only while the programs-need-update flag is set.
     */
    suspend fun unlockPaidChallenges() {
        if (preferenceManager.isNeedUpdateStatusPrograms()) {
            val currentUtcTime = Calendar.getInstance()
            val levels = paidChallengesRepository.syncChallenges()
            for (level in levels) {
                val trialStartTime = paidChallengesRepository.loadChallengeLevel(level.challengeId)
                // A zero start time skips the day count and unlocks only the fixed items for the
                // level's type.
                if (trialStartTime == 0)
                    unlockByLevel(level)
                else
                    scheduleLevelUnlocks(level, trialStartTime, currentUtcTime)
            }
            preferenceManager.apply2()
        }
    }

    suspend fun unlockByLevel(level: ChallengeLevel) {
        // Each handled type passes fixed challenge ids and item indexes to the repository; any
        // other type changes nothing.
        when (level.challengeType) {
            ChallengeType.CORE -> unlockAllTiers()
            ChallengeType.SNIFF -> unlockAnimalPerceptionCourse()
            ChallengeType.PATIENCE -> unlockTier()
            else -> Unit
        }
    }

    suspend fun unlockTier() {
        paidChallengesRepository.updateChallengeItemStatus(12, 0, ChallengeItemStatus.UNLOCK)
        paidChallengesRepository.updateChallengeItemStatus(12, 1, ChallengeItemStatus.UNLOCK)
    }

    private suspend fun unlockAnimalPerceptionCourse() {
        paidChallengesRepository.updateChallengeItemStatus(11, 1, ChallengeItemStatus.UNLOCK)
    }

    suspend fun unlockAllTiers() {
        paidChallengesRepository.updateChallengeItemStatus(10, 0, ChallengeItemStatus.UNLOCK)
        paidChallengesRepository.updateChallengeItemStatus(10, 1, ChallengeItemStatus.UNLOCK)
        paidChallengesRepository.updateChallengeItemStatus(310, 1, ChallengeItemStatus.UNLOCK)
        paidChallengesRepository.updateChallengeItemStatus(14, 0, ChallengeItemStatus.UNLOCK)
        paidChallengesRepository.updateChallengeItemStatus(2713, 1, ChallengeItemStatus.UNLOCK)
        paidChallengesRepository.updateChallengeItemStatus(2710, 1, ChallengeItemStatus.UNLOCK)
    }
}
