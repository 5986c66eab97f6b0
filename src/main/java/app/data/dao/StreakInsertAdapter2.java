/*
 * Provides Room's INSERT OR REPLACE SQL for StreakEntity and binds date, isComplete and id in
 * column order.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import entities.StreakEntity;
import androidx.sqlite.SQLiteStatement;

public final class StreakInsertAdapter2 extends androidx.room.EntityInsertAdapter {

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `StreakEntity` (`date`,`isComplete`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(
            @NonNull final SQLiteStatement statement,
            @NonNull final Object streakEntity
    ) {
        final StreakEntity streakEntity1 = (StreakEntity) streakEntity;
        statement.bindLong(1, streakEntity1.date);
        // SQLite has no boolean type, so isComplete is stored as 1 for true and 0 for false.
        statement.bindLong(
                2,
                streakEntity1.isComplete ? 1L : 0L
        );
        // An id of 0 goes through nullif and is inserted as NULL.
        statement.bindLong(3, streakEntity1.id);
    }
}
