/*
 * Migration that creates StreakEntity if it is absent, with date and isComplete both stored as
 * integers; the integer column is what Room uses for a Boolean field.
 */
package app.data.dao

import androidx.room.migration.Migration as DbMigration
import androidx.sqlite.db.SupportSQLiteDatabase

class StreakTableMigration(startVersion: Int, endVersion: Int) : DbMigration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS StreakEntity (
                id INTEGER PRIMARY KEY NOT NULL,
                date INTEGER NOT NULL,
                isComplete INTEGER NOT NULL
            )
            """.trimIndent()
        )
    }
}
