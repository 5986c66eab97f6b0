/*
 * Serves daily workout content and keeps workout progress in user preferences. On first use it
 * loads two courses from JSON assets, plus lesson pools and day templates for puppy and adult
 * workouts. For each type and day it draws three random lessons and stores their ids, so later
 * calls for the same type and day rebuild the same selection. The chosen lessons are placed inside
 * that type's day template, and the converter wraps the result together with the course. Streak
 * and completion records are stored and read back as Gson JSON strings.
 */
package com.weldalio.android.data.repositories

import android.content.res.Resources
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.data.CurrentStreakInfo
import com.weldalio.android.models.data.WorkoutCompleteInfo
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.CurrentStreakItem
import com.weldalio.android.models.domain.LessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.WorkoutCompleteItem
import com.weldalio.android.models.domain.WorkoutDataContainer
import com.weldalio.android.models.domain.WorkoutItem
import com.weldalio.android.models.domain.WorkoutType
import com.google.gson.reflect.TypeToken
import common.WorkoutTagRange
import common.getTagRange
import common.setRange
import app.converter.WorkoutConverter
import app.converter.StreakMapper
import app.resources2.JsonResourceLoader
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.repository.WorkoutRepository
import app.resource.Resource
import app.resource.ResourceErrorHandler

class WorkoutRepositoryImpl(
    resourceManager: ResourceProvider,
    private val responseHandler: ResourceErrorHandler,
    private val preferenceManager: UserPreferences
) : JsonResourceLoader(), WorkoutRepository {
    private val contentLoader = WorkoutConverter(resourceManager)
    private val streakMapper = StreakMapper()

    /**
     * In-memory caches that only loadCourses fills; it clears and refills all five lists each time
     * it runs.
     */
    private val courses = arrayListOf<Course>()
    private val puppyLessons = arrayListOf<ContentItem>()
    private val adultLessons = arrayListOf<ContentItem>()
    private val puppyDayTemplates = arrayListOf<ContentItem>()
    private val adultDayTemplates = arrayListOf<ContentItem>()

    /**
     * The workout count is read from the same preference that setWorkoutCount writes through
     * setLongestStreak.
     */
    override fun getWorkoutCount() = preferenceManager.getLongestStreak()

    override fun getCurrentStreak(): CurrentStreakItem {
        val statusJson = preferenceManager.getCurrentStreakJson()
        // If no streak JSON is stored and Gson gets null, fromJson returns null and the !! throws.
        return streakMapper.toCurrentStreakItem(gson.fromJson(statusJson, CurrentStreakInfo::class.java)!!)
    }

    override fun saveWorkoutComplete(item: WorkoutCompleteItem) {
        val completeInfo = contentLoader.toWorkoutCompleteInfo(item)
        val json = gson.toJson(completeInfo)!!
        // The completion record shares the plan preference with getWorkoutComplete, which parses
        // it back with the same converter.
        preferenceManager.setPlan(json)
    }

    override fun saveCurrentStreak(item: CurrentStreakItem) {
        val currentStreakInfo = streakMapper.toCurrentStreakInfo(item)
        val json = gson.toJson(currentStreakInfo)!!
        preferenceManager.setCurrentStreakJson(json)
    }

    override fun setWorkoutCount(count: Int) {
        preferenceManager.setLongestStreak(count)
    }

    fun findCourseByType(type: Int?): Course? {
        // The course id is matched against the type's durationMinutes, so a null type finds a
        // course only if one has a null id.
        return courses.firstOrNull { it.id == type }
    }

    fun buildWorkoutItem(
        type: WorkoutType,
        coursesIdSet: Set<String>,
        currentDay: Int
    ): WorkoutItem {
        // Ids that match no lesson are dropped by mapIndexedNotNull, but they still use up an
        // index. If the first id is missing, no lesson is marked completed.
        val workoutDay = coursesIdSet.mapIndexedNotNull { index, id ->
            val lesson = when (type) {
                WorkoutType.PUPPY -> puppyLessons.find { it.id == id }
                WorkoutType.ADULT -> adultLessons.find { it.id == id }
            }
            // Only the lesson at iteration index 0 is rebuilt with COMPLETED status. For a
            // HashSet, hash order decides which lesson that is.
            if (index == 0 && lesson is LessonContentItem) {
                LessonContentItem(lesson.id, lesson.type, lesson.lessonItem.run {
                    LessonItem(
                        courseId, lessonId, lessonTitle, lessonDescription, isFree, previewImage, lessonType,
                        contents, CourseLessonStatus.COMPLETED, lessonContentId, steps, badge, helpCourseId,
                        analytic, internalContentId, optionalData, contentStepItems, lessonContentType,
                        lessonDurationMinutes, level
                    )
                })
            } else {
                lesson
            }
        }
        // The template is copied so the cached template list is never changed by the insertion
        // below.
        val workoutDayTemplate = when (type) {
            WorkoutType.PUPPY -> ArrayList(puppyDayTemplates)
            WorkoutType.ADULT -> ArrayList(adultDayTemplates)
        }
        // The day's lessons go right after the first template item
        workoutDayTemplate.addAll(1, workoutDay)
        // addAll at index 1 needs a template with at least one item, or it throws. For example,
        // template [intro, outro] with lessons [a, b] becomes [intro, a, b, outro].
        return WorkoutItem(contents = workoutDayTemplate, workoutId = currentDay)
    }

    fun getWorkoutItem(type: WorkoutType, day: Int): WorkoutItem {
        val tagRange = preferenceManager.getTagRange()
        // A stored lesson selection is reused only for the same workout type and day
        return if (tagRange.workoutType != type.durationMinutes || tagRange.day != day) {
            val workoutList = when (type) {
                // If a pool has fewer than three lessons, take(3) returns all of them in shuffled
                // order.
                WorkoutType.PUPPY -> puppyLessons.shuffled().take(3)
                WorkoutType.ADULT -> adultLessons.shuffled().take(3)
            }
            val workoutIds = workoutList.map { it.id }.toHashSet()
            // Overwrites the single stored selection. Returning to day 4 after day 5 therefore
            // draws new lessons.
            preferenceManager.setRange(
                WorkoutTagRange(workoutType = type.durationMinutes, day = day, workItem = workoutIds)
            )
            buildWorkoutItem(type, workoutIds, day)
        } else {
            buildWorkoutItem(type, tagRange.workItem, day)
        }
    }

    override fun getWorkoutContent(
        type: WorkoutType?,
        day: Int
    ): Pair<WorkoutType?, List<ContentItem>> {
        // Lazy loading: the first call fills every cache, and later calls reuse it.
        if (courses.isEmpty()) {
            loadCourses()
        }
        val course = findCourseByType(type?.durationMinutes)
        return if (course == null) {
            // A null type, or one with no matching course, yields an empty list and skips lesson
            // selection and preference writes.
            type to listOf()
        } else {
            // type is non-null here whenever courses have non-null ids, because a null type
            // matches no course.
            val workItem = getWorkoutItem(type!!, day)
            val container = contentLoader.buildWorkoutDataContainer(course, day, workItem)
            // Only LESSON items are returned, so template items such as headers are dropped.
            type to container.workoutItem.contents.filter { it.type == ContentType.LESSON }
        }
    }

    override fun observeWorkoutData(
        type: WorkoutType,
        day: Int
    ): Resource<WorkoutDataContainer> {
        if (courses.isEmpty()) {
            loadCourses()
        }
        val course = findCourseByType(type.durationMinutes)
        return if (course == null) {
            // A missing course is reported as an error Resource through the handler instead of
            // being thrown.
            responseHandler.handleException(
                Resources.NotFoundException("Not found course by $type type")
            )
        } else {
            val workItem = getWorkoutItem(type, day)
            val container = contentLoader.buildWorkoutDataContainer(course, day, workItem)
            responseHandler.success(container)
        }
    }

    override fun getWorkoutComplete(): WorkoutCompleteItem {
        val statusJson = preferenceManager.getPlan()
        return contentLoader.toWorkoutCompleteItem(gson.fromJson(statusJson, WorkoutCompleteInfo::class.java)!!)
    }

    override fun loadCourses() {
        // Each loadResource result is forced with !!, so a resource that fails to load stops
        // loading with an exception after courses has already been cleared.
        courses.clear()
        val w_p_days = loadResource<Course>(
            "courses/DailyWorkout/Days/puppy/w_p_days.json",
            object : TypeToken<Course>() {}.type
        )!!
        val w_days = loadResource<Course>(
            "courses/DailyWorkout/Days/adult/w_days.json",
            object : TypeToken<Course>() {}.type
        )!!
        // The puppy course is added before the adult course. findCourseByType searches by id, not
        // by position.
        courses.add(w_p_days)
        courses.add(w_days)

        puppyLessons.clear()
        adultLessons.clear()
        // Puppy lessons and templates share one converter argument, and adult lessons and
        // templates share the other.
        val puppy = contentLoader.convertContent(
            38,
            "DailyWorkout/Lessons/w_p_lessons"
        )
        val adult = contentLoader.convertContent(
            36,
            "DailyWorkout/Lessons/w_lessons"
        )

        puppyLessons.addAll(puppy)
        adultLessons.addAll(adult)

        // The templates are reloaded together with the lessons, so a reload never mixes old
        // templates with new lesson pools.
        puppyDayTemplates.clear()
        puppyDayTemplates.addAll(
            contentLoader.convertContent(
                38,
                "DailyWorkout/Days/puppy/w_p_day_template"
            )
        )

        adultDayTemplates.clear()
        adultDayTemplates.addAll(
            contentLoader.convertContent(
                36,
                "DailyWorkout/Days/adult/w_day_template"
            )
        )
    }
}
