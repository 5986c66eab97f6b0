/*
 * Gives Room a statement that deletes a DogChallengeProgress row by id; nullif turns an id of 0
 * into NULL, which matches no row.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;

public final class NoOpRoomAdapterD extends EntityDeleteOrUpdateAdapter {

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object entity) {
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `DogChallengeProgress` WHERE `id` = nullif(?, 0)";
    }
}
