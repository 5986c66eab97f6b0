/*
 * Builds the course list for display, one horizontal two-row container per course. For each
 * course, it reconciles the stored status with how many of its lessons are stored under its level.
 * lessonsToShow names the course id that may show as in progress, and every other unfinished
 * course shows as not started. Status corrections are written back through the course DAO before
 * the item is built, and the lessons come from CourseContentConverter.
 */
package app.converter

import app.analytics.ResourceProvider
import app.data.dao.CourseDao
import app.data.dao.LessonDao
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseDataContainerType
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.toCourseType
import app.resources2.JsonResourceLoader

class SkillsItemConverter(
    private val courses: ArrayList<Course>,
    private val resourceManager: ResourceProvider,
    private val courseDao: CourseDao,
    private val lessonDao: LessonDao,
) : JsonResourceLoader() {
    suspend fun convertCourses(
        lessonsToShow: Int
    ): ArrayList<CourseDataContainer> {
        val result = arrayListOf<CourseDataContainer>()
        courses.forEach { course ->
            val levelLessons = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { lessonDao.getLessonsByLevel(level = course.id) }.size
            val courseDbResult = courseDao.findCourseById(course.id)
            // Stored status codes: 0 not started, 1 completed, 2 in progress
            var statusDb = when (courseDbResult?.courseStatus) {
                0 -> CourseLessonStatus.NOT_STARTED
                1 -> CourseLessonStatus.COMPLETED
                // A stored in-progress course shows as in progress only when its id equals
                // lessonsToShow. An unknown or missing stored code is handled the same way.
                2 -> if (lessonsToShow == course.id) {
                    CourseLessonStatus.IN_PROGRESS
                } else {
                    CourseLessonStatus.NOT_STARTED
                }
                else -> if (lessonsToShow == course.id) {
                    CourseLessonStatus.IN_PROGRESS
                } else {
                    CourseLessonStatus.NOT_STARTED
                }
            }
            // Example: a course stored as completed with 3 of its 5 lessons stored drops back to
            // in progress or not started, and the new value is saved.
            if (statusDb == CourseLessonStatus.COMPLETED && levelLessons < course.lessons.size) {
                statusDb = if (lessonsToShow == course.id) {
                    CourseLessonStatus.IN_PROGRESS
                } else {
                    CourseLessonStatus.NOT_STARTED
                }
                courseDao.updateCourse(status = statusDb.value, courseId = course.id)
            } else if (statusDb != CourseLessonStatus.COMPLETED && levelLessons == course.lessons.size && levelLessons > 0) {
                statusDb = CourseLessonStatus.COMPLETED
                courseDao.updateCourse(status = 1, courseId = course.id)
            }

            // A course is available only when it lists at least one lesson.
            val courseItem = CourseItem(
                courseName = course.courseName.resolveString(),
                courseDescription = course.courseDescription.resolveString(),
                courseFullName = course.courseFullName.resolveString(),
                courseLongDescription = course.courseLongDescription.resolveString(),
                coursePicture = course.coursePicture,
                id = course.id,
                isAvailable = course.lessons.isNotEmpty(),
                courseLessonStatus = statusDb,
                courseType = course.courseType.toCourseType()
            )

            val cc =
                CourseContentConverter(course, resourceManager, lessonDao).convertCourse()
            courseItem.lessons = cc.lessons

            result.add(
                CourseDataContainer(
                    courseDataContainerTitle = courseItem.courseName,
                    courseDataContainerType = CourseDataContainerType.HORIZONTAL_TWO_ROW,
                    courseDataList = null,
                    courseElement = courseItem
                )
            )
        }
        return result
    }

    /**
     * A missing string resource (id 0) yields an empty string, so unresolved names show blank.
     */
    fun String.resolveString(): String {
        val id = resourceManager.getIdentifier2(this, "string")
        return if (id != 0) resourceManager.getString(id) else ""
    }
}
