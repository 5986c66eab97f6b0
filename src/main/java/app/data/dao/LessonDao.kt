/*
 * Declares lesson storage: one synchronous fetch per kind of lesson list, status updates addressed
 * by course and lesson id, and an upsert. A lesson is identified by the pair courseId and
 * lessonId, so findLesson, updateLesson and insertOrUpdate all take both.
 */
package app.data.dao

import entities.LessonEntity

interface LessonDao {
    /**
     * Status comes first, then the two ids that together name one lesson.
     */
    suspend fun updateLesson(status: Int, courseId: Int, lessonId: Int)

    /**
     * Calls declared without suspend return their lists synchronously to the caller.
     */
    fun getLessonsByCourse(): List<LessonEntity>

    fun getLessonsOrdered(): List<LessonEntity>

    suspend fun insert(lesson: LessonEntity)

    fun getCompletedLessons(): List<LessonEntity>

    fun getPendingLessons(): List<LessonEntity>

    /**
     * This is the only list query that takes an argument.
     */
    fun getLessonsByLevel(level: Int): List<LessonEntity>

    fun getRecentLessons(): List<LessonEntity>

    fun getLockedLessons(): List<LessonEntity>

    fun getUnlockedLessons(): List<LessonEntity>

    suspend fun findLesson(courseId: Int, lessonId: Int): LessonEntity?

    suspend fun insertItem()

    fun getLessonsWithMedia(): List<LessonEntity>

    fun getLessonsWithQuiz(): List<LessonEntity>

    fun getFavoriteLessons(): List<LessonEntity>

    fun getSkippedLessons(): List<LessonEntity>

    fun getLessonsByDate(): List<LessonEntity>

    fun getLessonsByDuration(): List<LessonEntity>

    fun getLessonsByTitle(): List<LessonEntity>

    fun getLessonsByTag(): List<LessonEntity>

    fun getLessonsByStatus(): List<LessonEntity>

    fun getLessonsByType(): List<LessonEntity>

    fun getLessonsByOrder(): List<LessonEntity>

    fun getLessonsByProgress(): List<LessonEntity>

    fun getLessonsByScore(): List<LessonEntity>

    fun getLessonsByDifficulty(): List<LessonEntity>

    /**
     * Unlike the plain getters, this suspends, yet it also returns a list of lessons.
     */
    suspend fun deleteByQuery(): List<LessonEntity>

    fun getAllLessonsSorted(): List<LessonEntity>

    fun getAllLessonsActive(): List<LessonEntity>

    fun getAllLessonsArchived(): List<LessonEntity>

    fun getAllLessonsDraft(): List<LessonEntity>

    fun getAllLessonsPublished(): List<LessonEntity>

    fun getAllLessonsHidden(): List<LessonEntity>

    fun getAllLessonsPinned(): List<LessonEntity>

    /**
     * Inserts when findLesson returns null for this courseId and lessonId pair; otherwise only
     * lessonStatus is written back.
     */
    suspend fun insertOrUpdate(lesson: LessonEntity) {
        val existing = findLesson(lesson.courseId, lesson.lessonId)
        if (existing == null) {
            insert(lesson)
        } else {
            updateLesson(lesson.lessonStatus, lesson.courseId, lesson.lessonId)
        }
    }
}
