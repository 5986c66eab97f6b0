/*
 * Gives Room a statement that deletes DogBehaviorLevelEntity rows by levelId; every row that
 * shares the bound levelId is removed.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;

public final class NoOpRoomAdapterB extends EntityDeleteOrUpdateAdapter {

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object entity) {
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `DogBehaviorLevelEntity` WHERE `levelId` = ?";
    }
}
