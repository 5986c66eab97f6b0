package app.data.dao;

import entities.StreakEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Passes the connection and one StreakEntity to the owner's entityInsertionAdapter. Returns the
 * result of d unchanged.
 */
public final class StreakWriteTransaction implements Function1 {
    public final StreakRepository owner;
    public final StreakEntity item;

    public StreakWriteTransaction(StreakRepository streakRepository, StreakEntity streakEntity) {
        this.owner = streakRepository;
        this.item = streakEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        return this.owner.entityInsertionAdapter.d(_connection, this.item);
    }
}
