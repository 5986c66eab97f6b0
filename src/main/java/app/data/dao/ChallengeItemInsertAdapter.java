/*
 * Supplies Room with the SQL and bindings for inserting one ChallengeItemEntity; a row that breaks
 * a table constraint makes the insert abort with an error.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import entities.ChallengeItemEntity;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeItemInsertAdapter extends androidx.room.EntityInsertAdapter {
    public ChallengeItemInsertAdapter() {
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR ABORT INTO `ChallengeItemEntity` (`levelId`,`itemId`,`status`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object o) {
        ChallengeItemEntity entity = (ChallengeItemEntity) o;
        statement.bindLong(1, (long) entity.levelId);
        statement.bindLong(2, (long) entity.itemId);
        statement.bindLong(3, (long) entity.status);
        // An id of 0 is turned into NULL by nullif in the SQL; any other id is stored as given.
        statement.bindLong(4, (long) entity.id);
    }
}
