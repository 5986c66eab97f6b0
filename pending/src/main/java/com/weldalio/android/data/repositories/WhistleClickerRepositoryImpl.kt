/*
 * Builds the CourseItem for a whistle-and-clicker lesson by choosing one of two bundled JSON
 * course files from the lesson number and parsing it into a Course. CourseItemLoader then builds
 * the item from that Course with the item and course DAOs, and CourseContainerLoader supplies the
 * lesson list that replaces the item's own.
 */
package com.weldalio.android.data.repositories

import base.BaseRepository
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.CourseItem
import com.google.gson.reflect.TypeToken
import loader.CourseContainerLoader
import loader.CourseItemLoader
import repository.WhistleClickerRepository
import app.analytics.ResourceProvider
class WhistleClickerRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val database: WeldaLioDatabase
) : BaseRepository(), WhistleClickerRepository {

    override suspend fun getCurrentCourse(currentLesson: Int): CourseItem {
        // Only lesson number 44 selects the clicker file; every other value, negative or zero
        // included, falls back to the whistle file.
        val path = if (currentLesson == 44) {
            "courses/whistleAndClicker/clicker_lessons.json"
        } else {
            "courses/whistleAndClicker/whistle_lessons.json"
        }

        // A null result from readJson throws here.
        val rawCourse = readJson(path, object : TypeToken<Course>() {}.type)!! as Course
        val courseDao = database.courseDao()
        val courseItem = CourseItemLoader(
            listOf(rawCourse),
            resourceManager,
            database.itemDao(),
            courseDao
        ).loadCourse(rawCourse, currentLesson)
        val lessons =
            CourseContainerLoader(rawCourse, resourceManager, courseDao).load()
                .lessons
        courseItem.lessons = lessons
        return courseItem
    }
}
