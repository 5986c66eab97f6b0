package app.converter

import androidx.room.Room
import app.bridge.ResourceProvider
import app.resources2.JsonResourceLoader
import com.google.gson.reflect.TypeToken
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.data.CourseList
import com.weldalio.android.models.domain.CourseLessonStatus
import entities.CourseEntity
import entities.LessonEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The course list shows each course's progress as the database holds it, and corrects stale course rows. */
@RunWith(RobolectricTestRunner::class)
class CourseListBuilderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, WeldaLioDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    private val shippedCourses: List<Course> = JsonResourceLoader().run {
        loadResource<CourseList>("courses/courses.json", object : TypeToken<CourseList>() {}.type)!!.courses.map {
            loadResource<Course>("courses/$it.json", object : TypeToken<Course>() {}.type)!!
        }
    }

    @Test
    fun progressComesFromTheSavedLessonsAndCourses() = runBlocking {
        val lessons = database.lessonDao()
        val courses = database.courseDao()
        // the puppy course (0) is stored as finished with one of its three lessons done
        courses.insertOrUpdate(CourseEntity(0, CourseLessonStatus.COMPLETED.value))
        lessons.insertOrUpdate(LessonEntity(0, 6, CourseLessonStatus.COMPLETED.value))
        // both lessons of the adult course (6) are done, with no course row yet
        lessons.insertOrUpdate(LessonEntity(6, 1, CourseLessonStatus.COMPLETED.value))
        lessons.insertOrUpdate(LessonEntity(6, 2, CourseLessonStatus.COMPLETED.value))

        val builder = CourseListBuilder(shippedCourses, ResourceProvider(app), courses, lessons)
        // the puppy course is the current one
        val list = builder.getUniqueCourseItems(0).filter { it.courseId in setOf(0, 6) } // the two whose progress is saved
        assertEquals(listOf(0, 6), list.map { it.courseId })
        assertEquals(listOf(CourseLessonStatus.IN_PROGRESS, CourseLessonStatus.COMPLETED), list.map { it.courseLessonStatus })
        // the stale "finished" row is corrected in the database
        assertEquals(CourseLessonStatus.IN_PROGRESS.value, courses.findCourseById(0)!!.courseStatus)
    }
}
