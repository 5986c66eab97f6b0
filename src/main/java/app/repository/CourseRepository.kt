package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem

interface CourseRepository {
    suspend fun getAllCourses(audienceId: Int, update: Boolean): Resource<List<CourseDataContainer>>

    suspend fun updateCourseProgress(audienceId: Int, update: Boolean): Resource<List<CourseItem>>

    suspend fun loadCourseData(courseId: Int): Resource<CourseContainer>

    suspend fun refreshCourseProgress(courseId: Int, update: Boolean): Resource<CourseContainer>

    suspend fun updateLessonStatus(
        lessonItem: LessonItem,
        lessonBehaviour: Int,
        activeLessonsCount: Int,
        lessonStatus: CourseLessonStatus
    ): Resource<Unit>

    suspend fun loadCourseLessons(courseId: Int): CourseItem
}
