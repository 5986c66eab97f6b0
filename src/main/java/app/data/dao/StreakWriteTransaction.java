/*
 * Defers writing one StreakEntity until a connection is supplied, keeping the StreakDaoImpl whose
 * adapter performs the insert.
 */
package app.data.dao;

import entities.StreakEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Passes the connection and one StreakEntity to the owner's entityInsertionAdapter. Returns the
 * Unit.
 */
public final class StreakWriteTransaction implements Function1 {
    public final StreakDaoImpl owner;
    public final StreakEntity item;

    public StreakWriteTransaction(StreakDaoImpl streakRepository, StreakEntity streakEntity) {
        this.owner = streakRepository;
        this.item = streakEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // The SQL that runs, and so how a conflict is treated, comes from the owner's
        // entityInsertionAdapter; this class only forwards the connection and entity.
        this.owner.entityInsertionAdapter.insert(_connection, this.item);
        return kotlin.Unit.INSTANCE;
    }
}
