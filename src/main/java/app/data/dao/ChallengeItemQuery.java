/*
 * Looks up the ChallengeItemEntity with a given levelId and itemId, returning it or null when no
 * row matches. The two ids are captured at construction and bound as the query's two parameters
 * when Room calls invoke with a connection; the statement is closed whether the read succeeds or
 * throws.
 */
package app.data.dao;

import androidx.room.util.SQLiteStatementUtil;
import entities.ChallengeItemEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeItemQuery implements Function1 {
    public final int $levelId;
    public final int $itemId;

    public ChallengeItemQuery(int i, int i2) {
        this.$levelId = i;
        this.$itemId = i2;
    }

    @Override
    public final Object invoke(Object _connection) {
        ChallengeItemEntity _result;
        String _sql = "SELECT * FROM ChallengeItemEntity WHERE levelId = ? AND itemId = ?";
        SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            // Parameter positions are 1-based and follow the order of the ? marks in _sql.
            _stmt.bindLong(1, ((long) this.$levelId));
            _stmt.bindLong(2, ((long) this.$itemId));
            int _columnIndexOfLevelId = SQLiteStatementUtil.getColumnIndex(_stmt, "levelId");
            int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndex(_stmt, "itemId");
            int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
            // Only the first row is read; if several rows share both ids, the rest are ignored,
            // and with no ORDER BY which one comes first is left to SQLite.
            if (_stmt.step()) {
                int _tmpLevelId = (int) _stmt.getLong(_columnIndexOfLevelId);
                int _tmpItemId = (int) _stmt.getLong(_columnIndexOfItemId);
                int _tmpStatus = (int) _stmt.getLong(_columnIndexOfStatus);
                _result = new ChallengeItemEntity(_tmpLevelId, _tmpItemId, _tmpStatus);
                _result.id = (int) _stmt.getLong(_columnIndexOfId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
