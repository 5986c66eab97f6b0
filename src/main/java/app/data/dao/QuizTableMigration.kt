/*
 * Migration that creates the QuizEntity table when it is missing, with an integer id key, a text
 * quizId and integer quizScore and quizStatus columns.
 */
package app.data.dao

import androidx.room.migration.Migration as DbMigration
import androidx.sqlite.db.SupportSQLiteDatabase

class QuizTableMigration(startVersion: Int, endVersion: Int) : DbMigration(startVersion,endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS QuizEntity (
                id INTEGER PRIMARY KEY NOT NULL,
                quizId TEXT NOT NULL,
                quizScore INTEGER NOT NULL,
                quizStatus INTEGER NOT NULL
            )
            """.trimIndent()
        )
    }
}
