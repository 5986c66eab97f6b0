/*
 * Binds a StreakEntity's date, completion flag and id to an aborting insert into StreakEntity.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import entities.StreakEntity;
import androidx.sqlite.SQLiteStatement;

public final class StreakInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        StreakEntity entity = (StreakEntity) value;
        statement.bindLong(1, entity.date);
        // true is written as 1 and false as 0.
        statement.bindLong(2, entity.isComplete ? 1L : 0L);
        statement.bindLong(3, entity.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif turns an id of 0 into NULL; under OR ABORT a constraint conflict fails the
        // insert.
        return "INSERT OR ABORT INTO `StreakEntity` (`date`,`isComplete`,`id`) VALUES (?,?,nullif(?, 0))";
    }
}
