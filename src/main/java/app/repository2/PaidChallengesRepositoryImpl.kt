/*
 * Keeps challenge state in three stores: a DAO for per-item statuses, a DAO for level rows
 * (status, progress, start time), and user preferences holding a set of level-id strings plus a
 * JSON reminder program. Level lists, program sections and the reminder setup are delegated to
 * ChallengeLevelHelper, which is given the same DAOs and preferences, so writes made here reach
 * the same storage it uses. The reminder program round-trips through Gson: setReminderProgram
 * writes the string that getReminderProgram later parses.
 */
package app.repository2

import app.analytics.PurchaseStore
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.data.dao.ChallengeItemDao
import app.data.dao.ItemDao
import entities.ChallengeItemEntity
import app.repository.ChallengeRepository
import app.resources2.JsonResourceLoader
import com.weldalio.android.data.converter.ChallengeLevelHelper
import com.weldalio.android.models.domain.ChallengeDataContainer
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.ReminderProgramNotificationItem
import com.weldalio.android.models.domain.mapToChallengeLevelStatus
import com.google.gson.Gson

class PaidChallengesRepositoryImpl(
    notificationResolver: PurchaseStore,
    private val preferenceManager: UserPreferences,
    resourceManager: ResourceProvider,
    private val challengeItemDao: ChallengeItemDao,
    private val challengeLevelDao: ItemDao
) : JsonResourceLoader(),
    ChallengeRepository {

    private val challengeLevelHelper = ChallengeLevelHelper(
        notificationResolver,
        preferenceManager,
        resourceManager,
        challengeItemDao,
        challengeLevelDao
    )

    override suspend fun updateChallengeItemStatus(
        levelId: Int,
        itemId: Int,
        status: ChallengeItemStatus
    ) {
        // Only the enum's stored value is persisted, keyed with the level and item ids.
        challengeItemDao.insertOrUpdate(
            ChallengeItemEntity(
                levelId,
                itemId,
                status.value
            )
        )
    }

    override fun getReminderProgram(): ReminderProgramNotificationItem {
        val json = preferenceManager.getReminderNotificationValue()
        return gson.fromJson(json, ReminderProgramNotificationItem::class.java)
    }

    override suspend fun saveReminder() {
        // Nothing is written here directly; the helper does all the work.
        return challengeLevelHelper.buildProgramContainers()
    }

    override fun isChallengeUnlocked(levelId: Int): Boolean {
        // Matches the decimal string of the id, so 7 matches the tag "7" but not "07".
        return preferenceManager.getTags().any { it == levelId.toString() }
    }

    override suspend fun updateChallengeLevelStatus(levelId: Int, status: ChallengeLevelStatus) {
        // The DAO takes the raw status value first and the level id second.
        challengeLevelDao.update(status.value, levelId)
    }

    override suspend fun updateChallengeProgress(levelId: Int, progress: Int) {
        challengeLevelDao.updateFiltered(progress, levelId)
    }

    override fun setChallengeCompleted(levelId: Int, state: Boolean) {
        preferenceManager.setFavorites(
            preferenceManager.getTags().toCollection(LinkedHashSet()).apply {
                if (state) add(levelId.toString()) else remove(levelId.toString())
            })
    }

    override fun setReminderProgram(item: ReminderProgramNotificationItem) {
        val json = gson.toJson(item)
        preferenceManager.setReminderNotificationValue(json)
    }

    override suspend fun observeChallengeLevel(type: ChallengeType): ChallengeLevel {
        return challengeLevelHelper.getChallengeLevelByType(type)
    }

    override suspend fun syncChallenges(): List<ChallengeLevel> {
        return challengeLevelHelper.loadAllLevels()
    }

    override suspend fun getChallengeLevelStatusById(levelId: Int): ChallengeLevelStatus? {
        // The lookup can yield null when no row exists, and the mapper returns a nullable status.
        return mapToChallengeLevelStatus(challengeLevelDao.findById(levelId))
    }

    override suspend fun loadChallengeLevel(levelId: Int): Int {
        // Falls back to 0 when no row exists for the id.
        return challengeLevelDao.findById(levelId)?.startChallengeTime ?: 0
    }

    override suspend fun getChallenges(): List<ChallengeDataContainer> {
        return challengeLevelHelper.loadProgramSections()
    }
}
