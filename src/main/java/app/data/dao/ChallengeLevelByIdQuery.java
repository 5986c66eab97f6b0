/*
 * Looks up one ChallengeLevelEntity by the levelId captured at construction, using the
 * SQLiteConnection passed to invoke. Only the first stepped row is mapped. If none match it
 * returns null, and the statement is closed in every case.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import entities.ChallengeLevelEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeLevelByIdQuery implements Function1 {
    public final int levelId;
    
    public ChallengeLevelByIdQuery(final int i) {
        this.levelId = i;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM ChallengeLevelEntity WHERE levelId = ?");
        try {
            statement.bindLong(1, (long)this.levelId);
            final int levelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "levelId");
            final int statusIndex = SQLiteStatementUtil.getColumnIndex(statement, "status");
            final int startChallengeTimeIndex = SQLiteStatementUtil.getColumnIndex(statement, "startChallengeTime");
            final int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
            ChallengeLevelEntity challengeLevelEntity;
            // There is no ORDER BY, so if several rows share the levelId, which one comes first is
            // up to SQLite.
            if (statement.step()) {
                final int levelId = (int)statement.getLong(levelIdIndex);
                final int status = (int)statement.getLong(statusIndex);
                // Columns are read as long and cast to int, which keeps only the low 32 bits of
                // any value outside the int range.
                final int startChallengeTime = (int)statement.getLong(startChallengeTimeIndex);
                challengeLevelEntity = new ChallengeLevelEntity(levelId, status, startChallengeTime);
                challengeLevelEntity.id = (int)statement.getLong(idIndex);
            }
            else {
                challengeLevelEntity = null;
            }
            return challengeLevelEntity;
        }
        finally {
            statement.close();
        }
    }
}
