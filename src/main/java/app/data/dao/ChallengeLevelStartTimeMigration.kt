/*
 * Migration that adds an integer startChallengeTime column to ChallengeLevelEntity, which must
 * already exist. DEFAULT 0 fills existing rows, as SQLite requires when adding a NOT NULL column.
 */
package app.data.dao

import androidx.room.migration.Migration as DbMigration
import androidx.sqlite.db.SupportSQLiteDatabase

class ChallengeLevelStartTimeMigration(startVersion: Int, endVersion: Int) : DbMigration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ChallengeLevelEntity ADD COLUMN startChallengeTime INTEGER NOT NULL DEFAULT 0")
    }
}
