/*
 * Binds a DogBehaviorLevelEntity to an INSERT OR REPLACE, so a row that conflicts on a unique key
 * is replaced rather than rejected.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;

import entities.DogBehaviorLevelEntity;
import androidx.sqlite.SQLiteStatement;

public final class DogBehaviorLevelInsertAdapter2 extends EntityInsertAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object entity) {
        DogBehaviorLevelEntity _tmpDogBehaviorLevelEntity = (DogBehaviorLevelEntity) entity;
        String str = _tmpDogBehaviorLevelEntity.levelId;
        // A null levelId is stored as SQL NULL rather than passed to bindText.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, str);
        }
        statement.bindLong(2, _tmpDogBehaviorLevelEntity.status);
        statement.bindLong(3, _tmpDogBehaviorLevelEntity.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Placeholders follow the column list; nullif turns an id of 0 into NULL, which for an
        // integer primary key lets SQLite pick a new id.
        return "INSERT OR REPLACE INTO `DogBehaviorLevelEntity` (`levelId`,`status`,`id`) VALUES (?,?,nullif(?, 0))";
    }
}
