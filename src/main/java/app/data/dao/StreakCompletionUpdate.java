/*
 * Holds a completion update as a function of a SQLiteConnection. invoke sets isComplete on every
 * StreakEntity row whose date equals the captured date, then returns Unit.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class StreakCompletionUpdate implements Function1 {
    public final boolean isComplete;
    public final long date;

    public StreakCompletionUpdate(boolean isComplete, long date) {
        this.isComplete = isComplete;
        this.date = date;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            boolean isComplete = this.isComplete;
            long date = this.date;
            SQLiteConnection _connection = (SQLiteConnection) obj;
            final String _sql = "UPDATE StreakEntity SET isComplete = ? WHERE date = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The flag is stored as 1 for true and 0 for false, which StreakByDateQuery reads
                // back as true for any nonzero value.
                int _tmp = isComplete ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, date);
                // One step applies the update; a date with no row changes nothing and raises no
                // error.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close();
            }
        } catch (Throwable t) {
            // rethrow lets the original exception reach the caller unwrapped.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
