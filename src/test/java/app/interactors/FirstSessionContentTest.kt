package app.interactors

import app.bridge.ResourceProvider
import app.converter.CourseContentConverter
import app.data.dao.LessonDao
import app.repository.PendingTaskStore
import app.resources2.JsonResourceLoader
import com.google.gson.reflect.TypeToken
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shipped first-session courses give each day its learning, training and playtime lessons. */
@RunWith(RobolectricTestRunner::class)
class FirstSessionContentTest {

    // no lesson progress saved yet
    private val noProgress = Proxy.newProxyInstance(
        LessonDao::class.java.classLoader, arrayOf(LessonDao::class.java)
    ) { _, method, _ -> if (method.returnType == List::class.java) emptyList<Any>() else null } as LessonDao

    private fun days(path: String): List<LessonItem> = runBlocking {
        val course: Course = JsonResourceLoader().loadResource(path, object : TypeToken<Course>() {}.type)!!
        CourseContentConverter(course, ResourceProvider(RuntimeEnvironment.getApplication()), noProgress)
            .convertCourse().lessons
    }

    private fun dayAfter(lessons: List<LessonItem>, completedDay: Int) = runBlocking {
        FirstSessionLessonProvider(object : PendingTaskStore {
            override suspend fun updatePendingTask(value: Int, index: Int) {}
            override fun getPendingTask() = Triple(39, completedDay, 0L)
            override fun setPendingTask(value: Triple<Int, Int, Long>) {}
            override suspend fun removePendingTask(value: Int) = lessons
        }).execute()!!
    }

    @Test
    fun puppyAndAdultCoursesHoldThreeDays() {
        val puppy = days("courses/firstSession/Days/Puppy/fs_p_days.json")
        assertEquals(listOf(1, 2, 3), puppy.map { it.lessonId })
        val first = dayAfter(puppy, 0)
        assertEquals("Day 1 of the first week with your puppy dog.", first.dayDescription)
        assertEquals("Learning 1", first.learningLessonItem.lessonTitle)
        assertEquals(listOf("Training 1"), first.trainingLessonItems.map { it.lessonTitle })
        assertEquals("Playtime 1", first.playtimeLessonItem.lessonTitle)
        // the learning lesson carries its day, which the day-completed screen saves
        assertEquals(1, first.learningLessonItem.helpCourseId)

        val adult = days("courses/firstSession/Days/Adult/fs_a_days.json")
        assertEquals("Day 3 of the first week with your adult dog.", dayAfter(adult, 2).dayDescription)
    }
}
