/*
 * Holds one SQL update as a function of a SQLiteConnection. The constructor captures a start time
 * and a level id. invoke writes that startChallengeTime to every ChallengeLevelEntity row whose
 * levelId matches, then returns Unit.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeLevelStartTimeUpdate implements Function1 {
    public final int startChallengeTime;
    public final int levelId;

    public ChallengeLevelStartTimeUpdate(int startChallengeTime, int levelId) {
        this.startChallengeTime = startChallengeTime;
        this.levelId = levelId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int startChallengeTime = this.startChallengeTime;
            int levelId = this.levelId;
            SQLiteConnection _connection = (SQLiteConnection) obj;
            final String _sql = "UPDATE ChallengeLevelEntity SET startChallengeTime = ? WHERE levelId = ?";
            // The statement is closed in the finally block, so it is released even when binding or
            // stepping throws.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Placeholders are numbered from 1 in the order they appear in the SQL: first the
                // new time, then the levelId filter.
                _stmt.bindLong(_argIndex, startChallengeTime);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, levelId);
                // A single step runs the update; when no row has this levelId, nothing changes and
                // no error is raised.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable t) {
            // rethrow never returns. The throw keyword only satisfies the compiler, and the
            // original exception, checked or not, reaches the caller unwrapped.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
