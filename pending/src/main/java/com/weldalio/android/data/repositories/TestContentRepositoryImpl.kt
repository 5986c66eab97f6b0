package com.weldalio.android.data.repositories

import H4.TestContentRepository
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonItem
import com.google.gson.reflect.TypeToken
import q4.DataResult
import q4.ResourceResultFactory
import s4.BaseRepository
import app.analytics.ResourceProvider
import v4.CourseContainerLoader

class TestContentRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val database: WeldaLioDatabase
) : BaseRepository(), TestContentRepository {

    private val resultFactory = ResourceResultFactory(resourceManager)

    /**
     * This is a single fixed path with no language suffix, unlike the games path.
     */
    private val testPath = "courses/test/test.json"
    private var lessons = listOf<LessonItem>()

    override suspend fun getTestContent(
        forceLoad: Boolean
    ): DataResult<List<LessonItem>> {

        // An empty list counts as not loaded, so an empty test course is read again on every call.
        if (lessons.isEmpty() || forceLoad) {
            lessons = (readJson(
                file = testPath,
                type = object : TypeToken<Course>() {}.type
            ) as Course?)?.let {
                CourseContainerLoader(it, resourceManager, database.courseDao())
                    .load().lessons
            } ?: lessons
        }

        return resultFactory.success(lessons)
    }
}
