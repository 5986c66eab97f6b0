/*
 * Binds a DogBehaviorItemEntity to an aborting insert into DogBehaviorItemEntity, with two
 * nullable text columns followed by the numeric status and id.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import entities.DogBehaviorItemEntity;
import androidx.sqlite.SQLiteStatement;

public final class DogBehaviorItemInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object value) {
        DogBehaviorItemEntity entity = (DogBehaviorItemEntity) value;
        String levelId = entity.levelId;
        // bindText takes a non-null String, so a null levelId is written as SQL NULL instead;
        // itemId below is handled the same way.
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
        // status and id are bound as integers at positions 3 and 4, after the two text columns.
        statement.bindLong(3, entity.status);
        statement.bindLong(4, entity.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif turns an id of 0 into NULL; OR ABORT makes a conflict fail the statement rather
        // than overwrite a row.
        return "INSERT OR ABORT INTO `DogBehaviorItemEntity` (`levelId`,`itemId`,`status`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
