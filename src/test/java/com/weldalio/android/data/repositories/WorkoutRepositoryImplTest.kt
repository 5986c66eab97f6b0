package com.weldalio.android.data.repositories

import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import app.resource.ResourceErrorHandler
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.CurrentStreakItem
import com.weldalio.android.models.domain.LessonContentItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.WorkoutCompleteItem
import com.weldalio.android.models.domain.WorkoutType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The daily workout over the shipped content: the day order, the day's lessons and what it saves. */
@RunWith(RobolectricTestRunner::class)
class WorkoutRepositoryImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = ResourceProvider(app)
    private val prefs = PreferencesSettingsStore(app)
    private val repository = WorkoutRepositoryImpl(resources, ResourceErrorHandler(resources), prefs)

    private fun texts(type: WorkoutType, day: Int) = repository.observeWorkoutData(type, day).data!!
        .workoutItem.contents.filterIsInstance<TextContentItem>().map { it.text }

    private fun lessonIds(type: WorkoutType, day: Int) = repository.getWorkoutContent(type, day).second.map { it.id }

    @Test
    fun theFirstDayIsTheCourseDayAndLaterDaysTakeThreeLessonsKeptForTheDay() {
        // day 1 is the course's own day; a day without one is the template around the day's lessons
        assertEquals(listOf("Your first workout"), texts(WorkoutType.PUPPY, 1))
        assertEquals(listOf("workout_p_leave"), lessonIds(WorkoutType.PUPPY, 1))
        assertEquals(listOf("Today's workout", "Well done. Finish with a short play."), texts(WorkoutType.PUPPY, 2))

        val day2 = repository.observeWorkoutData(WorkoutType.ADULT, 2).data!!
        assertEquals(36, day2.id)
        val contents = day2.workoutItem.contents
        assertEquals(ContentType.TEXT, contents.first().type)
        val lessons = contents.filterIsInstance<LessonContentItem>()
        assertEquals(3, lessons.size)
        // the day's lessons follow the template's first item, and only the first shows as done
        assertEquals(lessons, contents.subList(1, 4))
        assertEquals(
            listOf(CourseLessonStatus.COMPLETED, CourseLessonStatus.NOT_STARTED, CourseLessonStatus.NOT_STARTED),
            lessons.map { it.lessonItem.courseLessonStatus }
        )
        // the same day keeps its lessons; the template itself does not change
        assertEquals(lessons.map { it.id }.toSet(), lessonIds(WorkoutType.ADULT, 2).toSet())
        assertEquals(6, repository.observeWorkoutData(WorkoutType.ADULT, 2).data!!.workoutItem.contents.size)
    }

    @Test
    fun streakCompletionAndCountAreSavedAndReadBack() {
        repository.saveCurrentStreak(CurrentStreakItem(1000L, WorkoutType.ADULT, 4))
        val streak = repository.getCurrentStreak()
        assertEquals(4, streak.currentStreak)
        assertEquals(WorkoutType.ADULT, streak.workoutType)

        repository.saveWorkoutComplete(WorkoutCompleteItem(2000L, WorkoutType.PUPPY, 3))
        assertEquals(WorkoutCompleteItem(2000L, WorkoutType.PUPPY, 3), repository.getWorkoutComplete())

        repository.setWorkoutCount(5)
        assertEquals(5, repository.getWorkoutCount())
    }
}
