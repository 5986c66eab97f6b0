/*
 * Migration that creates the ChallengeItemEntity table with an integer id key and integer levelId,
 * itemId and status columns; IF NOT EXISTS makes it do nothing when the table already exists.
 */
package app.data.dao

import androidx.room.migration.Migration as DbMigration
import androidx.sqlite.db.SupportSQLiteDatabase

class ChallengeItemTableMigration(startVersion: Int, endVersion: Int) : DbMigration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS ChallengeItemEntity (
                id INTEGER PRIMARY KEY NOT NULL,
                levelId INTEGER NOT NULL,
                itemId INTEGER NOT NULL,
                status INTEGER NOT NULL
            )
            """.trimIndent()
        )
    }
}
