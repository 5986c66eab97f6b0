/*
 * Sets status on the ChallengeItemEntity rows that match both the given levelId and itemId. It
 * runs as a block on a Room SQLiteConnection and returns Unit.
 */
package app.data.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChallengeItemStatusUpdate implements Function1 {
    public final int status;
    public final int levelId;
    public final int itemId;

    public ChallengeItemStatusUpdate(int status, int levelId, int itemId) {
        this.status = status;
        this.levelId = levelId;
        this.itemId = itemId;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteConnection dbConn = (SQLiteConnection) obj;
        int status = this.status;
        int levelId = this.levelId;
        int itemId = this.itemId;

        SQLiteStatement oStatement = dbConn.prepare("UPDATE ChallengeItemEntity SET status = ? WHERE levelId = ? AND itemId = ?");
        try {
            // Bind indexes start at 1 and follow the placeholder order: status, then levelId, then
            // itemId.
            oStatement.bindLong(1, status);
            oStatement.bindLong(2, levelId);
            oStatement.bindLong(3, itemId);
            // One step executes the update. If no row matches, nothing changes and no error is
            // raised.
            oStatement.step();
            return Unit.INSTANCE;
        } finally {
            oStatement.close();
        }
    }
}
