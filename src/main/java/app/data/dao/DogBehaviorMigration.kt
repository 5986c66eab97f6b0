/*
 * Migration that creates two tables if they are absent, both keyed by an integer id:
 * DogBehaviorLevelEntity with a text levelId and integer status, and DogBehaviorItemEntity with
 * text levelId and itemId plus integer status.
 */
package app.data.dao

import androidx.room.migration.Migration as DbMigration
import androidx.sqlite.db.SupportSQLiteDatabase

class DogBehaviorMigration(startVersion: Int, endVersion: Int) : DbMigration(startVersion,endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS DogBehaviorLevelEntity (
                id INTEGER PRIMARY KEY NOT NULL,
                levelId TEXT NOT NULL,
                status INTEGER NOT NULL
            )
            """.trimIndent()
        )

        // A second execSQL call is needed because each call runs a single statement.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS DogBehaviorItemEntity (
                id INTEGER PRIMARY KEY NOT NULL,
                levelId TEXT NOT NULL,
                itemId TEXT NOT NULL,
                status INTEGER NOT NULL
            )
            """.trimIndent()
        )
    }
}
