/*
 * Binds a DogBehaviorItemEntity to an insert that replaces any conflicting DogBehaviorItemEntity
 * row, with null text fields stored as SQL NULL.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import entities.DogBehaviorItemEntity;
import androidx.sqlite.SQLiteStatement;

public final class DogBehaviorItemReplaceAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        DogBehaviorItemEntity entity = (DogBehaviorItemEntity) value;
        String levelId = entity.levelId;
        // A null levelId has to go through bindNull because bindText takes a non-null String;
        // itemId below follows the same rule.
        if (levelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, levelId);
        }
        String itemId = entity.itemId;
        if (itemId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, itemId);
        }
        // The numeric fields follow the two text columns, at positions 3 and 4.
        statement.bindLong(3, entity.status);
        statement.bindLong(4, entity.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE deletes a row that conflicts on a unique constraint before inserting; nullif
        // still sends an id of 0 as NULL.
        return "INSERT OR REPLACE INTO `DogBehaviorItemEntity` (`levelId`,`itemId`,`status`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
