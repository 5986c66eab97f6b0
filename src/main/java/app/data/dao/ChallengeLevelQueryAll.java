/*
 * Reads every ChallengeLevelEntity row from the given SQLiteConnection into an ArrayList. Column
 * positions are resolved by name once, then each stepped row is copied into a new entity whose id
 * is assigned after the constructor. An empty table yields an empty list, and the finally block
 * closes the statement even if a read throws.
 */
package app.data.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import entities.ChallengeLevelEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeLevelQueryAll implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        final SQLiteConnection databaseConnection = (SQLiteConnection)o;
        final SQLiteStatement statement = databaseConnection.prepare("SELECT * FROM ChallengeLevelEntity");
        try {
            final int levelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "levelId");
            final int statusIndex = SQLiteStatementUtil.getColumnIndex(statement, "status");
            final int startChallengeTimeIndex = SQLiteStatementUtil.getColumnIndex(statement, "startChallengeTime");
            final int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
            final ArrayList list = new ArrayList();
            while (statement.step()) {
                final int levelId = (int)statement.getLong(levelIdIndex);
                final int status = (int)statement.getLong(statusIndex);
                // startChallengeTime is narrowed from long to int like the other columns, keeping
                // only its low 32 bits.
                final int startChallengeTime = (int)statement.getLong(startChallengeTimeIndex);
                final ChallengeLevelEntity challengeLevelEntity = new ChallengeLevelEntity(levelId, status, startChallengeTime);
                challengeLevelEntity.id = (int)statement.getLong(idIndex);
                list.add(challengeLevelEntity);
            }
            return list;
        }
        finally {
            statement.close();
        }
    }
}
