/*
 * Loads the test course from a fixed JSON asset, converts it to LessonItem values with
 * CourseContentConverter and caches them. getTestContent reads the file again only when the cache
 * is empty or forceLoad is set, and it returns the list as a success.
 */
package com.weldalio.android.data.repositories

import app.repository.SettingsUpdater
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonItem
import com.google.gson.reflect.TypeToken
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import app.analytics.ResourceProvider
import app.converter.CourseContentConverter

class TestContentRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val database: WeldaLioDatabase
) : JsonResourceLoader(), SettingsUpdater {

    private val resultFactory = ResourceErrorHandler(resourceManager)

    private val testPath = "courses/test/test.json"
    private var lessons = listOf<LessonItem>()

    override suspend fun getTestContent(
        forceLoad: Boolean
    ): Resource<List<LessonItem>> {

        if (lessons.isEmpty() || forceLoad) {
            // The path is the same for every system language. A null load keeps the previous cache
            // through the elvis operator, so a failed first load yields an empty list.
            lessons = (loadResource<Course>(
                actualFileName = testPath,
                typeOfT = object : TypeToken<Course>() {}.type
            ) as Course?)?.let {
                CourseContentConverter(it, resourceManager, database.lessonDao())
                    .convertCourse().lessons
            } ?: lessons
        }

        return resultFactory.success(lessons)
    }
}
