package app.converter

import app.bridge.ResourceProvider
import app.data.dao.FirstSessionLessonDao
import app.data.dao.LessonDao
import app.resources2.JsonResourceLoader
import com.google.gson.reflect.TypeToken
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonContentType
import com.weldalio.android.models.domain.LessonType
import entities.FirstSessionLessonEntity
import entities.LessonEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CourseContentConverterTest {

    /** The lesson rows a user has saved, answered the way the lesson table's queries answer them. */
    private fun savedLessons(vararg rows: LessonEntity) = Proxy.newProxyInstance(
        LessonDao::class.java.classLoader, arrayOf(LessonDao::class.java)
    ) { _, method, args ->
        when (method.name) {
            "findLesson" -> rows.lastOrNull { it.courseId == args[0] && it.lessonId == args[1] }
            "getLessonsByLevel" -> rows.filter { it.courseId == args[0] && it.lessonStatus == 1 }
            else -> error("not a progress query: ${method.name}")
        }
    } as LessonDao

    @Test
    fun bundledCourseShowsItsLessonsWithTheSavedProgress() = runBlocking {
        val course = JsonResourceLoader().loadResource<Course>("courses/course_puppy.json", object : TypeToken<Course>() {}.type)!!
        val container = CourseContentConverter(
            course,
            ResourceProvider(RuntimeEnvironment.getApplication()),
            savedLessons(LessonEntity(0, 6, 1), LessonEntity(0, 42, 2), LessonEntity(6, 3, 1))
        ).convertCourse()

        assertEquals("Puppy basics", container.courseName)
        assertEquals(3, container.countOfLesson)
        // Only this course's completed lessons count.
        assertEquals(1, container.countOfCompleteLesson)
        assertEquals(
            listOf(CourseLessonStatus.COMPLETED, CourseLessonStatus.IN_PROGRESS, CourseLessonStatus.NOT_STARTED),
            container.lessons.map { it.courseLessonStatus }
        )
        assertEquals(listOf("Name recognition", "Sit", "Come when called"), container.lessons.map { it.lessonDescription })
        val (video, steps, narrative) = container.lessons
        assertEquals(LessonContentType.VIDEO, video.lessonContentType)
        assertEquals(LessonContentType.EXERCISE, steps.lessonContentType)
        assertEquals(3, steps.contentStepItems!!.size)
        assertEquals(LessonType.NARRATIVE, narrative.lessonType)
        assertEquals(listOf("Call once, cheerfully", "Run after it"), narrative.steps[0].response!!.buttons.map { it.message })
    }

    @Test
    fun firstSessionDaysCountTheDaysDoneInTheirOwnTable() = runBlocking {
        val course = JsonResourceLoader().loadResource<Course>("courses/firstSession/Days/Puppy/fs_p_days.json", object : TypeToken<Course>() {}.type)!!
        // Days 1 and 2 of the puppy course (39) are done, saved where the first session saves them.
        val daysDone = Proxy.newProxyInstance(
            FirstSessionLessonDao::class.java.classLoader, arrayOf(FirstSessionLessonDao::class.java)
        ) { _, method, args ->
            when (method.name) {
                "findLesson" -> if (args[0] == 39 && args[1] in listOf(1, 2)) FirstSessionLessonEntity(39, args[1] as Int, 1) else null
                else -> error("not a progress query: ${method.name}")
            }
        } as FirstSessionLessonDao
        val container = CourseContentConverter(
            course, ResourceProvider(RuntimeEnvironment.getApplication()), savedLessons(), daysDone
        ).convertCourse()

        assertEquals(3, container.countOfLesson)
        assertEquals(2, container.countOfCompleteLesson)
    }
}
