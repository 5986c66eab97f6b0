/*
 * Reads the dog behavior levels from a bundled JSON file, converts them into domain items kept in
 * an in-memory cache, and stores the user's progress in the database. loadDogBehavior fills the
 * cache once, or again when forced. saveBehaviorElement stores a finished element and, when all of
 * a level's items are stored, marks the level complete, sends an analytics event and recomputes
 * every level's status. Saving expects the cache to be loaded already: with an empty cache only
 * the element row is written. Load errors go through the error handler, but save errors are thrown
 * to the caller.
 */
package app.repository2

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.common.genericType
import app.converter.DogBehaviorConverter
import entities.DogBehaviorItemEntity
import entities.DogBehaviorLevelEntity
import app.repository.DogBehaviorRepository
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.DogBehaviorList
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.DogBehaviorItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DogBehaviorRepositoryImpl(
    private val responseHandler: ResourceErrorHandler,
    private val database: WeldaLioDatabase,
    private val analyticsGateway: AnalyticsTracker,
    private val preferenceManager: UserPreferences
) : JsonResourceLoader(), DogBehaviorRepository {

    private val fileName = "dogBehavior.json"

    /**
     * An empty list means not loaded yet, so the next load call reads the file again.
     */
    private var dogBehaviors: List<DogBehaviorItem> = emptyList()

    /**
     * Goes through the levels in list order, so the first level always gets isPrevLevelCompleted
     * false. Example: with A completed and B not, B gets true and C gets false.
     */
    private suspend fun refreshStatuses() {
        // each item records whether the item before it is completed
        var previousLevel = CourseLessonStatus.NOT_STARTED
        dogBehaviors.forEach { item ->
            item.isPrevLevelCompleted = previousLevel == CourseLessonStatus.COMPLETED
            // A stored status of 1 means completed; a missing row counts as not started.
            val myLevel = database.dogBehaviorLevelDao().findByKey(item.id)
            previousLevel =
                if (myLevel?.status == 1) CourseLessonStatus.COMPLETED else CourseLessonStatus.NOT_STARTED
            item.courseLessonStatus = previousLevel
        }
    }

    override suspend fun loadDogBehavior(forceUpdate: Boolean): Resource<List<DogBehaviorItem>> {
        return try {
            // A forced update builds new item objects, so any status set on the old objects is
            // dropped.
            if (dogBehaviors.isEmpty() || forceUpdate) {
                val dogs = loadResource<DogBehaviorList>(fileName, genericType<DogBehaviorList>())
                // A null result keeps the previous cache, which may be empty.
                if (dogs != null) {
                    dogBehaviors = DogBehaviorConverter(
                        dogs.dogBehaviors,
                        database.dogBehaviorItemDao(),
                        database.dogBehaviorLevelDao(),
                        preferenceManager
                    ).convertBehaviors()
                }
            }
            responseHandler.success(dogBehaviors)
        } catch (ex: Exception) {
            responseHandler.handleException(ex)
        }
    }

    override suspend fun saveBehaviorElement(element: DogBehaviorElementItem): Resource<Unit> {
        database.dogBehaviorItemDao().insertOrUpdate(
            DogBehaviorItemEntity(
                levelId = element.levelId,
                itemId = element.id,
                status = 1
            )
        )
        // The lookup blocks, so it runs off the main thread that the content screen saves from.
        val completedItems = withContext(Dispatchers.IO) { database.dogBehaviorItemDao().getItemsForLevel(element.levelId) }
        val level = dogBehaviors.find { it.id == element.levelId }
        if (level != null) {
            // Only the counts are compared. For example, a level with 5 items is complete once 5
            // item rows are stored for it.
            val isFullyCompletedLevel = completedItems.size == level.items.size
            if (isFullyCompletedLevel) {
                level.courseLessonStatus = CourseLessonStatus.COMPLETED
                database.dogBehaviorLevelDao().insertOrUpdate(
                    DogBehaviorLevelEntity(
                        levelId = element.levelId,
                        status = 1
                    )
                )
                val map = mapOf(
                    "levelID" to element.levelId,
                    "user" to if (preferenceManager.isDebug()) "free" else "paid"
                )
                analyticsGateway.trackEvent("event_decode_level_completed", map)
                // This must run after the level row is written, so the refresh reads it back as
                // completed and the next level gets isPrevLevelCompleted true.
                refreshStatuses()
            }
        }
        return responseHandler.success(Unit)
    }
}
