/*
 * Loads one of four day-course JSON files chosen by a numeric value and converts it to lesson
 * items with help from the Room database, and it writes lesson entities into that database.
 * updatePendingTask writes through firstSessionLessonDao, the same DAO that removePendingTask
 * hands to the converter. The triple getter and setter go straight to user preferences.
 */
package app.repository2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.converter.CourseContentConverter
import entities.FirstSessionLessonEntity
import app.repository.PendingTaskStore
import app.resources2.JsonResourceLoader
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonItem
import com.google.gson.reflect.TypeToken

class FirstSessionRepository(
    private val resourceManager: ResourceProvider,
    private val database: WeldaLioDatabase,
    private val preferenceManager: UserPreferences
) : JsonResourceLoader(), PendingTaskStore {

    /**
     * Each path starts with a slash and is appended to coursesFolder, for example
     * "courses/firstSession2/Days/Puppy/fs2_p_days.json".
     */
    private val puppy2DaysPath = "/firstSession2/Days/Puppy/fs2_p_days.json"
    private val adult2DaysPath = "/firstSession2/Days/Adult/fs2_a_days.json"
    private val puppyDaysPath = "/firstSession/Days/Puppy/fs_p_days.json"
    private val adultDaysPath = "/firstSession/Days/Adult/fs_a_days.json"
    private val coursesFolder = "courses"

    override suspend fun updatePendingTask(value: Int, index: Int) {
        // The third constructor argument is always 1, and the entity is passed to insertOrUpdate
        // as built.
        val firstSessionLesson = FirstSessionLessonEntity(value, index, 1)
        database.firstSessionLessonDao().insertOrUpdate(firstSessionLesson)
    }

    override fun getPendingTask() = preferenceManager.getPriceRange()

    override fun setPendingTask(value: Triple<Int, Int, Long>) {
        preferenceManager.setSegmentRange(value)
    }

    override suspend fun removePendingTask(value: Int): List<LessonItem> {
        var course: Course? = null
        // 39 and 40 pick the first-session puppy and adult files, and 41 and 42 pick the
        // second-session ones. Any other value, or a file that loads as null, leaves course null,
        // and it is passed to the converter as is.
        when (value) {
            39 -> {
                val jsonData = loadResource(
                    coursesFolder + puppyDaysPath,
                    object : TypeToken<Course>() {}.type
                ) as Course?
                course = jsonData
            }
            40 -> {
                val jsonData = loadResource(
                    coursesFolder + adultDaysPath,
                    object : TypeToken<Course>() {}.type
                ) as Course?
                course = jsonData
            }
            41 -> {
                val jsonData = loadResource(
                    coursesFolder + puppy2DaysPath,
                    object : TypeToken<Course>() {}.type
                ) as Course?
                course = jsonData
            }
            42 -> {
                val jsonData = loadResource(
                    coursesFolder + adult2DaysPath,
                    object : TypeToken<Course>() {}.type
                ) as Course?
                course = jsonData
            }
        }
        // Off the main thread: the converter reads the days' progress from Room.
        val courseContainer = withContext(Dispatchers.IO) { CourseContentConverter(
            course, resourceManager, database.lessonDao(), database.firstSessionLessonDao()
        ).convertCourse() }
        // Only the lessons of the converted container are returned.
        return courseContainer.lessons
    }
}
