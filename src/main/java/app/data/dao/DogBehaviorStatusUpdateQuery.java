/*
 * Holds a status update for DogBehaviorItemEntity as a function of a connection. The captured
 * status, levelId and itemId are bound to one UPDATE, which runs once, and the statement is closed
 * before Unit is returned or an error is propagated.
 */
package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Sets the status of the DogBehaviorItemEntity rows that match both levelId and itemId when it is
 * invoked with a SQLiteConnection. Returns Unit.
 */
public final class DogBehaviorStatusUpdateQuery implements Function1 {
    public final int status;
    public final String levelId;
    public final String itemId;

    public DogBehaviorStatusUpdateQuery(int status, String levelId, String itemId) {
        this.status = status;
        this.levelId = levelId;
        this.itemId = itemId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int status = this.status;
            String levelId = this.levelId;
            String itemId = this.itemId;
            SQLiteConnection _connection = (SQLiteConnection) obj;
            final String _sql = "UPDATE DogBehaviorItemEntity SET status = ? WHERE levelId = ? AND itemId=?";
            // The statement is closed in the finally block, so a failure in binding or stepping
            // does not leave it open.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The placeholder order is status, levelId, then itemId, matching the question
                // marks in _sql.
                _stmt.bindLong(_argIndex, status);
                _argIndex = 2;
                // A null levelId or itemId is bound as NULL. In SQL, levelId = NULL is never true,
                // so such a call matches and updates no row.
                if (levelId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, levelId);
                }
                _argIndex = 3;
                if (itemId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, itemId);
                }
                // step runs the update once; matching no rows is not an error.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        } catch (Throwable t) {
            // rethrow throws the caught exception unchanged, so checked exceptions reach the
            // caller as they are.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
