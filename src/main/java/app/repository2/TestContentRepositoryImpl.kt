/*
 * Reads a test course from a bundled JSON resource, converts it into lesson items with help from
 * the database's lesson DAO, and keeps them in memory. Later calls reuse that list unless a reload
 * is forced. Every call returns the current list through the error handler's success wrapper.
 */
package app.repository2

import app.analytics.ResourceProvider
import app.converter.CourseContentConverter
import app.repository.SettingsUpdater
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonItem
import com.google.gson.reflect.TypeToken

class TestContentRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val weldaLioDatabase: WeldaLioDatabase
) : JsonResourceLoader(), SettingsUpdater {

    private val lessonHelper = ResourceErrorHandler(resourceManager)
    private val testFilePath = "courses/test/test.json"
    /**
     * The empty list doubles as the "not loaded" marker, so a course that converts to zero lessons
     * is reloaded on every call.
     */
    private var lessons: List<LessonItem> = emptyList()

    // Loads and converts the test course only when nothing is cached yet or a reload is forced
    override suspend fun getTestContent(forceReload: Boolean) = run {
        if (lessons.isEmpty() || forceReload) {
            val type = object : TypeToken<Course>() {}.type
            var testCourse = loadResource<Course>(testFilePath, type)

            // If the resource cannot be loaded, the previous list, possibly empty, is kept and
            // still reported as a success.
            testCourse?.let {
                val lessonDao = weldaLioDatabase.lessonDao()
                val converter = CourseContentConverter(it, resourceManager, lessonDao)
                lessons = converter.convertCourse().lessons
            }
        }

        lessonHelper.success(lessons)
    }

}
