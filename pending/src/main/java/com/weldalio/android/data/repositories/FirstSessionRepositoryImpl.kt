/*
 * Picks a first-session day file by course code, parses it as a Course with readJsonFile, and
 * hands it, together with the lesson progress DAO, to FirstSessionLessonItemConverter, which
 * builds the lesson items. updateLessonStatus writes to that same DAO, so items built after it
 * runs are given a DAO that includes the new row. Session state is passed straight through to
 * preferences and does not touch the database.
 */
package com.weldalio.android.data.repositories

import com.weldalio.android.data.converter.FirstSessionLessonItemConverter
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonItem
import com.google.gson.reflect.TypeToken
import repository.FirstSessionRepository
import entity.LessonProgress
import S9.r_2
import base.BaseRepository
import app.analytics.UserPreferences
import app.analytics.ResourceProvider
class FirstSessionRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val weldaLioDatabase: WeldaLioDatabase,
    private val preferenceManager: UserPreferences
): BaseRepository(), FirstSessionRepository {
    /**
     * Variants two and one each have a Puppy and an Adult day file, and getItems joins each with
     * coursesDirectory.
     */
    private val firstSession2PuppyDaysPath = "/firstSession2/Days/Puppy/fs2_p_days.json"
    private val firstSession2AdultDaysPath = "/firstSession2/Days/Adult/fs2_a_days.json"
    private val firstSessionPuppyDaysPath = "/firstSession/Days/Puppy/fs_p_days.json"
    private val firstSessionAdultDaysPath = "/firstSession/Days/Adult/fs_a_days.json"
    private val coursesDirectory = "courses"
    override suspend fun getItems(courseCode: Int): List<LessonItem> {
        // Only codes 39 to 42 have a day file. Any other code leaves assetFolder null, and nothing
        // is read.
        val assetFolder = when(courseCode) {
            // The paths start with a slash, so this gives
            // "courses/firstSession/Days/Puppy/fs_p_days.json".
            39 -> "$coursesDirectory${firstSessionPuppyDaysPath}"
            40 -> "$coursesDirectory${firstSessionAdultDaysPath}"
            41 -> "$coursesDirectory${firstSession2PuppyDaysPath}"
            42 -> "$coursesDirectory${firstSession2AdultDaysPath}"
            else -> null
        }
        // An unmapped code leaves data null, and the converter is still called with that null
        // value.
        val data = assetFolder?.let {
            val t = object : TypeToken<Course>() {}.type
            readJsonFile<Course>(it, t)
        }
        // A new converter is built on every call, and only its lessons list is returned.
        return FirstSessionLessonItemConverter(
            data = data,
            resourceManager = resourceManager,
            dao = weldaLioDatabase.lessonProgressDao()
        ).convert().lessons
    }

    /**
     * Writes to the same DAO that getItems passes to the converter.
     */
    override suspend fun updateLessonStatus(courseId: Int, lessonId: Int) {
        // The value 1 marks the lesson as done for this course and lesson pair.
        weldaLioDatabase.lessonProgressDao().insert(
            LessonProgress(
                courseId,
                lessonId,
                1
            )
        )
    }

    /**
     * Session state is kept in preferences, not in the database.
     */
    override fun setSessionState(sessionState: r_2) {
        preferenceManager.setFirstSessionState(sessionState)
    }

    /**
     * Returns whatever preferences hold, with no check against stored lesson progress.
     */
    override fun getSessionState(): r_2 {
        return preferenceManager.getFirstSessionState()
    }
}
