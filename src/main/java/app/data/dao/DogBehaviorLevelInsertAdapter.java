/*
 * Tells Room how to insert a DogBehaviorLevelEntity: the SQL aborts on a constraint conflict, and
 * bind fills the three placeholders from the entity.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import entities.DogBehaviorLevelEntity;
import androidx.sqlite.SQLiteStatement;

public final class DogBehaviorLevelInsertAdapter extends androidx.room.EntityInsertAdapter {

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR ABORT INTO `DogBehaviorLevelEntity` (`levelId`,`status`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(
            @NonNull final SQLiteStatement statement,
            @NonNull final Object dogBehaviorLevelEntity
    ) {
        final DogBehaviorLevelEntity dogBehaviorLevelEntity1 = (DogBehaviorLevelEntity) dogBehaviorLevelEntity;
        final String levelId = dogBehaviorLevelEntity1.levelId;
        // A null levelId is written as SQL NULL, since bindText is reached only with a non-null
        // string.
        if (levelId == null) statement.bindNull(1);
        else statement.bindText(1, levelId);
        statement.bindLong(2, dogBehaviorLevelEntity1.status);
        // An id of 0 reaches nullif and is stored as NULL.
        statement.bindLong(3, dogBehaviorLevelEntity1.id);
    }
}
