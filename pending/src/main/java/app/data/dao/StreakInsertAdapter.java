package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.f_2;
import entities.StreakEntity;
import u6.SqlStatement;

public final class StreakInsertAdapter extends f_2 {
    @Override // androidx.room.f_2
    public final void a(@NonNull SqlStatement statement, @NonNull Object value) {
        StreakEntity entity = (StreakEntity) value;
        statement.bindLong(1, entity.date);
        // Stored as 1 or 0, which StreakByDateQuery reads back as true for nonzero.
        statement.bindLong(2, entity.isComplete ? 1L : 0L);
        statement.bindLong(3, entity.id);
    }

    @Override // androidx.room.f_2
    @NonNull
    public final String b() {
        // A conflict aborts the insert. An id of 0 goes in as NULL.
        return "INSERT OR ABORT INTO `StreakEntity` (`date`,`isComplete`,`id`) VALUES (?,?,nullif(?, 0))";
    }
}
