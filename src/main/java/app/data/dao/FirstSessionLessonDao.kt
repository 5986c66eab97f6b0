/*
 * Room DAO for FirstSessionLessonEntity rows identified by courseId and lessonId. In one
 * transaction, insertOrUpdate looks the pair up with findLesson, then inserts the whole entity
 * when it is absent or else rewrites only lessonStatus.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import entities.FirstSessionLessonEntity

@Dao
interface FirstSessionLessonDao {
    @Transaction
    suspend fun insertOrUpdate(lesson: FirstSessionLessonEntity) {
        val existingItem = findLesson(lesson.courseId, lesson.lessonId)
        if (existingItem == null) {
            insert(lesson)
        } else {
            update(lesson.lessonStatus, lesson.courseId, lesson.lessonId)
        }
    }

    @Insert
    suspend fun insert(lesson: FirstSessionLessonEntity)

    @Query("UPDATE FirstSessionLessonEntity SET lessonStatus = :lessonStatus WHERE courseId = :courseId AND lessonId = :lessonId")
    suspend fun update(lessonStatus: Int, courseId: Int, lessonId: Int)

    /**
     * If the pair is stored more than once, the row with the highest id is returned.
     */
    @Query("SELECT * FROM FirstSessionLessonEntity WHERE courseId = :courseId AND lessonId = :lessonId ORDER BY id DESC LIMIT 1")
    suspend fun findLesson(courseId: Int, lessonId: Int): FirstSessionLessonEntity?
}
