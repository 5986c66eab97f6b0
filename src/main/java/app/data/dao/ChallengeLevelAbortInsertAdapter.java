/*
 * Supplies Room with the insert SQL and parameter binding for ChallengeLevelEntity; a constraint
 * conflict aborts the statement with an error instead of replacing the existing row.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import entities.ChallengeLevelEntity;
import androidx.sqlite.SQLiteStatement;

public final class ChallengeLevelAbortInsertAdapter extends androidx.room.EntityInsertAdapter {

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR ABORT INTO `ChallengeLevelEntity` (`levelId`,`status`,`startChallengeTime`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(
            @NonNull final SQLiteStatement statement,
            @NonNull final Object challengeLevelEntity
    ) {
        final ChallengeLevelEntity challengeLevelEntity1 = (ChallengeLevelEntity) challengeLevelEntity;
        statement.bindLong(1, challengeLevelEntity1.levelId);
        statement.bindLong(2, challengeLevelEntity1.status);
        statement.bindLong(3, challengeLevelEntity1.startChallengeTime);
        // Parameter 4 feeds nullif(?, 0): an id of 0 is stored as NULL, letting SQLite assign the
        // key when id is an integer primary key, while any other id is inserted as given.
        statement.bindLong(4, challengeLevelEntity1.id);
    }
}
