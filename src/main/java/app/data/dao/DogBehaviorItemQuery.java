/*
 * Looks up one DogBehaviorItemEntity by levelId and itemId on the connection passed to invoke,
 * returning the entity or null. The two stored strings are bound as the query's two parameters,
 * the columns are found by name, the first result row is mapped, and the statement is closed in
 * finally even when binding or reading throws.
 */
package app.data.dao;

import entities.DogBehaviorItemEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DogBehaviorItemQuery implements Function1 {
    public final String levelId;
    public final String itemId;

    public DogBehaviorItemQuery(String levelId, String itemId) {
        this.levelId = levelId;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteConnection connection = (SQLiteConnection) argument;
        SQLiteStatement statement = connection.prepare("SELECT * FROM DogBehaviorItemEntity WHERE levelId = ? AND itemId=?");
        try {
            String str = this.levelId;
            // A null argument is bound as SQL NULL; since levelId = NULL is never true in SQL,
            // such a lookup finds no row and returns null.
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, str);
            }
            String str2 = this.itemId;
            if (str2 == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, str2);
            }

            int levelId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "levelId");
            int itemId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "itemId");
            int status = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int _id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            DogBehaviorItemEntity _result;
            // Only the first matching row is read: with duplicates the rest are ignored, and with
            // none the result is null.
            if (statement.step()) {
                String actualLevelId;
                // The schema declares both text columns NOT NULL, yet this read still maps a NULL
                // cell to a null string.
                if (!statement.isNull(levelId)) {
                    actualLevelId = statement.getText(levelId);
                } else {
                    actualLevelId = null;
                }
                String actualItemId;
                if (!statement.isNull(itemId)) {
                    actualItemId = statement.getText(itemId);
                } else {
                    actualItemId = null;
                }
                int actualStatus = (int) statement.getLong(status);
                _result = new DogBehaviorItemEntity(actualLevelId, actualItemId, actualStatus);
                _result.id = (int) statement.getLong(_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            statement.close();
        }
    }
}
