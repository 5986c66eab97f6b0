/*
 * Builds a CourseItem for an id from the bundled clicker or whistle course JSON. CourseListBuilder
 * creates the item using the course and lesson DAOs, and CourseContentConverter then supplies the
 * lessons that replace its list.
 */
package app.repository2

import app.analytics.ResourceProvider
import app.resources2.JsonResourceLoader
import app.repository.IndexedSuspendFetcher
import app.converter.CourseContentConverter
import app.converter.CourseListBuilder
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.CourseItem
import com.google.gson.reflect.TypeToken

class WhistleClickerRepository(
    private val resourceManager: ResourceProvider,
    private val database: WeldaLioDatabase
) : JsonResourceLoader(), IndexedSuspendFetcher {

    override suspend fun fetchAt(id: Int): CourseItem {
        // Id 44 is the clicker course, every other id the whistle course
        val course: Course = if (id == 44) {
            // The !! throws if the file loads as null. Nothing here catches it, so it reaches the
            // caller.
            val jsonData = loadResource<Course?>(
                "courses/whistleAndClicker/clicker_lessons.json",
                object : TypeToken<Course>() {}.type
            )!! as Course

            jsonData
        } else {
            val jsonData = loadResource<Course?>(
                "courses/whistleAndClicker/whistle_lessons.json",
                object : TypeToken<Course>() {}.type
            )!! as Course
            jsonData
        }
        // One lesson DAO instance is shared by the builder and the converter.
        val webinarDao = database.lessonDao()
        val courseItem = CourseListBuilder(
            listOf(course),
            resourceManager,
            database.courseDao(),
            webinarDao
        ).buildCourseItem(course, id)
        val container = CourseContentConverter(course, resourceManager, webinarDao).convertCourse()
        // Assigned after building, so the converter's lessons replace any list that
        // buildCourseItem set.
        courseItem.list = container.lessons
        return courseItem
    }
}
