package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import entities.LessonEntity

/**
 * The completed lessons (lessonStatus 1) of the given courses, for the LessonDao counts whose
 * course set has no query class of its own.
 */
class ActiveLessonsInCoursesQuery(private vararg val courseIds: Int) : (SQLiteConnection) -> List<LessonEntity> {
    override fun invoke(connection: SQLiteConnection): List<LessonEntity> {
        val placeholders = courseIds.joinToString(",") { "?" }
        return connection.prepare("SELECT * FROM LessonEntity WHERE lessonStatus = 1 AND courseId IN ($placeholders)").use { statement ->
            courseIds.forEachIndexed { index, courseId -> statement.bindLong(index + 1, courseId.toLong()) }
            val courseId = getColumnIndexOrThrow(statement, "courseId")
            val lessonId = getColumnIndexOrThrow(statement, "lessonId")
            val lessonStatus = getColumnIndexOrThrow(statement, "lessonStatus")
            val id = getColumnIndexOrThrow(statement, "id")
            val result = ArrayList<LessonEntity>()
            while (statement.step()) {
                result += LessonEntity(
                    statement.getLong(courseId).toInt(),
                    statement.getLong(lessonId).toInt(),
                    statement.getLong(lessonStatus).toInt()
                ).also { it.id = statement.getLong(id).toInt() }
            }
            result
        }
    }
}
