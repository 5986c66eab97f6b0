/*
 * Supplies Room with the SQL and bindings for writing one ChallengeItemEntity with INSERT OR
 * REPLACE, so a row that conflicts on a unique constraint is deleted and the new one takes its
 * place.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import entities.ChallengeItemEntity;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeItemReplaceAdapter extends androidx.room.EntityInsertAdapter {
    public ChallengeItemReplaceAdapter() {
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ChallengeItemEntity` (`levelId`,`itemId`,`status`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object o) {
        ChallengeItemEntity entity = (ChallengeItemEntity) o;
        statement.bindLong(1, (long) entity.levelId);
        statement.bindLong(2, (long) entity.itemId);
        statement.bindLong(3, (long) entity.status);
        // An id of 0 is turned into NULL by nullif in the SQL.
        statement.bindLong(4, (long) entity.id);
    }
}
