package app.repository2

import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import app.interactors.ExperimentsInteractor
import app.repository.HomeScreenRepository
import app.resource.ResourceErrorHandler
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.domain.CourseLessonStatus
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Completing a course's lessons: progress, the finished course, today's streak, the last course and lesson. */
@RunWith(RobolectricTestRunner::class)
class CoursesRepositoryImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, WeldaLioDatabase::class.java).allowMainThreadQueries().build()
    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenName: String, bundle: Map<String, Any>) {}
        override fun trackEvent(event: String, bundle: Map<String, Any>) { events += event to bundle }
        override fun trackError(event: String, bundle: Map<String, Any>?) {}
        override fun trackAction(action: String) {}
        override fun setUserProperty(name: String, value: String) {}
        override fun setTrackingEnabled(enabled: Boolean) {}
        override fun setUserProperties(properties: Map<String, String>) {}
    }
    private val prefs = PreferencesSettingsStore(app)
    private val resources = ResourceProvider(app)
    private val streaks = StreakRepositoryImpl(database.streakDao(), analytics)
    // the course list builder is not on this path, so the experiments are never asked
    private val experiments = ExperimentsInteractor(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeScreenRepository::class.java)) { _, _, _ -> null }
            as HomeScreenRepository
    )
    private val repository = CoursesRepositoryImpl(
        ResourceErrorHandler(resources), resources, database, analytics, prefs, streaks, experiments
    )

    @After
    fun close() = database.close()

    @Test
    fun completingEveryLessonFinishesTheCourse() = runBlocking {
        val course = repository.refreshCourseProgress(6, false).data!!
        assertEquals(listOf(1, 2), course.lessons.map { it.lessonId })
        assertEquals(0, course.countOfCompleteLesson)

        repository.updateLessonStatus(course.lessons[0], 1, 2, CourseLessonStatus.COMPLETED)
        assertEquals(CourseLessonStatus.IN_PROGRESS.value, database.courseDao().findCourseById(6)!!.courseStatus)
        assertEquals(1, repository.refreshCourseProgress(6, false).data!!.countOfCompleteLesson)
        assertEquals(6, prefs.getSubscriptionTerms())
        assertEquals(1, prefs.getVersion())
        assertEquals(1, streaks.loadStreak())
        assertEquals(emptyList<String>(), events.map { it.first })

        repository.updateLessonStatus(course.lessons[1], 2, 2, CourseLessonStatus.COMPLETED)
        assertEquals(1, database.courseDao().findCourseById(6)!!.courseStatus)
        assertEquals(listOf("event_course_completed"), events.map { it.first })
        assertEquals("adult", events.single().second["course"])
        // the saved progress is what a fresh load of the course shows
        assertEquals(
            listOf(CourseLessonStatus.COMPLETED, CourseLessonStatus.COMPLETED),
            repository.loadCourseData(6).data!!.lessons.map { it.courseLessonStatus }
        )
        assertEquals(2, prefs.getVersion())
        // two completions on one day are one streak day
        assertEquals(1, streaks.loadStreak())
    }

    @Test
    fun thePuppyCourseKeepsTheLessonsOfItsPlanForTheCourseFilter() = runBlocking {
        // the default filter's plan names 6, 42, 43 first; only the first kept lesson is free
        val basic = repository.refreshCourseProgress(0, false).data!!.lessons
        assertEquals(listOf(6, 42, 43), basic.map { it.lessonId })
        assertEquals(listOf(true, false, false), basic.map { it.isFree })

        // another answer in onboarding changes the filter: the cached course is rebuilt with that plan
        prefs.setAppName("pads_first_the_outside")
        val padsFirst = repository.refreshCourseProgress(0, false).data!!.lessons
        assertEquals(listOf(42), padsFirst.map { it.lessonId })
        assertEquals(listOf(true), padsFirst.map { it.isFree })
    }
}
