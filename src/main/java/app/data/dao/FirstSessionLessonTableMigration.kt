/*
 * Migration that creates the FirstSessionLessonEntity table with an integer id key and integer
 * courseId, lessonId and lessonStatus columns; IF NOT EXISTS leaves an existing table untouched.
 */
package app.data.dao

import androidx.room.migration.Migration as DbMigration
import androidx.sqlite.db.SupportSQLiteDatabase

class FirstSessionLessonTableMigration(startVersion: Int, endVersion: Int) : DbMigration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS FirstSessionLessonEntity (
                id INTEGER PRIMARY KEY NOT NULL,
                courseId INTEGER NOT NULL,
                lessonId INTEGER NOT NULL,
                lessonStatus INTEGER NOT NULL
            )
            """.trimIndent()
        )
    }
}
