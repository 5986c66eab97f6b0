package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.f_2;
import entities.DogBehaviorItemEntity;
import u6.SqlStatement;

/**
 * Uses the same bindings as the insert adapter. On a conflict, however, the existing row is
 * deleted and replaced by the new one instead of aborting.
 */
public final class DogBehaviorItemReplaceAdapter extends f_2 {
    @Override // androidx.room.f_2
    public final void a(@NonNull SqlStatement statement, @NonNull Object value) {
        DogBehaviorItemEntity entity = (DogBehaviorItemEntity) value;
        String levelId = entity.levelId;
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
        statement.bindLong(3, entity.status);
        // nullif in b() turns an id of 0 into NULL, so the database assigns a key.
        statement.bindLong(4, entity.id);
    }

    @Override // androidx.room.f_2
    @NonNull
    public final String b() {
        return "INSERT OR REPLACE INTO `DogBehaviorItemEntity` (`levelId`,`itemId`,`status`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
