/*
 * Reads the games course from a JSON asset in a language-dependent folder, converts it to
 * LessonItem values with CourseContentConverter and keeps them in memory. getGames reads the file
 * again only when that cache is empty or forceLoad is set.
 */
package com.weldalio.android.data.repositories

import app.repository.NotificationSettingsStore
import com.weldalio.android.R
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonItem
import com.google.gson.reflect.TypeToken
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import app.analytics.ResourceProvider
import app.converter.CourseContentConverter

class GamesRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val database: WeldaLioDatabase
) : JsonResourceLoader(), NotificationSettingsStore {

    private val resultFactory = ResourceErrorHandler(resourceManager)

    private val gamesPath = "/games/games.json"
    private var lessons = listOf<LessonItem>()

    override suspend fun getGames(forceLoad: Boolean): Resource<List<LessonItem>> {

        // Non-English languages read from a localized courses folder
        val path =
            if (resourceManager.getString(R.string.system_language_code) != "en")
                "courses" + "-" + resourceManager.getString(R.string.system_language_code)
            else "courses"

        if (lessons.isEmpty() || forceLoad) {
            // With language code "de" this reads "courses-de/games/games.json". A null load leaves
            // the earlier cache in place, so a failed reload still returns the old lessons.
            lessons = (loadResource<Course>(
                actualFileName = "$path$gamesPath",
                typeOfT = object : TypeToken<Course>() {}.type
            ) as Course?)?.let {
                CourseContentConverter(it, resourceManager, database.lessonDao())
                    .convertCourse().lessons
            } ?: lessons
        }

        // This is always reported as success, and if nothing has ever loaded the list is empty.
        return resultFactory.success(lessons)
    }
}
