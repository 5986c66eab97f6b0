/*
 * Looks up one StreakEntity by its date value. invoke binds the date, steps once, and builds the
 * entity from the first row, or returns null when there is none, closing the statement in all
 * cases.
 */
package app.data.dao;

import entities.StreakEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class StreakByDateQuery implements Function1 {
    public final long date;

    public StreakByDateQuery(long date) {
        this.date = date;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            long date = this.date;
            SQLiteConnection _connection = (SQLiteConnection) obj;
            final String _sql = "SELECT * FROM StreakEntity WHERE date = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, date);
                // Column indexes are looked up by name, so the mapping does not depend on the
                // column order that SELECT * returns.
                final int _columnIndexOfDate = SQLiteStatementUtil.columnIndexOf(_stmt, "date");
                final int _columnIndexOfIsComplete = SQLiteStatementUtil.columnIndexOf(_stmt, "isComplete");
                final int _columnIndexOfId = SQLiteStatementUtil.columnIndexOf(_stmt, "id");
                StreakEntity _result;
                // Only the first row is used; further rows with the same date are ignored.
                if (_stmt.step()) {
                    final long _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    // Any nonzero stored value counts as complete: 1 or 2 give true, and only 0
                    // gives false.
                    final boolean _tmpIsComplete = (int) (_stmt.getLong(_columnIndexOfIsComplete)) != 0;
                    _result = new StreakEntity(_tmpDate, _tmpIsComplete);
                    // id is set after construction because the constructor takes only the date and
                    // the flag.
                    _result.id = (int) _stmt.getLong(_columnIndexOfId);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // The statement is closed before the result or an exception leaves the method.
                _stmt.close();
            }
        } catch (Throwable t) {
            // rethrow rethrows the original exception unchanged.
            throw rethrow(t);
        }
    }

    // Throws the given throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
