/*
 * Migration that creates the ChallengeLevelEntity table with integer id, levelId and status
 * columns; if the table already exists, running it changes nothing.
 */
package app.data.dao

import androidx.room.migration.Migration as DbMigration
import androidx.sqlite.db.SupportSQLiteDatabase

class ChallengeLevelTableMigration(startVersion: Int, endVersion: Int) : DbMigration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS ChallengeLevelEntity (
                id INTEGER PRIMARY KEY NOT NULL,
                levelId INTEGER NOT NULL,
                status INTEGER NOT NULL
            )
            """.trimIndent()
        )
    }
}
