/*
 * Holds a status update as a function of a SQLiteConnection. invoke sets the captured status on
 * all ChallengeLevelEntity rows with the captured levelId and returns Unit.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeLevelStatusUpdate implements Function1 {
    public final int status;
    public final int levelId;

    public ChallengeLevelStatusUpdate(int status, int levelId) {
        this.status = status;
        this.levelId = levelId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int status = this.status;
            int levelId = this.levelId;
            SQLiteConnection _connection = (SQLiteConnection) obj;
            final String _sql = "UPDATE ChallengeLevelEntity SET status = ? WHERE levelId = ?";
            // The statement is prepared fresh on each call and closed in the finally block,
            // whether the update succeeds or throws.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The status goes to placeholder 1 and levelId to placeholder 2, matching the
                // order of the question marks in _sql.
                _stmt.bindLong(_argIndex, status);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, levelId);
                // If several rows share the levelId, all of them are updated; if none do, the call
                // still returns Unit.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable t) {
            // Exceptions leave through rethrow, which throws them unchanged rather than wrapping
            // them in a RuntimeException.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
