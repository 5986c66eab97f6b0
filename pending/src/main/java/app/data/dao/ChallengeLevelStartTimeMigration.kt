package app.data.dao

import migration.DbMigration
import sqlite.SqlDatabase

class ChallengeLevelStartTimeMigration(startVersion: Int, endVersion: Int) : DbMigration(startVersion, endVersion) {
    override fun migrate(database: SqlDatabase) {
        // SQLite needs a DEFAULT to add a NOT NULL column; existing rows get 0.
        database.execSql("ALTER TABLE ChallengeLevelEntity ADD COLUMN startChallengeTime INTEGER NOT NULL DEFAULT 0")
    }
}
