/*
 * Finds the DogBehaviorLevelEntity whose levelId equals the text captured at construction. It maps
 * the first matching row from the given SQLiteConnection, or returns null when none match.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import entities.DogBehaviorLevelEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DogBehaviorLevelByIdQuery implements Function1 {

    public final String $levelId;

    public DogBehaviorLevelByIdQuery(final String levelId) {
        $levelId = levelId;
    }

    @Override
    public final Object invoke(final Object connection) {
        final SQLiteStatement stmt = ((SQLiteConnection) connection)
                .prepare("SELECT * FROM DogBehaviorLevelEntity WHERE levelId = ?");
        try {
            // A null levelId is bound as NULL, and because levelId = NULL is never true in SQL,
            // that lookup always returns null.
            if (null == $levelId) stmt.bindNull(1);
            else stmt.bindText(1, $levelId);
            final int _columnLevelId = SQLiteStatementUtil.getColumnIndex(stmt, "levelId");
            final int _columnStatus = SQLiteStatementUtil.getColumnIndex(stmt, "status");
            final int _columnId = SQLiteStatementUtil.getColumnIndex(stmt, "id");
            final DogBehaviorLevelEntity _result;
            if (stmt.step()) {
                final String _tmpLevelId;
                // A NULL levelId column is carried into the entity as null rather than read as
                // text.
                if (stmt.isNull(_columnLevelId)) _tmpLevelId = null;
                else _tmpLevelId = stmt.getText(_columnLevelId);
                final int _tmpStatus = (int) stmt.getLong(_columnStatus);
                _result = new DogBehaviorLevelEntity(_tmpLevelId, _tmpStatus);
                _result.id = (int) stmt.getLong(_columnId);
            } else _result = null;
            return _result;
        } finally {
            stmt.close();
        }
    }
}
