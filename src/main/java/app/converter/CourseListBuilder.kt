/*
 * Turns a list of course definitions into display items grouped into sections, and reconciles each
 * course's stored completion status with the lesson rows recorded in the database. buildCourseMap
 * does the core work: it reads all lesson and course rows once, resolves a status per course,
 * writes corrected statuses back through courseDao, and files each item under a section key chosen
 * by course id. buildCourseContainers and getUniqueCourseItems each call buildCourseMap afresh, so
 * every call repeats the database reads and any status write-backs. buildCourseItem builds one
 * item from a single course lookup and writes nothing back.
 */
package app.converter

import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.data.dao.CourseDao
import app.data.dao.LessonDao
import app.interactors.ExperimentsInteractor
import app.resources2.JsonResourceLoader
import com.weldalio.android.R
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseDataContainerType
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.DogParentType
import com.weldalio.android.models.domain.HomeRedesignVersion
import com.weldalio.android.models.domain.toCourseType
import entities.CourseEntity

/**
 * Localized text comes from string resource names resolved through resourceManager; when
 * redesignVersionProvider is null, the redesigned layout is never chosen.
 */
class CourseListBuilder(
    private val from: List<Course>,
    private val resourceManager: ResourceProvider,
    private val courseDao: CourseDao,
    private val lessonDao: LessonDao,
    private val redesignVersionProvider: ExperimentsInteractor? = null,
    private val userProfile: UserPreferences? = null
) : JsonResourceLoader() {

    /**
     * Section keys of the map built by buildCourseMap; buildCourseContainers and
     * getUniqueCourseItems read the sections back by these same keys.
     */
    private val puppyKey = "puppy"
    private val adultKey = "adult"
    private val gamesKey = "games"
    private val tricksKey = "tricks"
    private val coursesKey = "courses"

    suspend fun buildCourseMap(courseIdWithInProgressStatus: Int): HashMap<String, ArrayList<CourseItem>> {
        val map = HashMap<String, ArrayList<CourseItem>>()

        // Each returned lesson row counts as one completed lesson for its courseId; for example,
        // three rows with courseId 6 give a count of 3.
        val allDbLessons = lessonDao.deleteByQuery()
        val lessonsCountByCourse = allDbLessons.groupingBy { it.courseId }.eachCount()

        // Indexed by courseId so that each course needs a map lookup rather than a query; if a
        // courseId occurs more than once, the last row wins.
        val coursesDb = courseDao.findCourseByQuery()
        val dbCourseMap = coursesDb.associateBy { it.courseId }

        from.forEach { course ->
            val courseId = course.id

            // Lesson count defined in the course data
            val totalLessons = course.lessons.size
            // A course with no lesson rows counts as zero completed.
            val completedLessons = lessonsCountByCourse[courseId] ?: 0

            val dbCourseEntity = dbCourseMap[courseId]
            var calculatedStatus = resolveLessonStatus(dbCourseEntity, courseIdWithInProgressStatus, courseId)

            // Synchronisation DB
            if (calculatedStatus == CourseLessonStatus.COMPLETED) {
                // Example: stored status 1, five lessons defined and three rows counted; the
                // course is demoted to IN_PROGRESS if it is the in-progress course, otherwise to
                // NOT_STARTED, and that code is written back.
                if (completedLessons < totalLessons) {
                    calculatedStatus =  if (courseIdWithInProgressStatus == courseId) CourseLessonStatus.IN_PROGRESS else CourseLessonStatus.NOT_STARTED
                    courseDao.updateCourse(calculatedStatus.value, courseId)
                }
            } else if (completedLessons == totalLessons && completedLessons > 0) {
                calculatedStatus = CourseLessonStatus.COMPLETED
                courseDao.updateCourse(1, courseId)
            }

            val courseItem = CourseItem(
                getStringByName(course.courseName),
                getStringByName(course.courseDescription),
                getStringByName(course.courseFullName),
                getStringByName(course.courseLongDescription),
                course.coursePicture,
                courseId,
                totalLessons > 0,
                calculatedStatus,
                course.courseType.toCourseType(),
                introTitle = course.introTitle?.let { getStringByName(it) },
                introDescription = course.introDescription?.let { getStringByName(it) },
                introDescriptionNoRendatiaTraining = course.introDescriptionNoRendatiaTraining?.let { getStringByName(it) },
                weldeLioPreview = course.weldeLioPreview,
                cardPreview = course.cardPreview)

            // The id decides the section. Ids 9, 19, 40, 41 and 42 use plain map access instead of
            // addOrPut, so they are placed only if the target lists already exist, which depends
            // on the order of courses in from.
            when (courseId) {
                0 -> map.addOrPut(puppyKey, courseItem)
                6, 7, 15, 16, 17, 18, 20, 21, 32, 35, 39 -> map.addOrPut(adultKey, courseItem)
                9 -> {
                    // This positional insert needs at least four adult items and six puppy items
                    // already present; otherwise ArrayList.add throws IndexOutOfBoundsException.
                    map[adultKey]?.add(4, courseItem)
                    map[puppyKey]?.add(6, courseItem)
                }
                // These courses go into both sections, and both sections share the same CourseItem
                // instance.
                19, 40, 41, 42 -> {
                    map[adultKey]?.add(courseItem)
                    map[puppyKey]?.add(courseItem)
                }
                22, 23, 24, 25, 26, 27, 28, 29, 30, 34, 36, 37, 38 -> map.addOrPut(puppyKey, courseItem)
                10, 110, 210, 310, 410, 510, 610, 710, 810, 910, 1010, 1110, 1210, 1310, 1410, 1510, 1610, 1710, 1810, 1910,
                2010, 2110, 2210, 2310, 2410, 2510, 2610, 2710 -> {
                    // Game and trick items also carry their full lesson list, which
                    // CourseContentConverter produces; the local course on the next line shadows
                    // the loop's course.
                    map[gamesKey]?.add(courseItem)
                        ?: run { map[gamesKey] = arrayListOf(courseItem) }
                    val course = CourseContentConverter(course, resourceManager, lessonDao).convertCourse()
                    courseItem.lessons = course.lessons
                }

                12, 112, 212, 312, 412, 512, 612, 712, 812, 912, 1012, 1112, 1212, 1312, 1412, 1512, 1612, 1712, 1812, 1912,
                2012, 2112, 2212, 2312, 2412, 2512, 2612, 2712 -> {
                    map[tricksKey]?.add(courseItem)
                        ?: run { map[tricksKey] = arrayListOf(courseItem) }
                    val course = CourseContentConverter(course, resourceManager, lessonDao).convertCourse()
                    courseItem.lessons = course.lessons
                }
                else -> map.addOrPut(coursesKey, courseItem)
            }
        }
        return map
    }

    suspend fun buildCourseContainers(courseIdWithInProgressStatus: Int): ArrayList<CourseDataContainer> {
        val courseMap = buildCourseMap(courseIdWithInProgressStatus)
        val result = arrayListOf<CourseDataContainer>()
        // The first row is the list's profile header (avatar and clicker): untitled, so no reader
        // that looks for a section by its title finds it.
        result.add(CourseDataContainer("", CourseDataContainerType.UNKNOWN, null, null))

        // This is null when no provider was given, and a null value sends the layout to the else
        // branch.
        val dashboardV2Variant = redesignVersionProvider?.getHomeRedesignVersion()

        // The redesigned layout shows a single row, and only when the language resource equals en;
        // puppy and wannabe-puppy parents get the puppy list, and any other value gets the adult
        // list.
        if (dashboardV2Variant == HomeRedesignVersion.V2 && resourceManager.getString(R.string.language) == "en") {
            val dogData = DogParentType.fromCode(userProfile?.getBody())

            val listToDisplay = when (dogData) {
                DogParentType.PUPPY, DogParentType.WANNA_BE_PUPPY_PARENT -> courseMap[puppyKey]
                else -> courseMap[adultKey]
            }

            result.add(
                CourseDataContainer(
                    resourceManager.getString(R.string.courses),
                    CourseDataContainerType.HORIZONTAL,
                    listToDisplay,
                    null
                )
            )
        } else {
            // With a non-empty puppy section, both the puppy and adult rows are shown; otherwise
            // the catch-all courses list is shown as one vertical list.
            if (!courseMap[puppyKey].isNullOrEmpty()) {
                result.add(CourseDataContainer(resourceManager.getString(R.string.courses_puppy), CourseDataContainerType.HORIZONTAL, courseMap[puppyKey], null))
                result.add(CourseDataContainer(resourceManager.getString(R.string.courses_adult), CourseDataContainerType.HORIZONTAL, courseMap[adultKey], null))
            } else {
                result.add(CourseDataContainer(resourceManager.getString(R.string.courses), CourseDataContainerType.VERTICAL, courseMap[coursesKey], null))
            }
        }

        // These rows hold only the first tricks item and the first games item. The !! and [0]
        // require both sections to exist and be non-empty, or the call throws.
        result.add(CourseDataContainer(resourceManager.getString(R.string.tricks_title), CourseDataContainerType.HORIZONTAL_ONE_ROW, null, courseMap[tricksKey]!![0]))
        result.add(CourseDataContainer(resourceManager.getString(R.string.games), CourseDataContainerType.HORIZONTAL_TWO_ROW, null, courseMap[gamesKey]!![0]))

        return result
    }

    /**
     * Merges the puppy section and then the adult section, keeping the first item per courseId. A
     * course such as 19, which is listed in both, appears once, at its puppy position. Games,
     * tricks and the catch-all courses list are left out.
     */
    suspend fun getUniqueCourseItems(courseIdWithInProgressStatus: Int): List<CourseItem> {
        val courseMap = buildCourseMap(courseIdWithInProgressStatus)

        val uniqueList = ArrayList<CourseItem>()
        val seenIds = HashSet<Int>()

        val allCandidates = (courseMap[puppyKey] ?: emptyList()) + (courseMap[adultKey] ?: emptyList())

        allCandidates.forEach { item ->
            if (seenIds.add(item.courseId)) {
                uniqueList.add(item)
            }
        }

        return uniqueList
    }

    suspend fun buildCourseItem(
        course: Course,
        courseIdWithInProgressStatus: Int
    ): CourseItem {
        // Unlike buildCourseMap, this never writes a status back and does not count lessons. It
        // always reports lessons as present and passes the intro fields as stored names, without
        // resource lookup.
        val title = getStringByName(course.courseName)
        val subTitle = getStringByName(course.courseDescription)
        val fullName = getStringByName(course.courseFullName)
        val longDescription = getStringByName(course.courseLongDescription)
        val image = course.coursePicture
        val courseId = course.id
        val dbCourseEntity = courseDao.findCourseById(courseId)
        val status = resolveLessonStatus(
            dbCourseEntity,
            courseIdWithInProgressStatus,
            courseId
        )
        val courseType = course.courseType.toCourseType()
        val introTitle = course.introTitle
        val introDescription = course.introDescription
        val introDescriptionNoRendatiaTraining = course.introDescriptionNoRendatiaTraining
        val cardPreview = course.cardPreview

        return CourseItem(
            title,
            subTitle,
            fullName,
            longDescription,
            image,
            courseId,
            true,
            status,
            courseType,
            introTitle = introTitle,
            introDescription = introDescription,
            introDescriptionNoRendatiaTraining = introDescriptionNoRendatiaTraining,
            cardPreview = cardPreview
        )
    }

    // Stored status codes: 0 = not started, 1 = completed
    private fun resolveLessonStatus(
        dbCourseEntity: CourseEntity?,
        courseIdWithInProgressStatus: Int,
        id: Int
    ): CourseLessonStatus = when (dbCourseEntity?.courseStatus) {
        0 -> CourseLessonStatus.NOT_STARTED
        1 -> CourseLessonStatus.COMPLETED
        else -> {
            // A missing row, or any other stored code, falls back to IN_PROGRESS only for the
            // course id given by the caller.
            if (courseIdWithInProgressStatus == id) {
                CourseLessonStatus.IN_PROGRESS
            } else {
                CourseLessonStatus.NOT_STARTED
            }
        }
    }

    private fun HashMap<String, ArrayList<CourseItem>>.addOrPut(key: String, item: CourseItem) {
        // Creates the section list on first use, so later items append to it.
        this[key]?.add(item) ?: run { this[key] = arrayListOf(item) }
    }

    private fun getStringByName(stringIdName: String): String {
        val id = resourceManager.getIdentifier2(stringIdName, "string")
        // An identifier of 0 yields an empty string instead of a resource lookup.
        return if (id != 0) {
            resourceManager.getString(id)
        } else {
            ""
        }
    }
}
