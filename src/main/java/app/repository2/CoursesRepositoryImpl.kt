/*
 * Serves course lists, single course contents and lesson progress, reading course definitions from
 * bundled JSON assets and progress from the database. loadAllCourses parses an index file and
 * every course it lists into an in-memory list, trimming lessons to the lesson plan for the
 * current source preference. The list read methods and findCourse reuse that list plus three
 * derived caches. resetIfFilterChanged runs first in most paths and clears every cache once the
 * stored source preference no longer matches the one the list was built with. updateLessonStatus
 * writes progress to the database, then patches the cached containers in place so later cached
 * reads show the change.
 */
package app.repository2

import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.converter.CourseContentConverter
import app.converter.CourseListBuilder
import app.helpers.getCourseKey
import app.interactors.ExperimentsInteractor
import app.repository.CourseRepository
import app.repository.StreakRepository
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.weldalio.android.R
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.data.CourseList
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.Streak
import com.google.gson.reflect.TypeToken
import entities.CourseEntity
import entities.LessonEntity
import rendatia.schedule.RendatiaPlanIndex
import java.lang.reflect.Type

class CoursesRepositoryImpl(
    private val responseHandler: ResourceErrorHandler,
    private val resourceManager: ResourceProvider,
    private val weldaLioDatabase: WeldaLioDatabase,
    private val analyticsGateway: AnalyticsTracker,
    private val preferenceManager: UserPreferences,
    private val streakRepository: StreakRepository,
    private val experimentsInteractor: ExperimentsInteractor,
) : JsonResourceLoader(), CourseRepository {

    // Source preference the cached courses were filtered with
    private var currentFilter: String? = null

    // Cached results, cleared when the source preference changes
    private var courses = emptyList<Course>()
    private var courseDataContainers = emptyList<CourseDataContainer>()
    private var courseItems = emptyList<CourseItem>()

    /**
     * Sentinel container with course id -1 and a negative completed count; refreshCourseProgress
     * treats a negative count as "nothing cached".
     */
    private var courseContainer =
        CourseContainer(-1, "", emptyList(), -1, -1, "", "", "")

    /**
     * Returns cached containers unless update is true; with update, containers are rebuilt from
     * the already loaded course list without rereading the JSON assets.
     */
    override suspend fun getAllCourses(
        audienceId: Int,
        update: Boolean
    ): Resource<List<CourseDataContainer>> {
        resetIfFilterChanged()
        if (courseDataContainers.isNotEmpty() && !update) {
            return responseHandler.success(courseDataContainers)
        } else if (courses.isEmpty()) {
            loadAllCourses()
        }

        val courseListBuilder = CourseListBuilder(
            from = courses,
            resourceManager = resourceManager,
            courseDao = weldaLioDatabase.courseDao(),
            lessonDao = weldaLioDatabase.lessonDao(),
            redesignVersionProvider = experimentsInteractor,
            userProfile = preferenceManager
        )
        // Kept so that updateCourseDataStatus can later change status entries inside these
        // containers without a rebuild.
        courseDataContainers = courseListBuilder.buildCourseContainers(audienceId)
        return responseHandler.success(courseDataContainers)
    }

    override suspend fun updateCourseProgress(
        audienceId: Int,
        update: Boolean
    ): Resource<List<CourseItem>> {
        resetIfFilterChanged()
        if (courseItems.isNotEmpty() && !update) {
            return responseHandler.success(courseItems)
        } else if (courses.isEmpty()) {
            loadAllCourses()
        }

        val courseListBuilder = CourseListBuilder(
            from = courses,
            resourceManager = resourceManager,
            courseDao = weldaLioDatabase.courseDao(),
            lessonDao = weldaLioDatabase.lessonDao(),
            redesignVersionProvider = experimentsInteractor,
            userProfile = preferenceManager
        )
        courseItems = courseListBuilder.getUniqueCourseItems(audienceId)
        return responseHandler.success(courseItems)
    }

    /**
     * Unlike refreshCourseProgress, this does not touch courseContainer; it always converts
     * afresh.
     */
    override suspend fun loadCourseData(courseId: Int): Resource<CourseContainer> {
        return try {
            // An unknown id makes findCourse return null, and the non-null assertion then throws,
            // so the failure is returned through handleException instead of escaping.
            val course = findCourse(courseId)!!

            val courseConverter = CourseContentConverter(
                course = course,
                resourceManager = resourceManager,
                lessonDao = weldaLioDatabase.lessonDao()
            )

            val boughtCourse = courseConverter.convertCourse()
            responseHandler.success(boughtCourse)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun refreshCourseProgress(
        courseId: Int,
        update: Boolean
    ): Resource<CourseContainer> {
        resetIfFilterChanged()
        return try {
            // Example: right after construction the count is -1, so the cache is invalid and the
            // course is converted; a later call with the same id and update false reuses it.
            val isCacheValid = courseContainer.countOfCompleteLesson >= 0 &&
                    !update &&
                    courseContainer.courseId == courseId

            if (!isCacheValid) {
                // If the id is not found, the container stays as it was, so the result may be the
                // sentinel or a different course.
                val course = findCourse(courseId)
                if (course != null) {
                    val courseConverter = CourseContentConverter(
                        course = course,
                        resourceManager = resourceManager,
                        lessonDao = weldaLioDatabase.lessonDao()
                    )
                    courseContainer = courseConverter.convertCourse()
                }
            }
            responseHandler.success(courseContainer)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Database writes happen before the in-memory patches, and updateDataBasedOnLessonBehavior
     * compares against courseContainer.courseId, so results depend on which course
     * refreshCourseProgress last cached. Exceptions from these steps are not caught here.
     */
    override suspend fun updateLessonStatus(
        lessonItem: LessonItem,
        lessonBehaviour: Int,
        activeLessonsCount: Int,
        lessonStatus: CourseLessonStatus
    ): Resource<Unit> {

        markLessonWithStatus(
            courseId = lessonItem.courseId,
            lessonId = lessonItem.lessonId!!,
            status = lessonStatus
        )

        processLessonCompletion(lessonItem, lessonStatus)
        updateDataBasedOnLessonBehavior(
            lessonItem = lessonItem,
            lessonBehaviour = lessonBehaviour,
            activeLessonsCount = activeLessonsCount,
            lessonStatus = lessonStatus
        )
        updateCourseUiState(
            lessonItem = lessonItem,
            lessonBehaviour = lessonBehaviour,
            courseLessonStatus = lessonStatus
        )

        return responseHandler.success(Unit)
    }

    private suspend fun markLessonWithStatus(
        status: CourseLessonStatus,
        courseId: Int,
        lessonId: Int
    ) {
        // The lesson row is keyed by course and lesson id, so calling again with a new status
        // overwrites the earlier one.
        weldaLioDatabase.lessonDao().insertOrUpdate(
            LessonEntity(
                courseId = courseId,
                lessonId = lessonId,
                lessonStatus = status.value
            )
        )
    }

    private suspend fun processLessonCompletion(
        lessonItem: LessonItem,
        lessonStatus: CourseLessonStatus,
    ) {
        // Only completed lessons record a streak and update the two preference values below.
        if (lessonStatus != CourseLessonStatus.COMPLETED) return

        // The streak is built from resourceManager.getSize() and the flag true; no other data from
        // the lesson is used.
        streakRepository.recordStreak(Streak(resourceManager.getSize(), true))

        preferenceManager.setDismissal(lessonItem.courseId)
        preferenceManager.setOnboardingVersion(lessonItem.lessonId!!)
    }

    private suspend fun updateDataBasedOnLessonBehavior(
        lessonItem: LessonItem,
        lessonBehaviour: Int,
        activeLessonsCount: Int,
        lessonStatus: CourseLessonStatus
    ) {
        // A lesson shared with a helper course gets the same status written under the helper
        // course id.
        if (lessonItem.helpCourseId != null) {
            markLessonWithStatus(
                status = lessonStatus,
                courseId = lessonItem.helpCourseId,
                lessonId = lessonItem.lessonId!!
            )
        }

        // Example: lessonBehaviour 5 and activeLessonsCount 5 take the completion branch below;
        // any other pair marks the course IN_PROGRESS when it is the course held in
        // courseContainer, else NOT_STARTED.
        if (lessonBehaviour != activeLessonsCount) {
            val courseId = lessonItem.courseId
            val courseStatus = if (courseId == courseContainer.courseId) {
                CourseLessonStatus.IN_PROGRESS
            } else {
                CourseLessonStatus.NOT_STARTED
            }
            weldaLioDatabase.courseDao().insertOrUpdate(CourseEntity(courseId, courseStatus.value))
            updateCourseDataStatus(
                courseId = lessonItem.courseId,
                status = if (lessonItem.courseId == courseContainer.courseId) {
                    CourseLessonStatus.IN_PROGRESS
                } else {
                    CourseLessonStatus.NOT_STARTED
                }
            )
        } else {
            // The listed ids skip only the analytics call; their course row and cached status are
            // still set to completed.
            val courseId = lessonItem.courseId
            // These courses do not report the completion event
            if (courseId != 10 && courseId != 110 && courseId != 210 && courseId != 310 && courseId != 2710 &&
                courseId != 11 &&
                courseId != 12 && courseId != 112 && courseId != 212 && courseId != 312 && courseId != 2712
            ) {
                com.google.android.exoplayer2.source.ads.a_2.a(
                    "course",
                    getCourseKey(courseId),
                    analyticsGateway,
                    "event_course_completed"
                )
            }
            // The completed course row is written with the literal 1, not with a value from
            // CourseLessonStatus.
            weldaLioDatabase.courseDao().insertOrUpdate(CourseEntity(lessonItem.courseId, 1))
            updateCourseDataStatus(courseId = lessonItem.courseId, status = CourseLessonStatus.COMPLETED)
        }
    }

    private suspend fun updateCourseUiState(
        lessonItem: LessonItem,
        lessonBehaviour: Int,
        courseLessonStatus: CourseLessonStatus,
    ) {

        // For the lesson's own course the new count is lessonBehaviour itself, while the
        // helper-course branch below adjusts the existing count by its sign.
        if (lessonItem.courseId == courseContainer.courseId) {
            updateContainerLesson(
                lessonId = lessonItem.lessonId!!,
                status = courseLessonStatus,
                count = lessonBehaviour
            )
        }

        if (lessonItem.helpCourseId != null &&
            lessonItem.helpCourseId == courseContainer.courseId
        ) {
            // Example: count 3 becomes 4 for lessonBehaviour 1, 2 for -1 and stays 3 for 0.
            val countOfCompleteLesson = when {
                lessonBehaviour > 0 -> courseContainer.countOfCompleteLesson + 1
                lessonBehaviour < 0 -> courseContainer.countOfCompleteLesson - 1
                else -> courseContainer.countOfCompleteLesson
            }
            updateContainerLesson(
                lessonId = lessonItem.lessonId!!,
                status = courseLessonStatus,
                count = countOfCompleteLesson
            )
        }
    }

    /**
     * This method does not call resetIfFilterChanged itself; findCourse does it before the lookup.
     */
    override suspend fun loadCourseLessons(courseId: Int): CourseItem {
        val course = findCourse(courseId)
        val courseListBuilder = CourseListBuilder(
            from = courses,
            resourceManager = resourceManager,
            courseDao = weldaLioDatabase.courseDao(),
            lessonDao = weldaLioDatabase.lessonDao(),
        )
        // An unknown id throws here, and nothing in this method catches it.
        return courseListBuilder.buildCourseItem(course!!, courseId)
    }

    /**
     * Falls back to reloading all assets when the id is missing from a non-empty list, so a bad id
     * rereads every course file each call.
     */
    private suspend fun findCourse(courseId: Int): Course? {
        resetIfFilterChanged()
        if (courses.isNotEmpty()) {
            val course = courses.find { it.id == courseId }
            if (course != null) return course
        }
        loadAllCourses()
        return courses.find { it.id == courseId }
    }

    /**
     * currentFilter is null until loadAllCourses records a source, so nothing is cleared before
     * the first load or right after a reset.
     */
    private fun resetIfFilterChanged() {
        val current = currentFilter
        if (current != null && current != preferenceManager.getSource()) {
            courses = emptyList()
            courseDataContainers = emptyList()
            courseItems = emptyList()
            courseContainer = CourseContainer(-1, "", emptyList(), -1, -1, "", "", "")
            currentFilter = null
        }
    }

    private suspend fun loadAllCourses() {
        resetIfFilterChanged()

        val resMan = resourceManager

        // Example: language "de" reads from "courses-de/courses.json", while "en" reads from
        // "courses/courses.json".
        val basePath = if (resMan.getString(R.string.language) != "en") {
            "courses-${resMan.getString(R.string.language)}"
        } else {
            "courses"
        }

        // The anonymous TypeToken subclass keeps the generic type at runtime so the JSON can be
        // parsed into CourseList.
        val courseListType: Type = object : TypeToken<CourseList>() {}.type
        // The non-null assertions throw if the index or any listed course file cannot be loaded,
        // and callers such as getAllCourses do not catch this.
        val allCourses = loadResource<CourseList>("$basePath/courses.json", courseListType)!! as CourseList
        val tempList = arrayListOf<Course>()
        allCourses.courses.forEach { name ->
            val courseType: Type = object : TypeToken<Course>() {}.type
            val course: Course = loadResource<Course>("$basePath/$name.json", courseType)!! as Course
            tempList.add(course)
        }

        // Courses with a lesson plan for the current source keep only those lessons, the first one free
        val source = preferenceManager.getSource()
        courses = tempList.map { course ->
            val ageLessons = RendatiaPlanIndex.plansByAge[course.id]?.get(source) ?: return@map course
            val lessonMap = course.lessons.associateBy { it.lessonId }
            // Example: plan ["3","1"] over lessons 1, 2, 3 yields lesson 3 marked free and then
            // lesson 1 not free; plan ids with no matching lesson are dropped.
            val filteredLessons = ageLessons.mapNotNull { lessonMap[it.toInt()] }
                .mapIndexed { index, lesson -> lesson.copy(isFree = index == 0) }
            course.copy(lessons = filteredLessons)
        }
        // Recorded only after the list is rebuilt, so the next resetIfFilterChanged compares
        // against the source this list matches.
        currentFilter = source
    }

    private fun updateContainerLesson(
        lessonId: Int,
        status: CourseLessonStatus,
        count: Int
    ) {
        // The lesson object is mutated in place; if the lesson id is not in the container, neither
        // the status nor the count changes.
        courseContainer.lessons.find { it.lessonId == lessonId }?.let {
            it.courseLessonStatus = status
            courseContainer.countOfCompleteLesson = count
        }
    }


    /**
     * Every cached container holding this course id is updated; with empty caches or a null
     * courseDataList nothing happens.
     */
    private fun updateCourseDataStatus(courseId: Int, status: CourseLessonStatus) {
        courseDataContainers.forEach { container ->
            container.courseDataList?.find { it.courseId == courseId }
                ?.courseLessonStatus = status
        }
    }
}
