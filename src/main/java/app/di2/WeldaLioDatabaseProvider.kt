/*
 * Returns the one shared Room database stored in WeldaLioDatabase.Companion.instance, building it
 * on first use from the component's application. Building uses the class's simple name as the
 * database name and registers a migration for each version step from 1 to 8.
 */
package app.di2

import androidx.room.Room
import app.data.dao.ChallengeItemTableMigration
import app.data.dao.ChallengeLevelStartTimeMigration
import app.data.dao.ChallengeLevelTableMigration
import app.data.dao.DogBehaviorMigration
import app.data.dao.FirstSessionLessonTableMigration
import app.data.dao.QuizTableMigration
import app.data.dao.StreakTableMigration
import dagger.internal.Factory as DependencyFactory
import com.weldalio.android.WeldaLioApplication as Application2
import com.weldalio.android.data.database.WeldaLioDatabase

class WeldaLioDatabaseProvider(private val component: ContextProvider) : DependencyFactory<WeldaLioDatabase> {
    override fun get(): WeldaLioDatabase {
        // The application is read on every call, even when the database already exists and the
        // value goes unused.
        val value: Application2 = component.holder.application
        // Double-checked locking: the outer check skips the lock once the database exists, and the
        // inner check under the class lock stops two threads that both saw null from each building
        // a database.
        if (WeldaLioDatabase.Companion.instance == null) {
            synchronized(WeldaLioDatabase::class.java) {
                if (WeldaLioDatabase.Companion.instance == null) {
                    // Each migration covers one adjacent pair, 1 to 2 through 7 to 8, so Room can
                    // chain them. A device on version 3, for example, runs the 3 to 4, 4 to 5, 5
                    // to 6, 6 to 7 and 7 to 8 steps in sequence.
                    WeldaLioDatabase.Companion.instance = Room.databaseBuilder(
                        value,
                        WeldaLioDatabase::class.java,
                        WeldaLioDatabase::class.simpleName!!
                    )
                        .addMigrations(DogBehaviorMigration(1, 2))
                        .addMigrations(ChallengeLevelTableMigration(2, 3))
                        .addMigrations(ChallengeLevelStartTimeMigration(3, 4))
                        .addMigrations(FirstSessionLessonTableMigration(4, 5))
                        .addMigrations(ChallengeItemTableMigration(5, 6))
                        .addMigrations(QuizTableMigration(6, 7))
                        .addMigrations(StreakTableMigration(7, 8))
                        .build()
                }
            }
        }
        // The shared field is read again after the block, so a caller that found the database
        // already built and one that just built it return the same object.
        val res = WeldaLioDatabase.Companion.instance!!
        return res
    }
}
