/*
 * Writes a ChallengeLevelEntity as a row that overwrites any conflicting one: createQuery supplies
 * the replacing insert, and bind sets its four placeholders in column order.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import entities.ChallengeLevelEntity;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeLevelReplaceAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        // The value must be a ChallengeLevelEntity, or the cast throws ClassCastException.
        ChallengeLevelEntity entity = (ChallengeLevelEntity) value;
        statement.bindLong(1, entity.levelId);
        statement.bindLong(2, entity.status);
        statement.bindLong(3, entity.startChallengeTime);
        statement.bindLong(4, entity.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique constraint and then inserts,
        // instead of failing; nullif still turns an id of 0 into NULL.
        return "INSERT OR REPLACE INTO `ChallengeLevelEntity` (`levelId`,`status`,`startChallengeTime`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
