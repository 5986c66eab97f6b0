/*
 * Loads dog behavior levels from a bundled JSON file, builds items carrying saved progress from
 * the level-progress and lesson-status DAOs, and caches them in memory. Marking an element done
 * stores a progress row, and once a level has as many rows as elements it is marked completed,
 * logged to analytics, and every level's flags are recomputed. The level lookup only finds levels
 * once loadDogBehavior has filled the cache.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.DogBehaviorList
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.DogBehaviorItem
import com.google.gson.reflect.TypeToken
import repository.DogBehaviorRepository
import entity.LessonStatusResult
import entity.LevelProgress
import response.DataResult
import response.ResourceResultFactory
import base.BaseRepository
import managers.AnalyticsGateway
import app.analytics.UserPreferences
import initializer.DogBehaviorInitializer

class DogBehaviorRepositoryImpl(
    private val responseHandler: ResourceResultFactory,
    private val weldaLioDatabase: WeldaLioDatabase,
    private val analyticsGateway: AnalyticsGateway,
    private val preferenceManager: UserPreferences
) : BaseRepository(), DogBehaviorRepository {
    private val dogBehaviorFileName = "dogBehavior.json"
    /**
     * In-memory cache; while empty, the next load reads the file again.
     */
    private var dogBehaviorItems: List<DogBehaviorItem> = emptyList()
    override suspend fun loadDogBehavior(needReload: Boolean): DataResult<List<DogBehaviorItem>> {
        return try {
            // If the file yields null, the previous cache, possibly empty, is still returned as
            // success.
            if (dogBehaviorItems.isEmpty() || needReload) {
                // The anonymous subclass keeps the full generic type available at runtime for JSON
                // parsing.
                val t = object : TypeToken<DogBehaviorList>() {}.type
                val data = readJsonFile<DogBehaviorList>(dogBehaviorFileName, t)
                if (data != null) {
                    dogBehaviorItems = DogBehaviorInitializer(
                        data = data.getLevels(),
                        levelDao = weldaLioDatabase.levelProgressDao(),
                        lessonDao = weldaLioDatabase.lessonStatusDao(),
                        preferenceManager= preferenceManager
                    ).createItems()
                }
            }
            // Failures while reading or building items reach the catch and become an exception
            // result.
            return responseHandler.handleSuccess(dogBehaviorItems)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    // Each level is marked by whether the level before it has been completed.
    private suspend fun updatePrevLevelProperty() {
        // Starting at NOT_STARTED leaves the first level's prevLevelCompleted false.
        var prevStatus = CourseLessonStatus.NOT_STARTED
        dogBehaviorItems.forEach {
            val status = if (prevStatus == CourseLessonStatus.COMPLETED) true else false
            it.prevLevelCompleted = status
            val module = weldaLioDatabase.lessonStatusDao().getById(it.id)
            // A missing row or any value other than 1 counts as not started; with A completed and
            // B not, C gets prevLevelCompleted false.
            val dbStatus = if (module?.value == 1) CourseLessonStatus.COMPLETED else CourseLessonStatus.NOT_STARTED
            it.status = dbStatus
            prevStatus = dbStatus
        }
    }

    /**
     * No try/catch here, so DAO exceptions propagate to the caller.
     */
    override suspend fun updateDogBehaviorItem(item: DogBehaviorElementItem): DataResult<Unit> {
        val levelId = item.levelId
        weldaLioDatabase.levelProgressDao().insert(LevelProgress(item.levelId, item.id, 1))
        val elementsInLevel = weldaLioDatabase.levelProgressDao().getByLevelId(levelId)
        val levelItem = dogBehaviorItems.firstOrNull { it.id == levelId }
        if (levelItem != null) {
            // A level with 5 elements completes when its fifth progress row exists.
            if (elementsInLevel.size == levelItem.elements.size) {
                levelItem.status = CourseLessonStatus.COMPLETED
                weldaLioDatabase.lessonStatusDao().insert(LessonStatusResult(levelId, 1))
                val eventParam = Pair("levelID", levelId)
                val userParam =  if (preferenceManager.isFreeUser()) Pair("user", "free") else Pair("user", "paid")
                analyticsGateway.logEvent("event_decode_level_completed", mapOf(eventParam, userParam))
                updatePrevLevelProperty()
            }
        }
        return responseHandler.handleSuccess(Unit)
    }

}
