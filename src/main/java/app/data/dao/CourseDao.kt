/*
 * Declares course storage calls and an upsert, insertOrUpdate, built from a lookup by courseId
 * followed by either an insert or a status update.
 */
package app.data.dao

import entities.CourseEntity

interface CourseDao {
    suspend fun findCourseByQuery(): List<CourseEntity>

    suspend fun insert(course: CourseEntity)

    suspend fun findCourseById(courseId: Int): CourseEntity?

    suspend fun updateCourse(status: Int, courseId: Int)

    suspend fun insertOrUpdate(course: CourseEntity) {
        val existing = findCourseById(course.courseId)
        if (existing == null) {
            insert(course)
        } else {
            // Only the status changes for a course that is already stored.
            updateCourse(course.courseStatus, course.courseId)
        }
    }
}
