package app.converter

import app.analytics.ResourceProvider
import app.data.dao.CourseDao
import app.data.dao.LessonDao
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseDataContainerType

/**
 * Builds the skills list: one lesson section per bundled skill course, in the given order, each
 * holding its course item with the lessons and the progress saved on the device.
 */
class SkillsContainerLoader(
    private val skills: List<Course>,
    private val resourceManager: ResourceProvider,
    private val lessonDao: LessonDao,
    private val courseDao: CourseDao
) {
    /** currentDay is the course that counts as in progress when no status is stored yet. */
    suspend fun load(currentDay: Int): List<CourseDataContainer> {
        val items = CourseListBuilder(skills, resourceManager, courseDao, lessonDao)
            .buildCourseMap(currentDay).values.flatten()
        return skills.mapNotNull { course ->
            val item = items.firstOrNull { it.courseId == course.id } ?: return@mapNotNull null
            item.lessons = CourseContentConverter(course, resourceManager, lessonDao).convertCourse().lessons
            CourseDataContainer(item.courseName, CourseDataContainerType.LESSON_SNAPPING, null, item)
        }
    }
}
