package app.data.dao

import migration.DbMigration
import androidx.sqlite.db.SupportSQLiteDatabase

class ChallengeLevelTableMigration(startVersion: Int, endVersion: Int) : DbMigration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Must run before ChallengeLevelStartTimeMigration, which alters this table; IF NOT EXISTS
        // tolerates an existing one.
        database.execSql(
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
