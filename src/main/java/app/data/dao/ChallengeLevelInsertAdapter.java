/*
 * Turns a ChallengeLevelEntity into one new row of the ChallengeLevelEntity table: createQuery
 * gives the insert SQL, and bind fills its four placeholders in the same column order.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import entities.ChallengeLevelEntity;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeLevelInsertAdapter extends EntityInsertAdapter {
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
        // nullif sends an id of 0 as NULL, while an id of 5 stays 5; OR ABORT makes a constraint
        // conflict fail this statement.
        return "INSERT OR ABORT INTO `ChallengeLevelEntity` (`levelId`,`status`,`startChallengeTime`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
